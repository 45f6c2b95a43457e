package shell;

import java.io.IOException;

/**
 * A shell on the device. Each command runs in a new process of its program, su or sh.
 */
public final class Shell {
    final String program;
    final boolean mergeErrors;

    Shell(String program, boolean mergeErrors) {
        this.program = program;
        this.mergeErrors = mergeErrors;
    }

    /** Runs the command in the main shell and returns its output. */
    public static String run(String command) {
        // The first call builds the main shell, which can wait up to the su timeout.
        Shell shell = MainShell.get();
        // "-c" hands the whole command to the program as one string, which it parses.
        ProcessBuilder builder = new ProcessBuilder(shell.program, "-c", command);
        if (shell.mergeErrors) {
            builder.redirectErrorStream(true);
        } else {
            // Discarding error output means it never fills a pipe that nobody reads.
            builder.redirectError(ProcessBuilder.Redirect.DISCARD);
        }
        try {
            Process process = builder.start();
            // Reads all output before waitFor, since a full output pipe would stop the process.
            // Bytes are decoded with the default charset.
            String output = new String(process.getInputStream().readAllBytes());
            process.waitFor();
            return output;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot run " + shell.program, e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("Interrupted while running " + command, e);
        }
    }
}
