package shell;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import root.RootCache;

/**
 * Builds a shell: root through su when su answers within the timeout, else plain sh.
 */
public final class ShellBuilder {
    /** 8 merges the commands' error output into their output. */
    public int flags;
    /** Seconds to wait for su to answer. */
    public long timeout = 20L;

    /**
     * Each call probes su again; the timeout defaults to 20 seconds. Flags of 8 or 9 merge error
     * output, 4 does not.
     */
    public final Shell build() {
        boolean root = suAnswers();
        synchronized (RootCache.class) {
            RootCache.state = root ? 2 : 0;
        }
        return new Shell(root ? "su" : "sh", (flags & 8) != 0);
    }

    private boolean suAnswers() {
        try {
            Process su = new ProcessBuilder("su", "-c", "true")
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD)
                    .redirectError(ProcessBuilder.Redirect.DISCARD)
                    .start();
            // A su that exits non-zero, for example when refused, counts as no root.
            if (su.waitFor(timeout, TimeUnit.SECONDS)) return su.exitValue() == 0;
            // Still running after the timeout, so it is killed and counts as no root.
            su.destroy();
            return false;
        } catch (IOException e) {
            // No su binary on this device.
            return false;
        } catch (InterruptedException e) {
            // Restores the interrupt flag, so callers can still see it.
            Thread.currentThread().interrupt();
            return false;
        }
    }
}
