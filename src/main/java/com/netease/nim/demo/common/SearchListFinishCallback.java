package com.netease.nim.demo.common;

import com.custom.adapter.ClickCallback;

/**
 * Closes the search screen from its title bar; its args are ignored.
 */
class SearchListFinishCallback implements ClickCallback {
    final SearchListActivity activity;

    SearchListFinishCallback(SearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Object... args) {
        this.activity.finish();
    }
}
