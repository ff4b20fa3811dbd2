/*
 * Hands out process-wide transaction ids 1, 2, 3 and so on from an atomic counter, distinct across
 * threads until the int wraps.
 */
package com.netease.nimlib.invocation;

import java.util.concurrent.atomic.AtomicInteger;

final class TransactionIdGenerator {

    private static AtomicInteger counter = new AtomicInteger(0);

    /**
     * 获取一个transaction的id
     */
    public static int next() {
        return counter.incrementAndGet();
    }
}
