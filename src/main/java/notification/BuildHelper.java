/*
 * Copies a NotificationBuilder's title, text and priority, plus the icon, time and auto-cancel
 * flag of its Notification, onto a new platform Notification.Builder.
 */
package notification;

import android.app.Notification;

/**
 * Carries a NotificationBuilder's content over to a platform Notification.Builder.
 */
public final class BuildHelper {
    public final Notification.Builder platformBuilder;

    public BuildHelper(NotificationBuilder builder) {
        Notification notification = builder.notification;
        platformBuilder = new Notification.Builder(builder.context)
                .setContentTitle(builder.contentTitle)
                .setContentText(builder.contentText)
                .setPriority(builder.priority)
                .setSmallIcon(notification.icon)
                .setWhen(notification.when)
                .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
    }
}
