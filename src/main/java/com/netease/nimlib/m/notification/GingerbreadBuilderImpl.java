/*
 * Builds notifications for SDK 9 and 10. It works like the base variant but also copies
 * fullScreenIntent onto the returned Notification, which is the builder's own object.
 */
package com.netease.nimlib.m.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

final class GingerbreadBuilderImpl extends BaseBuilderImpl {

    @Override
    public final Notification build(Builder b) {
        Notification notification = b.notification;
        notification.setLatestEventInfo(b.context, b.contentTitle, b.contentText, b.contentIntent);
        Context context = b.context;
        CharSequence title = b.contentTitle;
        CharSequence text = b.contentText;
        PendingIntent contentIntent = b.contentIntent;
        PendingIntent fullScreenIntent = b.fullScreenIntent;
        notification.setLatestEventInfo(context, title, text, contentIntent);
        // Full-screen intent is the only setting this level adds over the base builder.
        notification.fullScreenIntent = fullScreenIntent;
        // Any priority above zero marks the notification high priority, as in the base variant.
        if(b.priority > 0) {
            notification.flags |= Notification.FLAG_HIGH_PRIORITY;
        }
        return notification;
    }
}
