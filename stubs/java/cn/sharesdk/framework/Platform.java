// Stands in for ShareSDK's Platform: takes a share and reports it complete to the listener on the main thread (no other apps or hosts here).
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    /** The action code ShareSDK reports for a share. */
    private static final int ACTION_SHARE = 9;
    private PlatformActionListener listener;

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(final ShareParams params) {
        final PlatformActionListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    l.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>(params.values));
                }
            });
        }
    }

    public static class ShareParams {
        final HashMap<String, Object> values = new HashMap<>();

        public void setText(String text) {
            values.put("text", text);
        }

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            values.put("titleUrl", titleUrl);
        }

        public void setImageUrl(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }

        public void setComment(String comment) {
            values.put("comment", comment);
        }

        public void setSite(String site) {
            values.put("site", site);
        }

        public void setSiteUrl(String siteUrl) {
            values.put("siteUrl", siteUrl);
        }

        public void setShareType(int shareType) {
            values.put("shareType", shareType);
        }
    }
}
