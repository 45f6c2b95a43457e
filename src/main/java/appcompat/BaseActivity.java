/*
 * Activity base class that keeps its night mode tracker in the shared list from onCreate until
 * onDestroy.
 */
package appcompat;

import android.app.Activity;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Base of the app's activities: each registers a tracker, so night mode changes reach it.
 */
public class BaseActivity extends Activity {
    private final ActivityTracker tracker = new ActivityTracker(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked because the list is a plain ArrayList shared by every activity.
        synchronized (ActivityTracker.delegatesLock) {
            ActivityTracker.activeDelegates.add(new WeakReference<>(tracker));
        }
    }

    @Override
    protected void onDestroy() {
        synchronized (ActivityTracker.delegatesLock) {
            // Removes by identity. Entries whose tracker was already collected are not removed
            // here.
            ActivityTracker.activeDelegates.removeIf(reference -> reference.get() == tracker);
        }
        super.onDestroy();
    }
}
