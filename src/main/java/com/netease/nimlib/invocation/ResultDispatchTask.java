/*
 * Runs a transaction through ServiceRegistry.dispatch. When the service method returns a Callback,
 * the callback is stored in the registry's pending callbacks under the transaction id.
 */
package com.netease.nimlib.invocation;

final class ResultDispatchTask implements Runnable {
    final ServiceRegistry registry;
    final Transaction transaction;

    ResultDispatchTask(ServiceRegistry registry, Transaction transaction) {
        this.registry = registry;
        this.transaction = transaction;
    }

    public final void run() {
        Object result = this.registry.dispatch(this.transaction);
        if (result instanceof Callback) {
            // Locks the same array that Transaction.complete locks when it removes the entry,
            // because SparseArray does not synchronize itself.
            synchronized (this.registry.pendingCallbacks) {
                this.registry.pendingCallbacks.put(this.transaction.id, (Callback) result);
            }
        }
    }
}
