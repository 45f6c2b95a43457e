/*
 * Executor that posts each task to a Handler, so tasks run later on that handler's looper thread
 * in the order they were posted.
 */
package shell;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Runs tasks on a handler's thread.
 */
public final class HandlerExecutor implements Executor {
    private final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable task) {
        handler.post(task);
    }
}
