// Stand-in for androidx's ResourcesCompat under its shrunk names: a_2.a gets a drawable for a theme.
package y;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class f_2 {
    public static final class a_2 {
        public static Drawable a(Resources resources, int id, Resources.Theme theme) {
            return resources.getDrawable(id, theme);
        }
    }
}
