/*
 * Applies an area chosen in a picker to the profile-completion screen: the province and city ids
 * are stored as codes and the combined names are shown.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;
import com.custom.utils.ArgUtils;
import com.fennevo.qzl.bean.AreaData;

//选择地址
class AreaSelectCallback implements ClickCallback {
    final PerfectInfoActivity activity;

    AreaSelectCallback(PerfectInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Object... os) {
        if (!ArgUtils.isNullOrEmpty(os)) {
            AreaData data = (AreaData) os[0];
            // Concatenation with an empty string stores each id as text, so an id of 11 becomes
            // "11".
            activity.provinceCode = "" + data.provinceId;
            activity.cityCode = "" + data.cityId;
            activity.cityView.setText(data.provinceName + data.cityName);
        }
    }
}
