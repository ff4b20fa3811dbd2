/*
 * Wraps a runnable with a priority and a creation sequence number. A priority queue then runs
 * higher priorities first and equal priorities in creation order.
 */
package com.netease.nimlib.executor;

public final class PriorityTask implements Runnable {
    private static int sequenceCounter = 0;
    private Runnable runnable;
    private int priority;
    private int sequence = sequenceCounter++;

    public PriorityTask(Runnable runnable, int priority) {
        this.runnable = runnable;
        this.priority = priority;
    }

    /**
     * A negative result means task1 runs first: priorities 5 and 1 give 1 - 5 = -4. Equal
     * priorities fall back to sequence, so sequence 3 against 7 also gives -4.
     */
    public static final int compareTasks(PriorityTask task1, PriorityTask task2) {
        if (task1.priority != task2.priority) {
            return task2.priority - task1.priority;
        } else {
            return task1.sequence - task2.sequence;
        }
    }

    @Override
    public final void run() {
        if (runnable != null) {
            runnable.run();
        }
    }
}
