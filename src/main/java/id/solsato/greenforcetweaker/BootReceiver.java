/*
 * When the device finishes booting, builds a notification and posts a CountdownRunnable on the
 * main looper. That runnable reposts the notification once a second until its counter reaches
 * zero. The counter is a one-element array handed to the runnable by reference, so each decrement
 * it makes carries over to its next run.
 */
package id.solsato.greenforcetweaker;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import notification.NotificationBuilder;

public class BootReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Memeriksa apakah tindakan adalah android.intent.action.BOOT_COMPLETED
        if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
            // Mendapatkan instance dari NotificationManager
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Deklarasi notifikasi builder
            NotificationBuilder builder = new NotificationBuilder(context);
            builder.contentTitle = "Aplikasi Anda Telah Dinyalakan!";
            // Placeholder text only; the runnable overwrites it with the seconds remaining before
            // the first notify call.
            builder.contentText = "Mulai dalam";
            builder.notification.icon = R.drawable.ic_launcher_foreground;
            builder.priority = Notification.PRIORITY_DEFAULT;
            // Notifikasi hilang saat disentuh
            builder.notification.flags |= Notification.FLAG_AUTO_CANCEL;

            // Deklarasi counter dengan nilai awal 10
            final int[] countdown = {10};

            // Posting returns at once, so onReceive finishes and later ticks arrive through this
            // handler.
            Handler countdownHandler = new Handler(Looper.getMainLooper());
            // Memulai runnable countdown
            countdownHandler.post(new CountdownRunnable(builder, countdown, nm, countdownHandler));
        }
    }

}
