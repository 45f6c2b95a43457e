package launch;

/**
 * Launch steps that run once the main shell is ready.
 */
public final class Launcher {

    /** Continues the launch; called on the main thread. */
    public interface Callback {
        /**
         * ShellRequest calls it through CallbackTask after MainShell.get returns.
         */
        void checkAndProceed();
    }
}
