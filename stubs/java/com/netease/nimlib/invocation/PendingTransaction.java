// Stand-in for the IM SDK's future of a transaction that a service completes later.
package com.netease.nimlib.invocation;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;

final class PendingTransaction implements AbortableFuture {
    final Transaction transaction;
    private RequestCallback callback;
    private boolean done;

    PendingTransaction(Transaction transaction) {
        this.transaction = transaction;
    }

    @Override
    public void setCallback(RequestCallback callback) {
        synchronized (this) {
            this.callback = callback;
            if (!done) {
                return;
            }
        }
        // The result came first (the caller is off the main thread): deliver it now.
        InvocationManager.instance.handler.post(new ResultNotifyTask(InvocationManager.instance, this));
    }

    @Override
    public synchronized boolean abort() {
        callback = null;
        return !done;
    }

    /** Marks the result as arrived and hands over the callback to notify, taking it so it runs once. */
    synchronized RequestCallback takeCallback() {
        done = true;
        RequestCallback cb = callback;
        callback = null;
        return cb;
    }
}
