/*
 * Opens the area dialog on the personal-data screen, using the shared area data held in the
 * DataCache singleton.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;
import com.fennevo.qzl.DataCache;

class PersonalDataUserCallback implements ClickCallback {
    final PersonalDataActivity activity;

    PersonalDataUserCallback(PersonalDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Object... os) {
        activity.showAreaDialog(DataCache.getInstance().area);
    }
}
