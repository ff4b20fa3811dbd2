/*
 * Stores the profile fetched by RequestHelper.refreshProfile into the saved User, then passes it
 * to the optional listener. The loading dialog is dismissed only when a listener is present,
 * because refreshProfile shows one only in that case. Without a listener the refresh runs
 * silently, and errors are only logged.
 */
package com.fennevo.qzl.utils;

import android.content.Context;
import android.os.Handler;

import com.custom.account.UserManager;
import com.custom.adapter.ClickCallback;
import com.custom.cbean.Profile;
import com.custom.cbean.User;
import com.custom.dialog.ProgressHelper;
import com.custom.utils.DebugLog;
import com.fennevo.qzl.net.ApiResponse;
import com.fennevo.qzl.net.ResponseListener;

final class ProfileUpdateCallback implements ResponseListener {

    final ClickCallback listener;
    final Handler handler;
    final Context context;
    ProfileUpdateCallback(ClickCallback listener,Handler handler,Context context){
        this.listener = listener;
        this.handler = handler;
        this.context = context;
    }
    @Override
    public void onErrorResponse(ApiResponse error) {
        if(listener != null) ProgressHelper.dismissSafely(handler);
        DebugLog.logTest("获取用户最新个人资料业务 更新用户数据失败");
    }

    @Override
    public void onSuccessResponse(Object object) {
        if(listener != null) ProgressHelper.dismissSafely(handler);
        Profile profile = (Profile) object;
        if(profile != null){
            User user = UserManager.getInstance().getUser(context);
            // With no stored user the profile is not saved, but the listener is still called with
            // it.
            if(user != null){
                user.profile = profile;
                UserManager.getInstance().saveUser(context, user);
                DebugLog.logTest("获取用户最新个人资料业务 更新用户数据成功");
            }
            if(listener != null){listener.callback(profile);}
        }
    }
}
