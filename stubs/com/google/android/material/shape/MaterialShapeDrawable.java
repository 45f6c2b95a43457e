// Stand-in for Material's MaterialShapeDrawable: a filled rounded rectangle. In a dark theme, the
// elevation overlay lightens the fill by the elevation given.
package com.google.android.material.shape;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

public class MaterialShapeDrawable extends GradientDrawable {
    /** The drawable's state: its shape, all corners one radius. */
    public final MaterialShapeDrawableState drawableState = new MaterialShapeDrawableState();
    private ColorStateList fill;
    private boolean elevationOverlay;

    /**
     * Attributes and styles are ignored here; Material reads the shape from them.
     */
    public MaterialShapeDrawable(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        setShape(RECTANGLE);
    }

    public final void initializeElevationOverlay(Context context) {
        int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        elevationOverlay = night == Configuration.UI_MODE_NIGHT_YES;
    }

    public final void setFillColor(ColorStateList color) {
        fill = color;
        setColor(color);
    }

    public final void setElevation(float elevation) {
        // Lightens any fill; Material tints only a fill matching the theme's surface colour.
        if (elevationOverlay && fill != null && elevation > 0) {
            // White laid over the fill, stronger with height, up to a fifth at 24 px and above.
            float white = Math.min(elevation / 24f, 1f) * 0.2f;
            int color = fill.getDefaultColor();
            setColor(Color.argb(Color.alpha(color),
                    Math.round(Color.red(color) + (255 - Color.red(color)) * white),
                    Math.round(Color.green(color) + (255 - Color.green(color)) * white),
                    Math.round(Color.blue(color) + (255 - Color.blue(color)) * white)));
        }
    }

    public final void setShapeAppearanceModel(ShapeAppearanceModel shape) {
        drawableState.shapeAppearanceModel = shape;
        setCornerRadius(shape.radius);
    }

    public static final class MaterialShapeDrawableState {
        public ShapeAppearanceModel shapeAppearanceModel = new ShapeAppearanceModel(0);
    }

    public static final class ShapeAppearanceModel {
        public final float radius;

        public ShapeAppearanceModel(float radius) {
            this.radius = radius;
        }

        /** The same shape with every corner rounded to the given radius. */
        public ShapeAppearanceModel withCornerSize(float cornerRadius) {
            return new ShapeAppearanceModel(cornerRadius);
        }
    }
}
