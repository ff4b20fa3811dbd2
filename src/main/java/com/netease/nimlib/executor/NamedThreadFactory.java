/*
 * Creates non-daemon, normal-priority pool threads named from a prefix and a running counter.
 * Threads go in the security manager's thread group when one is installed, otherwise in the
 * creating thread's group.
 */
package com.netease.nimlib.executor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class NamedThreadFactory implements ThreadFactory {
    private final AtomicInteger counter = new AtomicInteger(1);
    private final ThreadGroup group;
    private final String prefix;

    NamedThreadFactory(String name) {
        SecurityManager sm = System.getSecurityManager();
        this.group = sm != null ? sm.getThreadGroup() : Thread.currentThread().getThreadGroup();
        this.prefix = name + "#";
    }

    @Override
    public final Thread newThread(Runnable r) {
        // Since the counter starts at 1, names run name#1, name#2 and so on; the final 0 requests
        // no particular stack size.
        Thread thread = new Thread(group, r, prefix + counter.getAndIncrement(), 0);
        // A new thread inherits daemon status and priority from the thread that creates it, so
        // both are reset here.
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }
        if (thread.getPriority() != Thread.NORM_PRIORITY) {
            thread.setPriority(Thread.NORM_PRIORITY);
        }
        return thread;
    }
}
