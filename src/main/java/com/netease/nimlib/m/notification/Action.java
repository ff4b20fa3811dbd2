/*
 * Holds one notification action button's icon, title and intent.
 */
package com.netease.nimlib.m.notification;

import android.app.PendingIntent;

/**
 * Action类.
 */
public final class Action {
    public int icon;
    public CharSequence title;
    public PendingIntent actionIntent;
}
