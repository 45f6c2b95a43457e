/*
 * Each run posts notification id 1 with the seconds left. If the shared counter is zero, it then
 * cancels the notification; otherwise it decrements the counter and reposts itself one second
 * later on the same handler.
 */
package id.solsato.greenforcetweaker;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Handler;

import notification.BuildHelper;
import notification.NotificationBuilder;

public final class CountdownRunnable implements Runnable {

    public final NotificationBuilder builder;
    public final int[] counter;
    public final NotificationManager manager;
    public final Handler handler;

    @Override
    public final void run() {
        // Mulai dalam x detik
        String text = "Mulai dalam " + counter[0] + " detik";

        // Caps the text at 5120 characters; the short countdown text stays far below that.
        builder.contentText = text.length() <= 5120 ? text : text.subSequence(0, 5120);

        BuildHelper helper = new BuildHelper(builder);
        Notification notification = helper.platformBuilder.build();

        manager.notify(1, notification);

        // Logika hitung mundur dan penghapusan notifikasi
        if (counter[0] == 0) {
            // Starting from 10, the runs show 10 down to 0 over about ten seconds, and in the
            // final run the 0 notice is posted and then removed right away.
            this.manager.cancel(1); // Hapus notifikasi
        } else {
            counter[0]--;
            this.handler.postDelayed(this, 1000);
        }
    }

    public CountdownRunnable(NotificationBuilder builder, int[] counter, NotificationManager manager, Handler handler) {
        this.builder = builder;
        this.counter = counter;
        this.manager = manager;
        this.handler = handler;
    }
}
