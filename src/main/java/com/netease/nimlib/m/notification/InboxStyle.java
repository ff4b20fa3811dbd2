/*
 * Inbox style; lines holds one entry per row of the expanded list.
 */
package com.netease.nimlib.m.notification;

import java.util.ArrayList;

/**
 * 列表样式.
 */
public final class InboxStyle extends Style {

    ArrayList<CharSequence> lines = new ArrayList<>();
}
