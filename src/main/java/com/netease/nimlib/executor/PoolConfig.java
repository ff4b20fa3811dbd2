/*
 * Mutable settings for a TaskExecutor's pool. The constructor always sets keep-alive to 30000 ms,
 * and start reads these fields each time it builds a pool.
 */
package com.netease.nimlib.executor;

public final class PoolConfig {
    public boolean allowCoreTimeout;
    public int corePoolSize;
    public int keepAliveTime;
    public int maxPoolSize;

    public PoolConfig(int corePoolSize, int maxPoolSize, boolean allowCoreTimeout) {
        this.corePoolSize = corePoolSize;
        this.maxPoolSize = maxPoolSize;
        this.keepAliveTime = 30000;
        this.allowCoreTimeout = allowCoreTimeout;
    }
}
