/*
 * Orders runnables in TaskExecutor's priority queue by delegating to PriorityTask.compareTasks.
 * Every element it compares must be a PriorityTask, or the cast throws.
 */
package com.netease.nimlib.executor;

import java.util.Comparator;

final class TaskComparator implements Comparator {
    final TaskExecutor outer;

    TaskComparator(TaskExecutor taskExecutor) {
        this.outer = taskExecutor;
    }

    public final int compare(Object o1, Object o2) {
        Runnable runnable1 = (Runnable) o1;
        Runnable runnable2 = (Runnable) o2;
        return PriorityTask.compareTasks((PriorityTask) runnable1, (PriorityTask) runnable2);
    }
}
