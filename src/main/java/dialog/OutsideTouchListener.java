/*
 * Checks each touch on a dialog's decor view against the content view's box shifted by the
 * background insets, and passes touches outside that box to the dialog.
 */
package dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

// Dialog window supports touches outside them
public final class OutsideTouchListener implements View.OnTouchListener {

    public final Dialog dialog;
    /**
     * Only the left and top insets are kept; the box's width and height come from the content
     * view.
     */
    public final int left, top;

    public OutsideTouchListener(Dialog dialog, Rect insets) {
        this.dialog = dialog;
        this.left = insets.left;
        this.top = insets.top;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        final View content = view.findViewById(android.R.id.content);

        // Insets 24 and 80 with content at 0,0 sized 300x200 give a box from (24,80) to (324,280).
        int left = this.left + content.getLeft();
        int right = left + content.getWidth();
        int top = this.top + content.getTop();
        int bottom = top + content.getHeight();

        RectF bounds = new RectF(left, top, right, bottom);
        boolean outside = !bounds.contains(event.getX(), event.getY());

        // Touches inside return false, so the content views handle them normally.
        if (!outside) return false;

        // hand the touch to the dialog, marking a release as an outside touch
        MotionEvent newEvent = MotionEvent.obtain(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            newEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        view.performClick();
        return dialog.onTouchEvent(newEvent);
    }
}
