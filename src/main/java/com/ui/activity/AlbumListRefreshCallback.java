/*
 * Click callback that reloads the album list's rooms by calling loadRooms with true and 0,
 * ignoring the click arguments.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;

class AlbumListRefreshCallback implements ClickCallback {

    final AlbumListActivity activity;

    AlbumListRefreshCallback(AlbumListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Object... args) {
        activity.loadRooms(true, 0);
    }
}
