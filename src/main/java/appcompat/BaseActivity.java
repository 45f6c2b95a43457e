package appcompat;

import android.os.Bundle;

import androidx.fragment.app.p_2;

import java.lang.ref.WeakReference;

/**
 * Base of the app's activities: each registers a tracker, so night mode changes reach it.
 */
public class BaseActivity extends p_2 {
    private final ActivityTracker tracker = new ActivityTracker(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        synchronized (ActivityTracker.delegatesLock) {
            ActivityTracker.activeDelegates.add(new WeakReference<>(tracker));
        }
    }

    @Override
    protected void onDestroy() {
        synchronized (ActivityTracker.delegatesLock) {
            ActivityTracker.activeDelegates.removeIf(reference -> reference.get() == tracker);
        }
        super.onDestroy();
    }
}
