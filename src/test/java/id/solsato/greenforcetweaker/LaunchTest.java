/*
 * Launches the app through its launcher intent and checks the first screen: the exact visible
 * texts in order, the first phrase's green colour and an endlessly repeating animation on the
 * fourth. Then, after 1.5 s of looper time, it checks that the latest dialog's text begins with
 * the disclaimer title.
 */
package id.solsato.greenforcetweaker;

import android.app.Activity;
import android.app.Dialog;
import android.view.animation.Animation;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The README's start: the launcher's screen, then the disclaimer that follows it. */
public class LaunchTest extends DeviceTest {
    @Test
    public void launcherShowsBrandThenDisclaimer() throws Exception {
        Activity splash = launch();
        String screen = texts(splash.getWindow().getDecorView());
        System.out.println("Screen:\n" + screen);
        assertEquals("Green\nForce\nProjects\n" + splash.getString(R.string.author) + "\n", screen);
        TextView green = splash.findViewById(R.id.tv_pharse1);
        assertEquals(splash.getColor(R.color.green), green.getCurrentTextColor());
        Animation blink = splash.findViewById(R.id.tv_pharse4).getAnimation();
        assertEquals(Animation.INFINITE, blink.getRepeatCount());

        // The disclaimer is expected only after looper time passes, so the clock is advanced
        // before the latest dialog is read.
        idle(1500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String shown = texts(dialog.getWindow().getDecorView());
        System.out.println("Dialog:\n" + shown);
        assertTrue(shown.startsWith(splash.getString(R.string.disclaimer_title)));
    }
}
