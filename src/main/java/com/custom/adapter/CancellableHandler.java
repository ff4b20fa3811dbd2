/*
 * Handler that records its delayed runnables so all can be removed at once, and that refuses new
 * posts after cancellation.
 */
package com.custom.adapter;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class CancellableHandler extends Handler {

    private Object lock = new Object();
    private List<Runnable> pending;

    private boolean cancelled = false;

    /**
     * Sets the flag first so later posts are refused, then removes each recorded runnable; nothing
     * resets the flag.
     */
    public void cancelAll() {
        cancelled = true;
        if (pending != null && !pending.isEmpty()) {
            for (Runnable run : pending) {
                this.removeCallbacks(run);
            }
        }
    }

    public void postDelayedTracked(Runnable runnable, long delayMillis) {
        synchronized (lock) {
            if (pending == null) {
                pending = new ArrayList<>();
            }
            if (!cancelled) {
                pending.add(runnable);
                super.postDelayed(runnable, delayMillis);
            }
        }
    }

    public boolean postIfNotCancelled(Runnable run) {
        // Not recorded, so cancelAll cannot remove it; returns false when cancelled or when the
        // post fails.
        return !cancelled && super.post(run);
    }

}
