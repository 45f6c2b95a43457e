package shell;

import launch.Launcher;

import tasks.CallbackTask;

/**
 * Gets the main shell (building it here when needed) and hands the callback to the executor.
 */
public final class ShellRequest implements Runnable {
    private final HandlerExecutor executor;
    private final Launcher.Callback callback;

    public ShellRequest(HandlerExecutor executor, Launcher.Callback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public void run() {
        // MainShell.get may block here while su answers.
        CallbackTask task = new CallbackTask(callback, MainShell.get(), 1);
        // With a null executor the callback runs inline on this thread.
        if (executor == null) {
            task.run();
        } else {
            executor.execute(task);
        }
    }
}
