/*
 * Callback that receives the menu entry tapped in IMMenuPopupWindow.
 */
package com.ui.dialog;

public interface IMMenuSelectListener {
    void onSelected(IMMenuEnum MenuEnum);
}
