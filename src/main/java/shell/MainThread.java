package shell;

import android.os.Handler;
import android.os.Looper;

/**
 * The main thread as an executor.
 */
public final class MainThread {
    /**
     * Tasks are always posted, never run inline.
     */
    public static final HandlerExecutor executor = new HandlerExecutor(new Handler(Looper.getMainLooper()));
}
