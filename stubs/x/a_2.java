// Stand-in for androidx's ContextCompat under its shrunk names: b_2.b gets a drawable, c.a a colour.
package x;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class a_2 {
    public static final class b_2 {
        public static Drawable b(Context context, int id) {
            return context.getDrawable(id);
        }
    }

    public static final class c {
        public static int a(Context context, int id) {
            return context.getColor(id);
        }
    }
}
