// Stand-in for Material's MaterialColors: the colour that the theme gives an attribute.
package com.google.android.material.color;

import android.content.Context;
import android.util.TypedValue;

public final class MaterialColors {
    public static int getColor(Context context, int colorAttributeResId, String errorMessageComponent) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(colorAttributeResId, value, true)) {
            throw new IllegalArgumentException(errorMessageComponent + " requires a value for the "
                    + context.getResources().getResourceName(colorAttributeResId) + " attribute in the theme");
        }
        // Colour state list attributes give raw data, unlike Material's default colour.
        return value.data;
    }
}
