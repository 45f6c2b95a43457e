// Stand-in for Material's MaterialShapeDrawable under its shrunk name: a filled rounded rectangle.
// m() turns on the dark-theme elevation overlay, o() lightens the fill by the elevation given.
package d2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

public class f_2 extends GradientDrawable {
    /** The drawable's state: {@code a} is its shape, all corners one radius. */
    public final State b = new State();
    private ColorStateList fill;
    private boolean elevationOverlay;

    public f_2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        setShape(RECTANGLE);
    }

    public final void m(Context context) {
        int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        elevationOverlay = night == Configuration.UI_MODE_NIGHT_YES;
    }

    public final void p(ColorStateList color) {
        fill = color;
        setColor(color);
    }

    public final void o(float elevation) {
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

    public final void setShapeAppearanceModel(Shape shape) {
        b.a = shape;
        setCornerRadius(shape.radius);
    }

    public static final class State {
        public Shape a = new Shape(0);
    }

    public static final class Shape {
        public final float radius;

        public Shape(float radius) {
            this.radius = radius;
        }

        /** The same shape with every corner rounded to the given radius. */
        public Shape e(float cornerRadius) {
            return new Shape(cornerRadius);
        }
    }
}
