/*
 * Click callback for the settings action that logs out the default account through AccountUtils,
 * using the activity's context.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;
import com.fennevo.qzl.utils.AccountUtils;

class SettingActionCallback implements ClickCallback {

    final SettingActivity activity;

    SettingActionCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Object... args) {
        // 退出
        AccountUtils.logoutDefault(activity.mContext);
    }
}
