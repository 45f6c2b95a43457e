package dynamiccolor;

import android.app.Activity;

/**
 * When dynamic colour applies to an activity.
 */
public final class DynamicColorOptions {
    public final DefaultCondition condition;

    public DynamicColorOptions(DefaultCondition condition) {
        this.condition = condition;
    }

    /** Applies dynamic colour to every activity. */
    public static final class DefaultCondition {
        /**
         * Always true, so every activity on API 31 and above gets the overlay.
         */
        public boolean holds(Activity activity) {
            return true;
        }
    }
}
