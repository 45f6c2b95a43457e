package root;

/**
 * Root state of this process: -1 not checked yet, 0 no root, 1 su binary found, 2 root shell.
 */
public final class RootCache {
    /**
     * ShellBuilder.build writes it under the class lock and only ever sets 0 or 2.
     */
    public static int state = -1;
}
