/*
 * Big picture style; bigLargeIcon is applied only when showLargeIcon is true.
 */
package com.netease.nimlib.m.notification;

import android.graphics.Bitmap;

/**
 * 大图样式.
 */
public final class PictureStyle extends Style {

    Bitmap bigPicture;
    Bitmap bigLargeIcon;
    boolean showLargeIcon;
 }
