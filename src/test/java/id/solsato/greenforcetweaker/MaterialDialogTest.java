/*
 * Shows a dialog built by MaterialAlertBuilder over the settings screen and checks that its window
 * background is an InsetDrawable padded by the Material start inset on both sides and the top
 * inset above and below. Then it taps the decor view, expecting a tap inside the content to keep
 * the dialog and a tap in the inset margin to cancel it.
 */
package id.solsato.greenforcetweaker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.MotionEvent;
import android.view.View;

import dialog.MaterialAlertBuilder;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The Material dialog's inset background and outside touches. */
public class MaterialDialogTest extends DeviceTest {
    static boolean touch(View decor, float x, float y) {
        boolean handled = decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // The down and up events both use the given coordinates, relative to the decor view; the
        // result is true if either event was handled, and | rather than || makes sure the up event
        // is always dispatched.
        return decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0)) | handled;
    }

    @Test
    public void backgroundIsInsetAndOutsideTouchesCancel() {
        Activity activity = SettingsTest.open();
        MaterialAlertBuilder builder = new MaterialAlertBuilder(activity);
        builder.setTitle(R.string.exit);
        Dialog dialog = builder.show();
        idle(0);
        View decor = dialog.getWindow().getDecorView();
        Drawable background = decor.getBackground();
        assertTrue(background instanceof InsetDrawable);
        Rect insets = new Rect();
        background.getPadding(insets);
        int side = activity.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start);
        int top = activity.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top);
        assertEquals(new Rect(side, top, side, top), insets);

        View content = decor.findViewById(android.R.id.content);
        // Adding the inset and the content's own position, plus one pixel, puts the tap just
        // inside the content.
        touch(decor, side + content.getLeft() + 1, top + content.getTop() + 1);
        assertTrue(dialog.isShowing());
        // Half of each inset falls in the margin, outside the content.
        touch(decor, side / 2f, top / 2f);
        assertFalse(dialog.isShowing());
    }
}
