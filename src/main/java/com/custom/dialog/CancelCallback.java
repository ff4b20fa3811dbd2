/*
 * Callback that UpgradeDialog runs when its cancel button is pressed, before it dismisses.
 */
package com.custom.dialog;

public interface CancelCallback {
	void onCancel();
}
