/*
 * Fields shared by the expanded styles; summaryText is used only when hasSummary is true.
 */
package com.netease.nimlib.m.notification;

public abstract class Style {

    CharSequence contentTitle;
    boolean hasSummary = false;
    CharSequence summaryText;
 }
