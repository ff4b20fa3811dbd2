/*
 * Shared by the second right image and second right text: runs the onRightClick2 callback, then
 * the delegate's onRight2Click, skipping whichever is null.
 */
package com.custom.widget;

import android.view.View;

class TitleBarRight2ClickListener implements View.OnClickListener {
    final TopTitleBar titleBar;

    TitleBarRight2ClickListener(TopTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public void onClick(View v) {
        if (this.titleBar.onRightClick2 != null) {
            this.titleBar.onRightClick2.callback();
        }
        if (this.titleBar.delegate != null) {
            this.titleBar.delegate.onRight2Click();
        }
    }
}
