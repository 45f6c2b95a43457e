package notification;

import android.app.Notification;
import android.content.Context;

/**
 * What a notification is built from; notification holds its icon and flags.
 */
public final class NotificationBuilder {
    public final Context context;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public int priority;
    public final Notification notification = new Notification();

    public NotificationBuilder(Context context) {
        this.context = context;
        // Set at construction, so the time shown is when the builder was made, not when the
        // notification was posted.
        notification.when = System.currentTimeMillis();
    }
}
