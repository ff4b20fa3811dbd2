/*
 * Sends error reports to Umeng, each prefixed by a code separating exceptions from issues and
 * tagged with the stored login name and a Shanghai-time timestamp.
 */
package com.custom.utils;

import com.custom.account.AppGlobals;
import com.umeng.analytics.MobclickAgent;

public class CrashReporter {
    public static String getDeviceInfo() {
        // An absent login name adds an empty string, since getString2 never returns null.
        String phone = "  phone:" + PrefsUtils.getString2(AppGlobals.getAppContext(), "loginName");
        return (phone + "  date:" + CommonUtils.formatDate("yyyy-MM-dd HH:mm:ss")) ;
    }

    public static void reportException(String tips) {
        sendReport("1003: ", tips);
    }

    private static void sendReport(String code, String tips) {
        // 使用umeng的错误统计功能
        MobclickAgent.reportError(AppGlobals.getAppContext(), code + getDeviceInfo() + "  " + tips);
    }

    public static void reportIssue(String tips) {
        sendReport("1004: ", tips);
    }
}
