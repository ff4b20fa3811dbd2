package com.ui.activity;

import com.custom.adapter.ClickCallback;

class PersonalDataRefreshCallback implements ClickCallback {
    final PersonalDataActivity activity;

    PersonalDataRefreshCallback(PersonalDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Object... os) {
        // Once the codes are loaded, the gender list dialog opens.
        activity.showListDialog(activity.getGenderList());
    }
}
