package com.fennevo.qzl;

import android.app.Application;
import android.text.TextUtils;

import com.custom.account.AppGlobals;
import com.fennevo.qzl.utils.AccountUtils;
import com.netease.nim.demo.config.preference.Preferences;
import com.netease.nim.demo.config.preference.UserPreferences;
import com.netease.nim.demo.session.SessionHelper;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.cache.DataCacheManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * 应用入口：在第一个页面之前准备IM SDK、UI组件和已记住的登录。
 */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppGlobals.init(this);
        String account = Preferences.getUserAccount();
        String token = Preferences.getUserToken();
        LoginInfo loginInfo = TextUtils.isEmpty(account) || TextUtils.isEmpty(token) ? null : new LoginInfo(account, token);
        NIMClient.init(this, loginInfo);
        NimUIKit.init(this);
        SessionHelper.init();
        if (loginInfo != null && AccountUtils.isLoggedIn(this)) {
            // 冷启动时恢复登录后的状态，与 ImLoginPostTask 相同
            AppGlobals.setSessionKey(account);
            NimUIKit.setAccount(account);
            NIMClient.toggleNotification(UserPreferences.getNotificationToggle());
            NIMClient.updateStatusBarNotificationConfig(UserPreferences.getStatusConfig());
            DataCacheManager.buildDataCacheAsync();
        }
    }
}
