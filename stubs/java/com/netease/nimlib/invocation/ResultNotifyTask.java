// Stand-in for the IM SDK's task that hands a transaction's result to its callback on the main thread.
package com.netease.nimlib.invocation;

import com.netease.nimlib.sdk.RequestCallback;

final class ResultNotifyTask implements Runnable {
    final InvocationManager manager;
    final PendingTransaction pending;

    ResultNotifyTask(InvocationManager manager, PendingTransaction pending) {
        this.manager = manager;
        this.pending = pending;
    }

    @Override
    public void run() {
        RequestCallback callback = pending.takeCallback();
        if (callback == null) {
            return;
        }
        TransactionResult result = pending.transaction.result;
        if (result.code == 200) {
            callback.onSuccess(result.value);
        } else if (result.code == 1000) {
            callback.onException((Throwable) result.value);
        } else {
            callback.onFailed(result.code);
        }
    }
}
