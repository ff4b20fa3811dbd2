/*
 * Advances the album activity's shared page counter on each load-more event, then requests that
 * page of rooms.
 */
package com.ui.activity;

import com.custom.widget.OnLoadListener;

class AlbumListLoadListener implements OnLoadListener {
    final AlbumListActivity activity;

    AlbumListLoadListener(AlbumListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoad() {
        activity.page++;
        activity.loadRooms(false, activity.page);
    }
}
