package uikit;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * View and colour helpers.
 */
public final class UiUtils {
    /** The first view with this id below one of the root's children, or null. */
    public static View findChildViewById(View root, int id) {
        // A plain view has no children, so it never matches, even when its own id is the one asked
        // for.
        if (!(root instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            // findViewById also checks the child itself, so direct children can match.
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) return view;
        }
        return null;
    }

    /** The colour the theme gives the attribute, or the fallback when it gives none. */
    public static int resolveColor(Context context, int attr, int fallback) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) return fallback;
        // A colour reference is read through getColor; otherwise data already holds the colour.
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }

    public static boolean isLight(int color) {
        // 0, fully transparent, always counts as dark.
        return color != 0 && Color.luminance(color) > 0.5f;
    }
}
