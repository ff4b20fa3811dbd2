/*
 * Handles taps on the title bar's return image: calls the left ClickCallback, then the delegate's
 * onReturnClick; either may be unset, and both run when both are set.
 */
package com.custom.widget;

import android.view.View;

class TitleBarBackClickListener implements View.OnClickListener {
    final TopTitleBar titleBar;

    TitleBarBackClickListener(TopTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public void onClick(View v) {
        if (this.titleBar.onLeftClick != null) {
            this.titleBar.onLeftClick.callback();
        }
        if (this.titleBar.delegate != null) {
            this.titleBar.delegate.onReturnClick();
        }

    }
}
