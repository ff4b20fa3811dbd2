/*
 * Applies an area chosen on the personal-data screen: the ids and names are copied to the
 * activity, the label is updated and the new area is sent to the server.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;
import com.custom.utils.ArgUtils;
import com.fennevo.qzl.bean.AreaData;

class PersonalDataAreaCallback implements ClickCallback {
    final PersonalDataActivity activity;

    PersonalDataAreaCallback(PersonalDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Object... os) {
        if (!ArgUtils.isNullOrEmpty(os)) {
            AreaData data = (AreaData) os[0];
            activity.provinceCode = data.provinceId;
            activity.cityCode = data.cityId;
            // The province and city names are kept in districtCode and extraInfo and joined for
            // the label, so names A and B show as AB.
            activity.districtCode = data.provinceName;
            activity.extraInfo = data.cityName;
            activity.locationText.setText(activity.districtCode + activity.extraInfo);
            activity.updateArea(activity.provinceCode, activity.cityCode);
        }
    }
}
