package contextcompat;

import android.content.Context;

/**
 * Context helpers, with the lock they share.
 */
public final class ContextHelper {
    public static final Object lock = new Object();

    public static final class ColorAccess {
        public static int getColor(Context context, int id) {
            return context.getColor(id);
        }
    }
}
