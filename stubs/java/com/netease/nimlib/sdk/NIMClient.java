// Stand-in for the IM SDK's entry point: services are proxies on the project's InvocationProxy.
package com.netease.nimlib.sdk;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.netease.nimlib.ClientStatus;
import com.netease.nimlib.SdkCore;
import com.netease.nimlib.core.service.AuthServiceImpl;
import com.netease.nimlib.invocation.InvocationManager;
import com.netease.nimlib.invocation.InvocationProxy;
import com.netease.nimlib.m.notification.Builder;
import com.netease.nimlib.m.notification.BuilderFactory;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class NIMClient {
    private static final Map<Class<?>, Object> services = new HashMap<>();
    private static boolean notification = true;
    private static StatusBarNotificationConfig notificationConfig;

    /**
     * Sets up the SDK; a remembered login whose token the IM cloud knows is logged in again, one it refuses (another
     * login replaced the token) leaves status PWD_ERROR, which the online-status observers hear once they register.
     */
    public static void init(Context context, LoginInfo loginInfo) {
        InvocationManager.resetObservers();
        SdkCore.init(context, null);
        ClientStatus.setStatus(StatusCode.UNLOGIN);
        if (loginInfo != null && !AuthServiceImpl.tryLogin(loginInfo)) {
            ClientStatus.setStatus(StatusCode.PWD_ERROR);
        }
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

    /**
     * The SDK's status-bar notice of a message another account sent, built with the project's notification builders;
     * shown when notifications are on and the config names an entrance, which a tap opens with the message
     * (one request code per conversation, so each notice keeps its own chat).
     */
    public static void notifyIncoming(IMMessage message, String senderName) {
        if (!notification || notificationConfig == null || notificationConfig.notificationEntrance == null) {
            return;
        }
        Context context = SdkCore.getContext();
        Intent intent = new Intent(context, notificationConfig.notificationEntrance)
                .putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", new ArrayList<>(Collections.singletonList(message)))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Builder builder = new Builder(context);
        builder.notification.icon = context.getApplicationInfo().icon;
        builder.notification.flags |= Notification.FLAG_AUTO_CANCEL;
        builder.contentTitle = senderName;
        builder.contentText = TextUtils.isEmpty(message.getContent()) ? "[消息]" : message.getContent();
        builder.contentIntent = PendingIntent.getActivity(context, message.getSessionId().hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .notify(message.getSessionId(), 0, BuilderFactory.getBuilder().build(builder));
    }
}
