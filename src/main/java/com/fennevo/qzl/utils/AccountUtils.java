package com.fennevo.qzl.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.custom.account.AppGlobals;
import com.custom.account.UserManager;
import com.custom.cbean.User;
import com.custom.cenums.StatusEnum;
import com.custom.utils.ExitApplication;
import com.custom.utils.PrefsUtils;
import com.netease.nim.uikit.LoginSyncDataStatusObserver;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.ui.activity.LoginActivity;
import com.ui.activity.MainActivity;
import com.ui.activity.RegisterActivity;

/**
 * Login state is kept in the "FENNEVO_QZL" preferences under isLogin, and the login name is kept
 * through PrefsUtils.
 */
public class AccountUtils {

    /**
     * Logged-in users go to the main screen. Otherwise a stored login name leads to the login
     * screen, and no login name leads to register.
     */
    public static Intent createLaunchIntent(Context appContext) {
        if (isLoggedIn(appContext)) {
            return new Intent(appContext, MainActivity.class);
        }

        String loginName = AccountUtils.getLoginName(appContext);
        if (TextUtils.isEmpty(loginName)) {
            return new Intent(appContext, RegisterActivity.class);
        } else {
            return new Intent(appContext, LoginActivity.class);
        }
    }

    public static void saveLoginName(Context appContext, String loginName) {
        PrefsUtils.putString(appContext, "loginName", loginName);
    }

    public static void setLoggedIn(Context context, boolean isLoggedIn) {
        SharedPreferences loginPreferences = context.getSharedPreferences(
                "FENNEVO_QZL", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = loginPreferences.edit();
        editor.putBoolean("isLogin", isLoggedIn);
        // commit writes before returning, so isLoggedIn sees the new value straight away.
        editor.commit();
    }

    public static String getLoginName(Context context) {
        return PrefsUtils.getString2(context, "loginName");
    }

    /**
     * Clears the token, the IM session, the caches and the session key first, then marks the user
     * logged out. It then finishes the tracked activities and opens the login screen. context must
     * be an Activity because it is cast and finished last.
     */
    public static void logout2(final Context context, final boolean kickOut) {
        UserManager.getInstance().updateAccessToken(context, null);

        NIMClient.getService(AuthService.class).logout();
        NimUIKit.clearCache();
        AppGlobals.clearSessionKey();
        // 清理缓存&注销监听&清除状态
        LoginSyncDataStatusObserver.getInstance().reset();

        AccountUtils.setLoggedIn(context, false);
        ExitApplication.getInstance().finishAll();
        LoginActivity.startWithKickOut(context, kickOut);
        ((Activity) context).finish();
    }

    public static boolean isLoggedIn(Context context) {
        SharedPreferences loginPreferences = context.getSharedPreferences(
                "FENNEVO_QZL", Activity.MODE_PRIVATE);
        return loginPreferences.getBoolean("isLogin", false);
    }

    public static void logoutDefault(final Context context) {
        logout2(context, false);
    }

    /**
     * Both managers and customer service count. A missing user or profile gives false.
     */
    public static boolean isManager(Context context) {
        User user = UserManager.getInstance().getUser(context);
        if (user != null && user.profile != null) {
            return StatusEnum.compareCode(StatusEnum.MEM_MANAGER, user.profile.status)
                    || StatusEnum.compareCode(StatusEnum.CUSTOMER_SERVICE, user.profile.status);
        }
        return false;
    }
}
