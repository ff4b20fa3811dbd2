/*
 * Mutable parameter holder for every BuilderImpl: callers fill in its fields, then pass it to
 * BuilderFactory.getBuilder().build(). The Notification created here is filled in and returned by
 * the older variants, while the newer ones only read settings from it.
 */
package com.netease.nimlib.m.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import java.util.ArrayList;

/**
 * Builder.
 */
public final class Builder {
    Context context;
    /**
     * Icon, sound, lights, flags and delete intent are set on this object by callers, because the
     * Honeycomb and later builders copy those settings from here.
     */
    public Notification notification;

    ArrayList<Action> actions = new ArrayList<>();

    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    RemoteViews contentView;
    CharSequence contentInfo;
    int number;
    PendingIntent fullScreenIntent;
    public Bitmap largeIcon;

    int progressMax;
    int progress;
    boolean progressIndeterminate;

    boolean showWhen;

    /**
     * The Gingerbread and base variants turn any value above 0 into FLAG_HIGH_PRIORITY; JellyBean
     * passes the value on as it is.
     */
    int priority;
    CharSequence subText;
    Style style;

    public Builder(Context context) {
        this.notification = new Notification();
        this.context = context;

        // Set defaults to match the defaults of a Notification
        this.notification.when = System.currentTimeMillis();
        this.notification.audioStreamType = -1;
        priority = 0;
    }

}
