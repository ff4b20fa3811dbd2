// Stand-in for the IM SDK's provider of named background handlers.
package com.netease.nimlib.executor;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;
import java.util.Map;

public final class ExecutorProvider {
    private static final ExecutorProvider INSTANCE = new ExecutorProvider();
    private final Map<String, Handler> handlers = new HashMap<>();

    public static ExecutorProvider getInstance() {
        return INSTANCE;
    }

    /** A handler on the background thread of that name, started on first use. */
    public synchronized Handler getHandler(String name) {
        Handler handler = handlers.get(name);
        if (handler == null) {
            HandlerThread thread = new HandlerThread(name);
            thread.setDaemon(true);
            thread.start();
            handler = new Handler(thread.getLooper());
            handlers.put(name, handler);
        }
        return handler;
    }

    /** A handler on the context's main thread. */
    public static Handler getHandler(Context context) {
        return new Handler(context.getMainLooper());
    }
}
