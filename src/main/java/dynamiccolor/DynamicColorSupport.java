/*
 * Applies a dynamic colour theme overlay to activities from a lifecycle callback. On API 31 and
 * above, just before an activity is created, and only when the options' condition accepts that
 * activity, the theme is read for dynamicColorThemeOverlay and the named style is laid over it.
 * Every other callback does nothing.
 */
package dynamiccolor;

import android.app.Activity;
import android.app.Application;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;

import id.solsato.greenforcetweaker.R;

/**
 * Dynamic colour: on API 31+ each activity's theme gets the overlay its theme names.
 */
public final class DynamicColorSupport {
    /** The theme attribute that names the dynamic colour overlay. */
    public static final int[] themeOverlayAttributes = {R.attr.dynamicColorThemeOverlay};

    public static final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
        private final DynamicColorOptions options;

        public ActivityCallbacks(DynamicColorOptions options) {
            this.options = options;
        }

        @Override
        public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
            // Pre-created runs before the activity's onCreate, so the overlay is in place before
            // any view is inflated. Below API 31 nothing is applied.
            if (Build.VERSION.SDK_INT < 31 || !options.condition.holds(activity)) return;
            TypedArray attributes = activity.obtainStyledAttributes(themeOverlayAttributes);
            // The id is zero when the theme does not set the attribute, and then the theme is left
            // unchanged.
            int overlay = attributes.getResourceId(0, 0);
            // The id is already copied out, so the array can be recycled before it is used.
            attributes.recycle();
            // Passing true for force lets the overlay's values replace the ones the theme already
            // has.
            if (overlay != 0) activity.getTheme().applyStyle(overlay, true);
        }

        /**
         * The remaining callbacks are required by the interface and do nothing.
         */
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
