/*
 * Fallback for SDK levels below 9: it fills the builder's own Notification through
 * setLatestEventInfo and returns that same object.
 */
package com.netease.nimlib.m.notification;

import android.app.Notification;

/**
 * 创建基础版Notification.
 */
class BaseBuilderImpl implements BuilderImpl {

    BaseBuilderImpl() {
    }

    @Override
    public Notification build(Builder b) {
        Notification notification = b.notification;
        notification.setLatestEventInfo(b.context, b.contentTitle, b.contentText,
                b.contentIntent);
        // Any positive priority sets FLAG_HIGH_PRIORITY; a priority of zero or less leaves the
        // flags unchanged.
        if (b.priority > 0) {
            notification.flags |= Notification.FLAG_HIGH_PRIORITY;
        }
        return notification;
    }
}
