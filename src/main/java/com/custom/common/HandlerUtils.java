package com.custom.common;

import android.os.Handler;

import com.custom.dialog.ProgressHelper;

public class HandlerUtils {

    /**
     * No request was sent, so no reply will end the caller's loading state: close the loading dialog.
     */
    public static void notifyNoNetwork(Handler handler) {
        ProgressHelper.dismissSafely(handler);
    }
}
