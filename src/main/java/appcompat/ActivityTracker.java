/*
 * Holds one process-wide night mode value and rewrites a single activity's resource configuration
 * to match it. Activities add their trackers to activeDelegates while holding delegatesLock, so
 * code that changes nightMode can walk that list and call applyNightMode on each tracker still
 * alive.
 */
package appcompat;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's night mode and applies it to one activity. nightMode is -100 until set, -1
 * follows the system, 1 is day and 2 is night.
 */
public final class ActivityTracker {
    public static int nightMode = -100;
    public static final Object delegatesLock = new Object();
    public static final List<WeakReference<ActivityTracker>> activeDelegates = new ArrayList<>();

    private final Activity activity;

    public ActivityTracker(Activity activity) {
        this.activity = activity;
    }

    public void applyNightMode() {
        // Mode 2 forces night and mode 1 forces day. Any other value, including -100 and -1,
        // copies the night bits of the system configuration.
        int night = nightMode == 2 ? Configuration.UI_MODE_NIGHT_YES
                : nightMode == 1 ? Configuration.UI_MODE_NIGHT_NO
                : Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        Resources resources = activity.getResources();
        // Works on a copy, then clears the old night bits and ORs in the new ones, so the other
        // uiMode bits stay as they were.
        Configuration config = new Configuration(resources.getConfiguration());
        config.uiMode = (config.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | night;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
