/*
 * Robolectric tests for app start. One checks that running Application.onCreate again resets night
 * mode to follow the system and reapplies it to live activities. The other checks that an opened
 * activity's theme carries the dynamic colour overlay.
 */
package id.solsato.greenforcetweaker;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.TypedValue;

import appcompat.ActivityTracker;

import java.lang.ref.WeakReference;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** The app start resets night mode and applies dynamic colour. */
public class AppStartTest extends DeviceTest {
    /**
     * Resolves references, so value.data holds the final accent colour the theme gives.
     */
    static int accent(Resources.Theme theme) {
        TypedValue value = new TypedValue();
        theme.resolveAttribute(android.R.attr.colorAccent, value, true);
        return value.data;
    }

    @Test
    public void nightModeFollowsTheSystemAgainInLiveActivities() {
        Activity activity = SettingsTest.open();
        // Forcing night and pushing it to every live tracker sets up a state that the application
        // restart has to undo.
        ActivityTracker.nightMode = 2;
        for (WeakReference<ActivityTracker> tracker : ActivityTracker.activeDelegates) {
            if (tracker.get() != null) tracker.get().applyNightMode();
        }
        assertEquals(Configuration.UI_MODE_NIGHT_YES, activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);

        // Running onCreate again is expected to set nightMode to -1 and reapply it. The day
        // assertion below depends on the emulated system configuration being day.
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(-1, ActivityTracker.nightMode);
        assertEquals(Configuration.UI_MODE_NIGHT_NO, activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    @Test
    public void createdActivitiesGetTheDynamicColourOverlay() {
        Activity activity = SettingsTest.open();
        Resources.Theme overlaid = activity.getResources().newTheme();
        // Builds the expected colours on a separate theme: first the base theme, whose accent is
        // green, then the overlay, which must move the accent away from green.
        overlaid.applyStyle(R.style.AppTheme, true);
        assertEquals(activity.getColor(R.color.green), accent(overlaid));
        overlaid.applyStyle(R.style.ThemeOverlay_App_DynamicColors, true);
        assertNotEquals(activity.getColor(R.color.green), accent(overlaid));
        // The activity's own theme must match the overlaid one, which shows the overlay was
        // applied when the activity was created.
        assertEquals(accent(overlaid), accent(activity.getTheme()));
    }
}
