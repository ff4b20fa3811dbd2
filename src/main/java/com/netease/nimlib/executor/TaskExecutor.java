/*
 * A named executor backed by a ThreadPoolExecutor whose work queue is a priority queue ordered by
 * TaskComparator, so queued work runs highest priority first. start creates the pool, either from
 * the constructor when autoStart is set or later on demand. submit hands work over only while a
 * live pool exists, and shutdown detaches the pool under the lock before shutting it down. execute
 * wraps plain runnables as priority 0 tasks, which the comparator needs.
 */
package com.netease.nimlib.executor;

import android.os.Build;

import java.util.Comparator;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor implements Executor {
    /**
     * Shared defaults: a CPU pool with 3 core and 5 maximum threads whose core threads may time
     * out, and a single-thread IO pool whose thread never times out.
     */
    public static PoolConfig CPU_POOL = new PoolConfig(3, 5, true);
    public static PoolConfig IO_POOL = new PoolConfig(1, 1, false);
    public static final Executor DIRECT_EXECUTOR = new DirectExecutor();

    private final String name;
    private final PoolConfig config;
    private ExecutorService executor;

    Comparator<Runnable> comparator = new TaskComparator(this);

    public TaskExecutor(String name, PoolConfig config, boolean autoStart) {
        this.name = name;
        this.config = config;
        if (autoStart) {
            start();
        }
    }

    public final void start() {
        synchronized (this) {
            // Builds a new pool when none exists or the old one was shut down, so start can be
            // called again after shutdown; a live pool is kept as is.
            if (executor == null || executor.isShutdown()) {
                final PoolConfig config = this.config;
                // 11 is only the queue's initial capacity, since the queue is unbounded. The
                // executor rejects work only once it is shutting down, and DiscardPolicy drops
                // that work silently.
                ThreadPoolExecutor threadPool = new ThreadPoolExecutor(config.corePoolSize, config.maxPoolSize, config.keepAliveTime, TimeUnit.MILLISECONDS, new PriorityBlockingQueue<Runnable>(11, comparator), new NamedThreadFactory(name), new ThreadPoolExecutor.DiscardPolicy());
                // allowCoreThreadTimeOut exists from API level 9; on older systems core threads
                // stay alive whatever the config says.
                if (Build.VERSION.SDK_INT >= 9) {
                    threadPool.allowCoreThreadTimeOut(config.allowCoreTimeout);
                }
                executor = threadPool;
            }
        }
    }

    /**
     * Queued tasks must be PriorityTask instances because the comparator casts them; execute does
     * that wrapping for plain runnables.
     */
    public final void submit(Runnable task) {
        synchronized (this) {
            // A task submitted before start or after shutdown is dropped without notice.
            if (executor != null && !executor.isShutdown()) {
                executor.execute(task);
            }
        }
    }

    public final void shutdown() {
        ExecutorService exe = null;
        // Clearing the field under the lock makes later submit calls stop at once. The old pool is
        // shut down outside the lock with shutdown, not shutdownNow, so tasks already queued still
        // run.
        synchronized (this) {
            if (executor != null) {
                exe = executor;
                executor = null;
            }
        }
        if (exe != null && !exe.isShutdown()) {
            exe.shutdown();
        }
    }

    @Override
    public final void execute(Runnable task) {
        submit(new PriorityTask(task, 0));
    }
}
