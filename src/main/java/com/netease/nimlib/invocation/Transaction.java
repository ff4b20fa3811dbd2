/*
 * Records one service call: a unique id, the method and arguments, whether a value is expected,
 * and a result code with a value. Service code fills the result through the chaining setters and
 * then calls complete. complete removes the matching PendingTransaction and any pending callback
 * by id, copies the code and value onto the pending transaction, and posts a ResultNotifyTask to
 * the manager's handler.
 */
package com.netease.nimlib.invocation;

import com.netease.nimlib.log.Logger;

/**
 * 方法调用记录。
 */
public final class Transaction {
    transient boolean hasReturn;
    /**
     * Ids come from a shared atomic counter starting at 1, so each id is distinct until the int
     * wraps.
     */
    int id = TransactionIdGenerator.next();
    public transient MethodInfo methodInfo = new MethodInfo();
    boolean primitiveReturn;
    transient TransactionResult result = new TransactionResult();

    public final Transaction setResultCode(int code) {
        this.result.code = code;
        return this;
    }

    public final Transaction setResult(Object result) {
        this.result.value = result;
        return this;
    }

    public final Transaction setException(Throwable exception) {
        // Code 1000 marks a failure, against 200 from setSuccessResult; the throwable becomes the
        // value.
        this.result.code = 1000;
        this.result.value = exception;
        return this;
    }

    public final Transaction setArgs(Object[] args) {
        this.methodInfo.args = args;
        return this;
    }

    public final void complete() {
        InvocationManager.clear();
        InvocationManager manager = InvocationManager.instance;
        Logger.log("InvocationMgr", "execution result: " + this);
        PendingTransaction pending;
        // Getting and removing under one lock lets only one complete call claim the pending
        // transaction; a second call for the same id finds nothing and posts nothing.
        synchronized (manager.pendingTransactions) {
            pending = manager.pendingTransactions.get(this.id);
            manager.pendingTransactions.remove(this.id);
        }
        if (pending != null) {
            int code = this.result.code;
            Object value = this.result.value;
            pending.transaction.setResultCode(code);
            pending.transaction.setResult(value);
            ServiceRegistry registry = manager.registry;
            synchronized (registry.pendingCallbacks) {
                registry.pendingCallbacks.remove(this.id);
            }
            // The notification runs on the manager's handler, not on the thread that called
            // complete.
            manager.handler.post(new ResultNotifyTask(manager, pending));
        }
    }

    public final Transaction setSuccessResult(Object result) {
        this.result.code = 200;
        this.result.value = result;
        return this;
    }

    public final String getServiceName() {
        // Both names come from the reflected method, so methodInfo.method must be set before
        // either is called.
        return this.methodInfo.method.getDeclaringClass().getSimpleName();
    }

    public final String getMethodName() {
        return this.methodInfo.method.getName();
    }

    public final String toString() {
        return "Transaction: [id: " + this.id + ", " + this.methodInfo + this.result + "]";
    }
}
