/*
 * Builds notifications for SDK 11 to 13 with the platform Notification.Builder. Settings already
 * stored on the builder's Notification, such as icon, sound, lights, flags and delete intent, are
 * copied from that object, while title, text, intents, large icon and number come from Builder
 * fields. The result is a new object; the builder's Notification is only read.
 */
package com.netease.nimlib.m.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

/**
 * 构建HoneyComb版Notification
 * */
final class HoneycombBuilderImpl implements BuilderImpl {

    HoneycombBuilderImpl() {
    }

    @Override
    public final Notification build(Builder b) {
        Context context = b.context;
        Notification notification = b.notification;
        CharSequence contentTitle = b.contentTitle;
        CharSequence contentText = b.contentText;
        CharSequence contentInfo = b.contentInfo;
        // Builder.contentView is passed as the ticker's custom view, while the content view itself
        // comes from the base Notification's contentView field.
        RemoteViews tickerView = b.contentView;
        int number = b.number;
        PendingIntent contentIntent = b.contentIntent;
        PendingIntent fullScreenIntent = b.fullScreenIntent;
        Bitmap largeIcon = b.largeIcon;
        return new Notification.Builder(context).setWhen(notification.when)
                .setSmallIcon(notification.icon, notification.iconLevel).setContent(notification.contentView)
                .setTicker(notification.tickerText, tickerView)
                .setSound(notification.sound, notification.audioStreamType).setVibrate(notification.vibrate)
                .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS)
                .setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setDefaults(notification.defaults)
                .setContentTitle(contentTitle).setContentText(contentText).setContentInfo(contentInfo)
                .setContentIntent(contentIntent).setDeleteIntent(notification.deleteIntent)
                .setFullScreenIntent(fullScreenIntent, (notification.flags & Notification.FLAG_HIGH_PRIORITY) != 0)
                .setLargeIcon(largeIcon).setNumber(number).getNotification();
    }
}
