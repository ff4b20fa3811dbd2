package com.fennevo.qzl.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.custom.account.UserManager;
import com.custom.dialog.ProgressHelper;

public class LoginUtils {

    /**
     * Runs on the request thread when the server answers 401: the session is no longer valid. On
     * the main thread the loading dialog is closed and the user is logged out to the login screen,
     * which tells them to log in again. logout2 clears the token first, so further 401s of the same
     * session change nothing.
     */
    public static void showLoginDialog(final Context context) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ProgressHelper.dismissSafely(null);
                if (context instanceof Activity && !((Activity) context).isFinishing()
                        && UserManager.getInstance().getAccessToken(context) != null) {
                    AccountUtils.logout2(context, true);
                }
            }
        });
    }
}
