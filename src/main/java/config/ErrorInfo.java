package config;

import android.app.Activity;

import java.io.Serializable;

/**
 * What the crash screen is told about the app: the activity that Restart starts, or null.
 */
public final class ErrorInfo implements Serializable {
    /**
     * Serializable so it can travel as an intent extra. It is null when the package has no launch
     * intent or its class cannot be loaded.
     */
    public Class<? extends Activity> restartActivityClass;
}
