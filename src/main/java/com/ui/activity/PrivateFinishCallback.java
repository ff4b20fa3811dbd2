/*
 * Closes the private screen when its click callback fires and ignores the arguments passed.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;

class PrivateFinishCallback implements ClickCallback {
    final PrivateActivity activity;

    PrivateFinishCallback(PrivateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Object... os) {
        activity.finish();
    }
}
