// Stand-in for the IM UI kit's HeadImageView: an ImageView showing a user's avatar (default first, then the URL's image).
package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.LruCache;
import android.widget.ImageView;

import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class HeadImageView extends ImageView {
    private static final ExecutorService loader = Executors.newFixedThreadPool(2, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "avatar-loader");
            t.setDaemon(true);
            return t;
        }
    });
    private static final LruCache<String, Bitmap> bitmaps = new LruCache<>(64);
    private static final Handler main = new Handler(Looper.getMainLooper());
    private String url;

    public HeadImageView(Context context) {
        super(context);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadBuddyAvatar(String account) {
        NimUserInfo user = NimUserInfoCache.getInstance().getUserInfo(account);
        loadImage(user == null ? null : user.getAvatar());
    }

    private void loadImage(final String imageUrl) {
        url = imageUrl;
        Bitmap cached = imageUrl == null ? null : bitmaps.get(imageUrl);
        if (cached != null) {
            setImageBitmap(cached);
            return;
        }
        GradientDrawable placeholder = new GradientDrawable();
        placeholder.setShape(GradientDrawable.OVAL);
        placeholder.setColor(Color.LTGRAY);
        setImageDrawable(placeholder);
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        loader.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try (InputStream in = new URL(imageUrl).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    // unreachable image: the default stays
                }
                final Bitmap result = bitmap;
                if (result == null) {
                    return;
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        bitmaps.put(imageUrl, result);
                        if (imageUrl.equals(url)) {
                            setImageBitmap(result);
                        }
                    }
                });
            }
        });
    }
}
