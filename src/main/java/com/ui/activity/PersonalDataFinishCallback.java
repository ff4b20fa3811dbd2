/*
 * Closes the personal data screen when its click callback fires and ignores the arguments passed.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;

class PersonalDataFinishCallback implements ClickCallback {
    final PersonalDataActivity activity;

    PersonalDataFinishCallback(PersonalDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Object... os) {
        activity.finish();
    }
}
