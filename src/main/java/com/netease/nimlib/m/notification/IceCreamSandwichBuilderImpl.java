/*
 * Builds notifications for SDK 14 and 15 with the platform Notification.Builder, copying the same
 * settings as the Honeycomb variant. It also applies the builder's progress values through
 * setProgress. The builder's Notification is only read, and the result is a new object.
 */
package com.netease.nimlib.m.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

/**
 * 构建ICS版Notification
 * */
final class IceCreamSandwichBuilderImpl implements BuilderImpl {

    IceCreamSandwichBuilderImpl() {
    }

    @Override
    public final Notification build(Builder b) {
        Context context = b.context;
        Notification notification = b.notification;
        CharSequence contentTitle = b.contentTitle;
        CharSequence contentText = b.contentText;
        CharSequence contentInfo = b.contentInfo;
        RemoteViews tickerView = b.contentView;
        int number = b.number;
        PendingIntent contentIntent = b.contentIntent;
        PendingIntent fullScreenIntent = b.fullScreenIntent;
        Bitmap largeIcon = b.largeIcon;
        // Builder leaves these at 0 and false unless a caller sets them; a max of 100 with
        // progress 40 and indeterminate false would pass those values straight to setProgress.
        int progressMax = b.progressMax;
        int progress = b.progress;
        boolean progressIndeterminate = b.progressIndeterminate;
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
                .setLargeIcon(largeIcon).setNumber(number)
                .setProgress(progressMax, progress, progressIndeterminate).getNotification();
    }
}
