/*
 * Runs once per process at startup and installs the crash handler first, so failures in the later
 * steps are already covered. The night-mode reset runs before the dynamic color callbacks are
 * registered. Those callbacks reach only activities created after registration.
 */
package id.solsato.greenforcetweaker.ui;

import android.app.Application;

import appcompat.ActivityTracker;

import crash.ui.CrashHandler;

import dynamiccolor.DynamicColorOptions;
import dynamiccolor.DynamicColorSupport;

import java.lang.ref.WeakReference;
import java.util.Iterator;

/**
 * Installs the crash handler, resets any stored night mode to -1 and reapplies it to live
 * activities, then enables dynamic color for every activity started later.
 */
public class Applications extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        CrashHandler.install(this);
        // When the mode is already -1 there is nothing to reset or reapply.
        if (ActivityTracker.nightMode != -1) {
            ActivityTracker.nightMode = -1;
            // Holds the delegates lock while walking the set so other holders of that lock can't
            // change it mid-walk; cleared weak references are skipped, not removed.
            synchronized (ActivityTracker.delegatesLock) {
                Iterator<WeakReference<ActivityTracker>> iterator = ActivityTracker.activeDelegates.iterator();
                while (iterator.hasNext()) {
                    ActivityTracker tracker = iterator.next().get();
                    if (tracker != null)
                        tracker.applyNightMode();
                }
            }
        }
        DynamicColorOptions.DefaultCondition condition = new DynamicColorOptions.DefaultCondition();
        DynamicColorOptions options = new DynamicColorOptions(condition);
        registerActivityLifecycleCallbacks(new DynamicColorSupport.ActivityCallbacks(options));
    }
}
