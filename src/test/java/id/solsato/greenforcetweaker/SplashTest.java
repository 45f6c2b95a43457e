/*
 * Launches the splash activity over a seeded device tree. It checks what the probe stores in the
 * default shared preferences, the one-time disclaimer, and the root check that leads either to
 * MainActivity or to an error dialog that closes the splash.
 */
package id.solsato.greenforcetweaker;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.preference.PreferenceManager;

import id.solsato.greenforcetweaker.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The device probe, the disclaimer and the root check. */
public class SplashTest extends DeviceTest {
    static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(context());
    }

    static boolean stored(int key) {
        // A key that was never written reads as false.
        return preferences().getBoolean(context().getString(key), false);
    }

    /**
     * Presses a button of the newest dialog and runs what the press posted; if that dialog lacks
     * the button, getButton gives null and performClick throws.
     */
    static void click(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle(0);
    }

    @Test
    public void probeStoresWhatTheDeviceHas() throws Exception {
        // Fast charge on (1), PID map off (N), thermal-engine stopped and SELinux Permissive;
        // there is no GPU throttling or double-tap file.
        write("sys/class/power/fast_charge", "1");
        write("sys/kernel/sultan_pid", "N");
        write("services/thermal-engine", "stopped");
        write("selinux", "Permissive");
        launch();
        assertTrue(stored(R.string.key_is_support_fast_charging));
        assertTrue(stored(R.string.key_fast_charging));
        assertTrue(stored(R.string.key_is_support_pidmap));
        assertFalse(stored(R.string.key_pidmap));
        assertFalse(stored(R.string.key_is_support_dt2w));
        // A stopped service still makes thermal supported, only switched off.
        assertTrue(stored(R.string.key_is_support_thermal));
        assertFalse(stored(R.string.key_thermal));
        assertFalse(stored(R.string.key_is_support_gpu_throttle));
        // Permissive is expected to store the SELinux switch as off.
        assertFalse(stored(R.string.key_selinux));
    }

    @Test
    public void probeMarksThermalUnsupportedWithoutTheService() throws Exception {
        write("selinux", "Enforcing");
        launch();
        // With no thermal service file at all, thermal is expected to be unsupported.
        assertFalse(stored(R.string.key_is_support_thermal));
        assertTrue(stored(R.string.key_selinux));
    }

    @Test
    public void disclaimerIsAgreedOnceThenRootOpensSettings() throws Exception {
        Activity splash = launch();
        idle(1500);
        View blur = splash.findViewById(R.id.blursplash);
        assertEquals(View.VISIBLE, blur.getVisibility());
        assertNull(shadowOf(splash).getNextStartedActivity());

        click(DialogInterface.BUTTON_POSITIVE);
        // The agreement is stored under the literal key Disclaimer, not under a string resource.
        assertTrue(preferences().getBoolean("Disclaimer", false));
        assertEquals(View.GONE, blur.getVisibility());
        // Another 1.5 s lets the root check pass, MainActivity start and the splash finish.
        idle(1500);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Dialog disclaimer = ShadowDialog.getLatestDialog();
        // With Disclaimer stored, a second launch shows no new dialog, so the latest is still the
        // first disclaimer, and the launch goes straight on to MainActivity.
        Activity again = launch();
        idle(1500);
        assertEquals(disclaimer, ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutRootTheErrorDialogClosesTheSplash() throws Exception {
        // A root file reading denied is expected to fail the root check, and the stored Disclaimer
        // skips the first dialog, so the next dialog is the error.
        write("root", "denied");
        preferences().edit().putBoolean("Disclaimer", true).commit();
        Activity splash = launch();
        idle(1500);
        String shown = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(shown, shown.contains(splash.getString(R.string.need_root_message)));
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
