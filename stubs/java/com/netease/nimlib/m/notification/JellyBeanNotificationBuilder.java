// Stand-in for the IM SDK's API 16 notification builder: the base fields on a Notification.Builder.
package com.netease.nimlib.m.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import java.util.ArrayList;

final class JellyBeanNotificationBuilder {
    final Notification.Builder builder;

    JellyBeanNotificationBuilder(Context context, Notification n, CharSequence title, CharSequence text, CharSequence info,
                                 RemoteViews tickerView, int number, PendingIntent content, PendingIntent fullScreen,
                                 Bitmap largeIcon, int progressMax, int progress, boolean indeterminate, boolean showWhen,
                                 int priority, CharSequence subText) {
        builder = new Notification.Builder(context).setWhen(n.when).setShowWhen(showWhen)
                .setSmallIcon(n.icon, n.iconLevel).setContent(n.contentView)
                .setTicker(n.tickerText, tickerView)
                .setSound(n.sound, n.audioStreamType).setVibrate(n.vibrate)
                .setLights(n.ledARGB, n.ledOnMS, n.ledOffMS)
                .setOngoing((n.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((n.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setAutoCancel((n.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setDefaults(n.defaults)
                .setContentTitle(title).setContentText(text).setContentInfo(info).setSubText(subText)
                .setContentIntent(content).setDeleteIntent(n.deleteIntent)
                .setFullScreenIntent(fullScreen, (n.flags & Notification.FLAG_HIGH_PRIORITY) != 0)
                .setLargeIcon(largeIcon).setNumber(number).setPriority(priority)
                .setProgress(progressMax, progress, indeterminate);
    }

    void addInboxStyle(CharSequence title, boolean hasSummary, CharSequence summary, ArrayList<CharSequence> lines) {
        Notification.InboxStyle style = new Notification.InboxStyle(builder).setBigContentTitle(title);
        if (hasSummary) {
            style.setSummaryText(summary);
        }
        for (CharSequence line : lines) {
            style.addLine(line);
        }
    }
}
