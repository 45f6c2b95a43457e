package shellutil;

import android.app.Activity;

import shell.MainShell;
import shell.Shell;

/**
 * Shell helpers for activities.
 */
public final class ShellUtils {
    /** Builds the main shell now, before the activity runs its first command. */
    public static void initActivity(Activity activity) {
        // The result is dropped; the call only builds and caches the shell.
        MainShell.get();
    }

    public static String exec(String command) {
        // Runs on the calling thread and blocks until the command ends.
        return Shell.run(command);
    }
}
