// Stand-in for the IM SDK's entry point: services are proxies on the project's InvocationProxy.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.SdkCore;
import com.netease.nimlib.core.service.AuthServiceImpl;
import com.netease.nimlib.invocation.InvocationManager;
import com.netease.nimlib.invocation.InvocationProxy;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

public class NIMClient {
    private static final Map<Class<?>, Object> services = new HashMap<>();
    private static boolean notification = true;
    private static StatusBarNotificationConfig notificationConfig;

    /** Sets up the SDK; a remembered login whose token the IM cloud knows is logged in again. */
    public static void init(Context context, LoginInfo loginInfo) {
        InvocationManager.resetObservers();
        SdkCore.init(context, null);
        AuthServiceImpl.tryLogin(loginInfo);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> clazz) {
        Object service = services.get(clazz);
        if (service == null) {
            service = Proxy.newProxyInstance(clazz.getClassLoader(), new Class<?>[]{clazz}, new InvocationProxy());
            services.put(clazz, service);
        }
        return (T) service;
    }

    public static void toggleNotification(boolean on) {
        notification = on;
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        notificationConfig = config;
    }
}
