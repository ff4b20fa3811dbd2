package com.custom.async;

import android.os.Handler;

/**
 * Runs queued response tasks one after another, in order, on its looper.
 */
public class QueueHandler extends Handler {

    public void enqueue(Runnable task) {
        post(task);
    }
}
