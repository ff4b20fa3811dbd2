// Stands in for ShareSDK's Platform: hands a share to the platform's client app; reports to the listener on the main thread: client not installed, share lacking what the platform needs (failed), else complete.
package cn.sharesdk.framework;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    /** The action code ShareSDK reports for a share. */
    private static final int ACTION_SHARE = 9;
    private PlatformActionListener listener;
    /** Package of the client app the share goes through (null: none needed), the share value it requires, the error when it is missing. */
    private final String client, required;
    private final Throwable clientMissing;

    public Platform() {
        this(null, null, null);
    }

    protected Platform(String client, String required, Throwable clientMissing) {
        this.client = client;
        this.required = required;
        this.clientMissing = clientMissing;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(final ShareParams params) {
        final PlatformActionListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (client != null && !installed(client)) {
                        l.onError(Platform.this, ACTION_SHARE, clientMissing);
                    } else if (required != null && (params.values.get(required) == null || "".equals(params.values.get(required)))) {
                        l.onError(Platform.this, ACTION_SHARE, new Throwable("share lacks " + required));
                    } else {
                        l.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>(params.values));
                    }
                }
            });
        }
    }

    private static boolean installed(String pkg) {
        try {
            ShareSDK.context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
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
