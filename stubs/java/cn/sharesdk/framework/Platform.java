// Stands in for ShareSDK's Platform: hands a share to the platform's client app (its ACTION_SEND screen); reports to the listener on the main thread: client not installed, share lacking what the platform needs (failed), else complete.
package cn.sharesdk.framework;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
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
                        handOff(params.values);
                        l.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>(params.values));
                    }
                }
            });
        }
    }

    /** Starts the client app's share screen with the title, text, link (after the text) and image the app set. */
    private void handOff(HashMap<String, Object> values) {
        Object link = values.containsKey("url") ? values.get("url") : values.get("titleUrl");
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(client)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(Intent.EXTRA_TITLE, (String) values.get("title"))
                .putExtra(Intent.EXTRA_TEXT, link == null ? (String) values.get("text") : values.get("text") + " " + link);
        if (values.get("imageUrl") != null) {
            send.putExtra(Intent.EXTRA_STREAM, Uri.parse((String) values.get("imageUrl")));
        }
        ShareSDK.context.startActivity(send);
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
