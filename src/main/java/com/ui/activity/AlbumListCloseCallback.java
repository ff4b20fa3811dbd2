/*
 * Click callback that closes the album list screen by finishing the activity it was built with,
 * whatever arguments the click passes.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;

class AlbumListCloseCallback implements ClickCallback {

    final AlbumListActivity activity;

    AlbumListCloseCallback(AlbumListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Object... args) {
        activity.finish();
    }
}
