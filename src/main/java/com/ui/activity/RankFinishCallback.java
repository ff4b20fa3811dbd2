/*
 * Click callback that finishes the rank activity it was constructed with; the click arguments are
 * never read.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;

class RankFinishCallback implements ClickCallback {

    final RankActivity activity;

    RankFinishCallback(RankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Object... args) {
        activity.finish();
    }
}
