/*
 * Robolectric tests of the boot broadcast. BOOT_COMPLETED must post notification 1 with a title,
 * the auto-cancel flag and a countdown text, update the text every second and remove the
 * notification after ten seconds. Another broadcast must post nothing.
 */
package id.solsato.greenforcetweaker;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** BOOT_COMPLETED counts notification 1 down from 10 and then removes it. */
public class BootTest extends DeviceTest {
    static NotificationManager manager() {
        return context().getSystemService(NotificationManager.class);
    }

    static String text() {
        Notification notification = shadowOf(manager()).getNotification(1);
        // Gives null when notification 1 is not posted, so assertions can compare against a
        // missing notification.
        return notification == null ? null : notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    @Test
    public void bootCountsDownThenRemovesTheNotification() {
        context().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle(0);
        assertEquals("Mulai dalam 10 detik", text());
        Notification notification = shadowOf(manager()).getNotification(1);
        assertEquals("Aplikasi Anda Telah Dinyalakan!", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // Timing: 1000 ms takes the text from 10 to 9, 8000 ms more reach 1, and the last 1000 ms
        // ends the countdown so no notification is left.
        idle(1000);
        assertEquals("Mulai dalam 9 detik", text());
        idle(8000);
        assertEquals("Mulai dalam 1 detik", text());
        idle(1000);
        assertEquals(0, shadowOf(manager()).size());
    }

    @Test
    public void otherBroadcastsAreIgnored() {
        // Calls the receiver directly with another action, so the check does not depend on how
        // broadcasts are routed.
        new BootReceiver().onReceive(context(), new Intent(Intent.ACTION_POWER_CONNECTED));
        idle(2000);
        assertEquals(0, shadowOf(manager()).getAllNotifications().size());
    }
}
