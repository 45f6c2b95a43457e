package shellpool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The pool that shell work runs on, off the main thread.
 */
public final class ShellExecutors {
    /**
     * A cached pool reuses idle threads and creates new ones when none are free. Daemon threads do
     * not keep the JVM alive.
     */
    public static final ExecutorService executor = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "shell");
        thread.setDaemon(true);
        return thread;
    });
}
