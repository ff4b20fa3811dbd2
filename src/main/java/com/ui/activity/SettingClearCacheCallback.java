/*
 * Click callback that clears the app cache, sets the displayed size to 0KB and tells the user how
 * much space was freed.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;
import com.custom.utils.CacheUtils;
import com.custom.utils.ToastUtils;

class SettingClearCacheCallback implements ClickCallback {

    final SettingActivity activity;

    SettingClearCacheCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Object... args) {
        //清除缓存
        String cacheSize = CacheUtils.getCacheSize();
        // The size was read before clearing, so the toast reports the amount freed rather than
        // what remains.
        CacheUtils.clearCache();

        //提示
        activity.cacheSizeView.setText("0KB");
        ToastUtils.showToast(activity.mContext, "您已经成功清除缓存!\n本次为您节省约" + cacheSize + "空间");
    }
}
