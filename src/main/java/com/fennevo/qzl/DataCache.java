package com.fennevo.qzl;

import android.content.Context;
import android.os.Handler;

import com.custom.adapter.ClickCallback;
import com.custom.cbean.ProfileResult;
import com.custom.utils.SerializableStorage;
import com.custom.utils.ToastUtils;
import com.fennevo.qzl.bean.Area;
import com.fennevo.qzl.bean.Enums;
import com.fennevo.qzl.net.ApiResponse;
import com.fennevo.qzl.net.ResponseListener;
import com.fennevo.qzl.utils.ApiRequests;

import java.io.Serializable;

/**
 * Reference data for the pickers (areas and code lists), loaded from the backend and kept in
 * memory and in app-private files.
 */
public class DataCache {

    private static final String TAG = "all";
    private static final String KEY_AREA = "DATA_CACHE_AREA";
    private static final String KEY_CODES = "DATA_CACHE_CODES";
    private static final String KEY_PROFILES = "DATA_CACHE_PROFILES";
    private static final DataCache instance = new DataCache();

    public Area area;
    public Enums codes;

    public static DataCache getInstance() {
        return instance;
    }

    /**
     * Takes the copies saved by earlier loads.
     */
    public void initCache(Context context, Handler handler) {
        area = (Area) SerializableStorage.readSerializable(context, KEY_AREA);
        codes = (Enums) SerializableStorage.readSerializable(context, KEY_CODES);
    }

    public void refreshCache(Context context, Handler handler) {
        loadArea(context, handler, null);
        loadCodes(context, handler, null);
    }

    /**
     * Sets area, then runs callback (may be null), which reads the field again.
     */
    public void loadArea(Context context, Handler handler, ClickCallback callback) {
        ApiRequests.getAreaInfo(context, handler, TAG, new CacheLoadListener(context, KEY_AREA, callback));
    }

    /**
     * Sets codes, then runs callback (may be null).
     */
    public void loadCodes(Context context, Handler handler, ClickCallback callback) {
        ApiRequests.getEnumerations(context, handler, TAG, new CacheLoadListener(context, KEY_CODES, callback));
    }

    /**
     * The member-manager list saved by saveProfile, or null.
     */
    public ProfileResult getProfileResult(Context context) {
        return (ProfileResult) SerializableStorage.readSerializable(context, KEY_PROFILES);
    }

    public void saveProfile(Context context, ProfileResult result) {
        SerializableStorage.writeSerializable(context, KEY_PROFILES, result);
    }

    private class CacheLoadListener implements ResponseListener {
        private final Context context;
        private final String key;
        private final ClickCallback callback;

        CacheLoadListener(Context context, String key, ClickCallback callback) {
            this.context = context;
            this.key = key;
            this.callback = callback;
        }

        @Override
        public void onErrorResponse(ApiResponse response) {
            // Preloads stay silent; a load the user waits for shows the reason.
            if (callback != null) {
                ToastUtils.showToast(context, response.getMessage());
            }
        }

        @Override
        public void onSuccessResponse(Object res) {
            if (res == null) {
                return;
            }
            if (res instanceof Area) {
                area = (Area) res;
            } else {
                codes = (Enums) res;
            }
            SerializableStorage.writeSerializable(context, key, (Serializable) res);
            if (callback != null) {
                callback.callback();
            }
        }
    }
}
