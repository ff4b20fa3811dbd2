/*
 * Click callback that finishes the blacklist activity and ignores the params it receives.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;

class BlackListFinishCallback implements ClickCallback {
    final BlackListActivity activity;
    BlackListFinishCallback(BlackListActivity activity){
        this.activity = activity;
    }
    @Override
    public void callback(Object... params) {
        activity.finish();
    }
}
