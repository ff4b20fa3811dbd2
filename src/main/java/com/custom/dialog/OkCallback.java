/*
 * Callback that UpgradeDialog runs when its OK button is pressed, before it dismisses.
 */
package com.custom.dialog;

public interface OkCallback {
	void onOk();
}
