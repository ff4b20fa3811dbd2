/*
 * Builds notifications for SDK 16 and above. JellyBeanNotificationBuilder wraps the Builder fields
 * in a platform Notification.Builder; every Action is added to it, then at most one expanded style
 * is attached, chosen by the concrete Style subclass. The result comes from build() on that
 * platform builder.
 */
package com.netease.nimlib.m.notification;

import android.app.Notification;
import android.graphics.Bitmap;

import java.util.Iterator;

final class JellyBeanBuilderImpl implements BuilderImpl {


    JellyBeanBuilderImpl() {
    }

    @Override
    public final Notification build(Builder b) {
        // All basic fields, including priority, subText and showWhen, are handed over here; the
        // wrapper exposes the platform builder through its builder field.
        JellyBeanNotificationBuilder jbBuilder = new JellyBeanNotificationBuilder(b.context, b.notification, b.contentTitle, b.contentText, b.contentInfo, b.contentView, b.number, b.contentIntent, b.fullScreenIntent, b.largeIcon, b.progressMax, b.progress, b.progressIndeterminate, b.showWhen, b.priority, b.subText);

        //添加Action
        Iterator iterator = b.actions.iterator();
        // Actions are added in list order; with an empty list none are added.
        while(iterator.hasNext()) {
            Action action = (Action)iterator.next();
            jbBuilder.builder.addAction(action.icon, action.title, action.actionIntent);
        }
        // A null style gives a plain notification, and a Style subclass that matches none of the
        // branches is ignored the same way.
        if(b.style != null) {
            if(b.style instanceof TextStyle) {
                TextStyle textStyle1 = (TextStyle)b.style;

                //添加样式
                CharSequence bigTitle = textStyle1.contentTitle;
                boolean hasSummaryText = textStyle1.hasSummary;
                CharSequence summaryText = textStyle1.summaryText;
                CharSequence bigContentText = textStyle1.bigText;

                // Creating the style with the builder attaches it, so it takes effect at build()
                // even though the local is not read again.
                Notification.BigTextStyle bigStyle = new Notification.BigTextStyle(jbBuilder.builder);

                bigStyle.setBigContentTitle(bigTitle).bigText(bigContentText);

                // summaryText is applied only when hasSummary is true; otherwise it is ignored
                // even if set.
                if(hasSummaryText) {
                    bigStyle.setSummaryText(summaryText);
                }
            } else if(b.style instanceof InboxStyle) {

                InboxStyle test = (InboxStyle)b.style;

                //添加列表标题，列表小标题，列表内容
                jbBuilder.addInboxStyle(test.contentTitle, test.hasSummary, test.summaryText, test.lines);
            } else if(b.style instanceof PictureStyle) {

                PictureStyle imgTest = (PictureStyle)b.style;

                CharSequence bigTitle = imgTest.contentTitle;
                boolean hasSummaryText = imgTest.hasSummary;
                CharSequence summaryText = imgTest.summaryText;
                Bitmap bigPicture = imgTest.bigPicture;
                Bitmap ExpandLargeIcon = imgTest.bigLargeIcon;
                boolean showLargeIcon = imgTest.showLargeIcon;

                Notification.BigPictureStyle imgStyle = new Notification.BigPictureStyle(jbBuilder.builder);
                imgStyle.setBigContentTitle(bigTitle).bigPicture(bigPicture);

                // bigLargeIcon is used only when showLargeIcon is true; otherwise the stored icon
                // is never applied.
                if (showLargeIcon) {
                    imgStyle.bigLargeIcon(ExpandLargeIcon);
                }
                if (hasSummaryText) {
                    imgStyle.setSummaryText(summaryText);
                }
            }
        }
        return jbBuilder.builder.build();
    }
}
