// Stand-in for Material's colour lookup under its shrunk name: the theme's colorSurface.
package d2;

import android.content.Context;
import android.util.TypedValue;

import id.solsato.greenforcetweaker.R;

public final class e_2 {
    public static int j(Context context, String caller) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(R.attr.colorSurface, value, true)) {
            throw new IllegalArgumentException(caller + " requires a value for the colorSurface attribute in the theme");
        }
        return value.data;
    }
}
