package tasks;

import launch.Launcher;

import shell.Shell;

/**
 * Calls the callback once the shell it waited for is ready.
 */
public final class CallbackTask implements Runnable {
    public final Launcher.Callback callback;
    public final Shell shell;
    public final int kind;

    public CallbackTask(Launcher.Callback callback, Shell shell, int kind) {
        this.callback = callback;
        this.shell = shell;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Runs on the thread ShellRequest's executor uses, or inline when it has none.
        callback.checkAndProceed();
    }
}
