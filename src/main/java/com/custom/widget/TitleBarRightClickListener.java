/*
 * Shared by the first right text and right image: runs the onRightClick callback, then the
 * delegate's onRightClick, skipping whichever is null.
 */
package com.custom.widget;

import android.view.View;

class TitleBarRightClickListener implements View.OnClickListener {
    final TopTitleBar titleBar;

    TitleBarRightClickListener(TopTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public void onClick(View v) {
        if (this.titleBar.onRightClick != null) {
            this.titleBar.onRightClick.callback();
        }
        if (this.titleBar.delegate != null) {
            this.titleBar.delegate.onRightClick();
        }
    }
}
