// Stand-in for the IM UI kit's DataCacheManager: hooks the caches to the IM SDK's change events after login, unhooks on logout.
package com.netease.nim.uikit.cache;

import android.os.Handler;
import android.os.Looper;

public class DataCacheManager {
    private static boolean observing;

    /** Safe from any thread: the caches read the IM store on demand, only the observers are registered (on the main thread). */
    public static void buildDataCacheAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                observe(true);
            }
        });
    }

    public static void clearDataCache() {
        TeamDataCache.getInstance().clear();
        observe(false);
    }

    private static synchronized void observe(boolean register) {
        if (observing == register) {
            return;
        }
        observing = register;
        NimUserInfoCache.getInstance().registerObservers(register);
        FriendDataCache.getInstance().registerObservers(register);
        TeamDataCache.getInstance().registerObservers(register);
    }
}
