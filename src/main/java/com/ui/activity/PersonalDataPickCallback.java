/*
 * Handles a choice from the personal-data picker; the activity's pickType decides whether the
 * choice selects a photo source or sets the gender.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;
import com.custom.cbean.CodeValue;
import com.custom.cenums.BaseEnum;
import com.custom.utils.ArgUtils;
import com.fennevo.qzl.enums.PicsEnum;

//图片或性别选择
class PersonalDataPickCallback implements ClickCallback {
    final PersonalDataActivity activity;

    PersonalDataPickCallback(PersonalDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Object... os) {
        if (!ArgUtils.isNullOrEmpty(os)) {
            // pickType 0 expects a BaseEnum photo-source choice and 1 expects a CodeValue gender;
            // any other type, or an unmatched photo code, does nothing.
            switch (activity.pickType) {
                case 0:
                    BaseEnum be = (BaseEnum) os[0];
                    if (PicsEnum.compareCode(PicsEnum.PICK_PHOTO, be.getValue())) {
                        activity.openGallery();
                    } else if (PicsEnum.compareCode(PicsEnum.TAKE_PHOTO, be.getValue())) {
                        activity.openCamera();
                    }
                    break;
                case 1:
                    CodeValue value = (CodeValue) os[0];
                    // The gender is tagged and shown locally before the server update is
                    // requested.
                    activity.genderText.setTag(value.code);
                    activity.genderText.setText(value.name);
                    activity.updateGender(value.code);
                    break;
            }
        }
    }
}
