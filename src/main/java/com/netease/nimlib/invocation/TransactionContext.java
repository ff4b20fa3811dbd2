/*
 * Base class for service implementations. Its static thread-local holds the Transaction being
 * dispatched on each thread.
 */
package com.netease.nimlib.invocation;

/**
 * 为每个服务方法调用提供一个上下文参数。
 * 保存当前线程正在执行的调用记录。
 */
public abstract class TransactionContext {
    private static final ThreadLocal<Transaction> CURRENT = new ThreadLocal();

    public static final void clear() {
        CURRENT.set(null);
    }

    public static final void set(Transaction transaction) {
        CURRENT.set(transaction);
    }

    /**
     * Returns null outside a dispatch on this thread, because dispatch clears the value when it
     * finishes.
     */
    public static Transaction get() {
        return CURRENT.get();
    }
}
