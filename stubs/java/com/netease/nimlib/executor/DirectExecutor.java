// Stand-in for the IM SDK's executor that runs each task on the calling thread.
package com.netease.nimlib.executor;

import java.util.concurrent.Executor;

final class DirectExecutor implements Executor {
    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
