/*
 * Long-text style; bigText becomes the expanded body of the notification.
 */
package com.netease.nimlib.m.notification;

/**
 * 长文本样式.
 */
public final class TextStyle extends Style {

    CharSequence bigText;
}
