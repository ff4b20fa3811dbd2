/*
 * Opens the area picker on the profile-completion screen, using the shared area data held in the
 * DataCache singleton.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;
import com.fennevo.qzl.DataCache;

class PerfectInfoUserCallback implements ClickCallback {
    final PerfectInfoActivity activity;

    PerfectInfoUserCallback(PerfectInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Object... os) {
        activity.showAreaPicker(DataCache.getInstance().area);
    }
}
