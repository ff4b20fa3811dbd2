/*
 * Turns a filled Builder into a Notification for one range of SDK levels.
 */
package com.netease.nimlib.m.notification;

import android.app.Notification;

/**
 * Builder接口.
 */
public interface BuilderImpl {
    Notification build(Builder builder);
}
