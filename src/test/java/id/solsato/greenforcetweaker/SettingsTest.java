/*
 * Drives MainActivity's settings screen against the device tree. store() seeds the default shared
 * preferences before open() builds the activity, so the switches see the chosen support flags;
 * row() finds a row by its leading text, and tap() clicks it and lets the looper run what the
 * click posted. The tests check which switches are enabled, the files and service states that taps
 * write, the confirm dialog of the GMS fix with its blur overlay, and the dialog that back brings
 * up.
 */
package id.solsato.greenforcetweaker;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toolbar;

import id.solsato.greenforcetweaker.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen, its switches, the GMS fix and the exit dialog. */
public class SettingsTest extends DeviceTest {
    static void store(int key, boolean value) {
        // key is an R.string id; the resource string is the name stored, and commit() returns only
        // after the write is done.
        SplashTest.preferences().edit().putBoolean(context().getString(key), value).commit();
    }

    static MainActivity open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs what setup posted to the main looper before the caller looks at the rows.
        idle(0);
        return activity;
    }

    /** The row whose text starts with the title. */
    static TextView row(View view, String title) {
        // Depth-first pre-order with the first match winning, so a title that prefixes an earlier
        // row's text finds that row. The result is null when nothing matches, and tap() then
        // throws NullPointerException.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(title)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = row(((ViewGroup) view).getChildAt(i), title);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void tap(Activity activity, String title) {
        row(activity.getWindow().getDecorView(), title).performClick();
        idle(0);
    }

    @Test
    public void screenShowsTintedToolbarAndEnablesSupportedSwitches() {
        store(R.string.key_is_support_thermal, true);
        // Thermal is marked supported but stored off, so its switch must keep that choice.
        store(R.string.key_thermal, false);
        MainActivity activity = open();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(new PorterDuffColorFilter(activity.getColor(R.color.green), PorterDuff.Mode.SRC_IN),
                toolbar.getNavigationIcon().getColorFilter());
        View screen = activity.getWindow().getDecorView();
        assertTrue(row(screen, activity.getString(R.string.key_gms_fix)).isEnabled());
        assertTrue(row(screen, "Thermal engine").isEnabled());
        assertTrue(row(screen, "SELinux enforcing").isEnabled());
        // No support flag was stored for these rows, and they are expected to be disabled.
        for (String title : new String[] {"GPU throttling", "PID map", "Fast charging", "Double tap to wake"}) {
            assertFalse(title, row(screen, title).isEnabled());
        }
        // A disabled switch ignores taps.
        tap(activity, "GPU throttling");
        assertFalse(((Switch) row(screen, "GPU throttling")).isChecked());

        // Defaults fill what is missing and leave a stored choice alone.
        SharedPreferences preferences = SplashTest.preferences();
        assertTrue(preferences.getBoolean(activity.getString(R.string.key_selinux), false));
        assertFalse(preferences.getBoolean(activity.getString(R.string.key_thermal), true));
        assertFalse(((Switch) row(screen, "Thermal engine")).isChecked());
        // This flag is read from its own preferences file, named _has_set_default_values, not from
        // the default one.
        assertTrue(activity.getSharedPreferences("_has_set_default_values", 0).getBoolean("_has_set_default_values", false));
    }

    @Test
    public void switchesWriteTheDevice() throws Exception {
        // Each file starts in the state its switch will flip: throttling on, PID map on, fast
        // charge and double tap off, both thermal services running.
        write("sys/kgsl/throttling", "1");
        write("sys/kernel/sultan_pid", "Y");
        write("sys/class/power/fast_charge", "0");
        write("sys/touch/double_tap", "0");
        write("services/thermal-engine", "running");
        write("services/mi_thermald", "running");
        // Every support flag is stored, but only three on-states. Fast charging and double tap
        // therefore start off, and a tap turns them on, writing 1, while the other three start on,
        // and a tap writes 0, N or stopped.
        for (int key : new int[] {R.string.key_is_support_gpu_throttle, R.string.key_is_support_thermal,
                R.string.key_is_support_pidmap, R.string.key_is_support_fast_charging, R.string.key_is_support_dt2w,
                R.string.key_gpu_throttle, R.string.key_thermal, R.string.key_pidmap}) {
            store(key, true);
        }
        MainActivity activity = open();

        tap(activity, "GPU throttling");
        assertEquals("0", read("sys/kgsl/throttling"));
        tap(activity, "Thermal engine");
        assertEquals("stopped", read("services/thermal-engine"));
        assertEquals("stopped", read("services/mi_thermald"));
        tap(activity, "PID map");
        assertEquals("N", read("sys/kernel/sultan_pid"));
        tap(activity, "SELinux enforcing");
        assertEquals("Permissive", read("selinux"));
        tap(activity, "Fast charging");
        assertEquals("1", read("sys/class/power/fast_charge"));
        tap(activity, "Double tap to wake");
        assertEquals("1", read("sys/touch/double_tap"));
        // Six taps, one toast each.
        assertEquals(6, ShadowToast.shownToastCount());
        assertTrue(((Switch) row(activity.getWindow().getDecorView(), "Double tap to wake")).isChecked());
    }

    @Test
    public void gmsFixDisablesTheComponentOnYesOnly() throws Exception {
        MainActivity activity = open();
        View blur = activity.findViewById(R.id.blur_layout);
        assertEquals(View.GONE, blur.getVisibility());

        tap(activity, activity.getString(R.string.key_gms_fix));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Not cancelable, so back and outside taps leave the dialog up and only its buttons close
        // it.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(View.VISIBLE, blur.getVisibility());
        SplashTest.click(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, blur.getVisibility());
        // With the negative answer, nothing is written to the disabled file.
        assertFalse(new java.io.File(DEVICE, "disabled").exists());

        tap(activity, activity.getString(R.string.key_gms_fix));
        SplashTest.click(DialogInterface.BUTTON_POSITIVE);
        // The component the positive answer is expected to write to the disabled file and to name
        // in its toast.
        String component = "com.google.android.gms/.chimera.GmsIntentOperationService";
        assertEquals(component, read("disabled"));
        assertEquals(View.GONE, blur.getVisibility());
        assertTrue(ShadowToast.getTextOfLatestToast().contains(component));
    }

    @Test
    public void backAsksBeforeLeaving() {
        MainActivity activity = open();
        View blur = activity.findViewById(R.id.blur_layout);
        // onBackPressed is called directly; the dialog it raises shows the blur, and the negative
        // button hides the blur and leaves the activity running.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, blur.getVisibility());
        SplashTest.click(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(View.GONE, blur.getVisibility());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        SplashTest.click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }
}
