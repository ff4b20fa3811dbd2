/*
 * Receives a picker row's index and text on selection or on change.
 */
package com.custom.widget;

public interface PickerSelectionListener {
    void onItemSelected(int index, String text);
    void onItemChanged(int index, String text);
}
