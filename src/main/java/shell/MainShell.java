package shell;

/**
 * The one main shell, built by the first caller with the default builder and kept after that.
 */
public final class MainShell {
    public static boolean initializing;
    public static ShellBuilder defaultBuilder;
    public static Shell cached;

    /**
     * Never builds; returns null before the first get.
     */
    public static synchronized Shell getCached() {
        return cached;
    }

    /**
     * Synchronized, so concurrent first callers wait while only one of them builds.
     */
    public static synchronized Shell get() {
        if (cached == null) {
            initializing = true;
            try {
                // A build that throws leaves cached null, so the next get tries again.
                cached = (defaultBuilder != null ? defaultBuilder : new ShellBuilder()).build();
            } finally {
                initializing = false;
            }
        }
        return cached;
    }
}
