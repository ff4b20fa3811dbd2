package com.ui.activity;

import com.custom.adapter.ClickCallback;

class PersonalDataRefreshCallback implements ClickCallback {
    final PersonalDataActivity activity;

    PersonalDataRefreshCallback(PersonalDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Object... os) {
        // A click opens the gender picker filled from the activity's gender list.
        activity.showGenderPicker(activity.getGenderList());
    }
}
