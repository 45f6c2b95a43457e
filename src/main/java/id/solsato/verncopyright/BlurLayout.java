package id.solsato.verncopyright;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A layer that, while shown, covers the window behind a dialog with a dimmed veil and takes the
 * touches meant for it.
 */
public class BlurLayout extends FrameLayout {
    public BlurLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 0x99 alpha over black is 153 of 255, about 60% opaque.
        setBackgroundColor(0x99000000);
        // Clickable, so touches stop here instead of reaching the views behind.
        setClickable(true);
    }
}
