// Stand-in for Material's attribute resolver under its shrunk name: the theme's value, or null.
package z1;

import android.content.Context;
import android.util.TypedValue;

public final class b_2 {
    public static TypedValue a(Context context, int attr) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
    }
}
