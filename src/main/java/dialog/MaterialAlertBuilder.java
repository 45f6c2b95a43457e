/*
 * Builds AlertDialogs with Material styling on top of the appcompat builder. The constructor wraps
 * the caller's context in the Material alert-dialog overlay, reads four background insets from the
 * theme and prepares a surface-colored shape drawable with the theme's dialog corner radius.
 * Callers fill the shared AlertParams P through the setters, or write to it directly, and may
 * replace background before create() or show(). create() lets the base builder make the dialog,
 * copies the decor view's elevation onto a shape background, wraps the background in an
 * InsetDrawable and installs an OutsideTouchListener built from the same insets.
 */
package dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import id.solsato.greenforcetweaker.R;

// Extends the AlertDialog builder to provide Material Design styling
// Defines custom background dialog and theme
public final class MaterialAlertBuilder extends AlertDialog.Builder {

    /**
     * Background insets in pixels, already swapped for RTL so left and right are physical edges;
     * create() pads the window background with them, and OutsideTouchListener offsets its hit box
     * by left and top.
     */
    public final Rect insets;
    /**
     * Callers may replace this before create() runs. Only a MaterialShapeDrawable is updated from
     * the decor view there.
     */
    public Drawable background;

    /**
     * Wraps the context in the Material overlay first, then applies the caller theme's
     * materialAlertDialogTheme on top when that attribute is set.
     */
    private static Context themedContext(Context context) {
        int overlayResId = dialogTheme(context);
        Context materialContext = MaterialThemeOverlay.wrap(context, null,
                R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        // A resource id of 0 means the attribute was not found, so the Material-wrapped context is
        // used alone.
        return overlayResId != 0 ? new ContextThemeWrapper(materialContext, overlayResId) : materialContext;
    }

    /**
     * Resolves against the unwrapped context and returns 0 when the theme does not define
     * materialAlertDialogTheme.
     */
    private static int dialogTheme(Context context) {
        TypedValue typedAttr = MaterialAttributes.resolve(context, R.attr.materialAlertDialogTheme);
        return typedAttr == null ? 0 : typedAttr.data;
    }

    public MaterialAlertBuilder(Context context) {
        // Both helpers read the original context, so the theme id passed to the base builder is
        // the same overlay that themedContext applied.
        super(themedContext(context), dialogTheme(context));

        Context themeContext = this.P.mContext;
        Resources.Theme theme = themeContext.getTheme();

        TypedArray insetsStyle = themeContext.obtainStyledAttributes(
                null,
                R.styleable.MaterialAlertDialog,
                R.attr.alertDialogStyle,
                R.style.MaterialAlertDialog_MaterialComponents);

        // Indices 0 to 3 are read as bottom, end, start and top, each paired with its own default
        // dimension. The default is used when the style leaves that inset unset.
        int startInset = insetsStyle.getDimensionPixelSize(2, themeContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start));
        int topInset = insetsStyle.getDimensionPixelSize(3, themeContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top));
        int endInset = insetsStyle.getDimensionPixelSize(1, themeContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end));
        int bottomInset = insetsStyle.getDimensionPixelSize(0, themeContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom));

        insetsStyle.recycle();

        // In RTL, start is the right edge, so start and end trade places.
        if (themeContext.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            int i = startInset;
            startInset = endInset;
            endInset = i;
        }

        // Stored as left, top, right, bottom; in RTL, start 24 and end 16 become left 16 and right
        // 24.
        insets = new Rect(startInset, topInset, endInset, bottomInset);

        // The class name only labels the failure raised when colorSurface cannot be resolved from
        // the theme.
        int surfaceColor = MaterialColors.getColor(themeContext, R.attr.colorSurface, MaterialAlertBuilder.class.getCanonicalName());
        int overlay = R.style.MaterialAlertDialog_MaterialComponents;
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(themeContext, null, R.attr.alertDialogStyle, overlay);
        materialShapeDrawable.initializeElevationOverlay(themeContext);
        materialShapeDrawable.setFillColor(ColorStateList.valueOf(surfaceColor));

        TypedValue dialogCornerRadiusAttr = new TypedValue();
        // The radius is applied only when the resolved value is a dimension of zero or more;
        // otherwise the shape keeps the corners from its style.
        theme.resolveAttribute(android.R.attr.dialogCornerRadius, dialogCornerRadiusAttr, true);
        float dialogCornerRadius =
                dialogCornerRadiusAttr.getDimension(this.P.mContext.getResources().getDisplayMetrics());
        if (dialogCornerRadiusAttr.type == TypedValue.TYPE_DIMENSION && dialogCornerRadius >= 0) {
            // withCornerSize gives every corner the theme radius and keeps the rest of the shape
            // model.
            materialShapeDrawable.setShapeAppearanceModel(
                    materialShapeDrawable.drawableState.shapeAppearanceModel.withCornerSize(dialogCornerRadius));
        }

        background = materialShapeDrawable;
    }

    /**
     * The resource-id overloads resolve text through the themed context at call time and return
     * this type, so calls chain.
     */
    public final MaterialAlertBuilder setTitle(int titleId) {
        AlertController.AlertParams p = this.P;
        p.mTitle = p.mContext.getText(titleId);
        return this;
    }

    public final MaterialAlertBuilder setMessage(int messageId) {
        AlertController.AlertParams p = this.P;
        p.mMessage = p.mContext.getText(messageId);
        return this;
    }

    public final MaterialAlertBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        AlertController.AlertParams p = this.P;
        p.mPositiveButtonText = p.mContext.getText(textId);
        this.P.mPositiveButtonListener = listener;
        return this;
    }

    // always hands nulls to the base builder
    @Override
    public final AlertDialog.Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        super.setPositiveButton(null, null);
        return this;
    }

    @Override
    public final AlertDialog.Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        AlertController.AlertParams p = this.P;
        p.mNegativeButtonText = text;
        p.mNegativeButtonListener = listener;
        return this;
    }

    @Override
    public final AlertDialog.Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
        AlertController.AlertParams p = this.P;
        p.mNeutralButtonText = text;
        p.mNeutralButtonListener = listener;
        return this;
    }

    @Override
    public final AlertDialog.Builder setSingleChoiceItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
        AlertController.AlertParams p = this.P;
        p.mItems = items;
        p.mOnClickListener = listener;
        p.mCheckedItem = checkedItem;
        p.mIsSingleChoice = true;
        return this;
    }

    /**
     * checkedItems should hold one flag per entry in items; the array reference itself is stored
     * in P.
     */
    @Override
    public final AlertDialog.Builder setMultiChoiceItems(CharSequence[] items, boolean[] checkedItems, DialogInterface.OnMultiChoiceClickListener listener) {
        AlertController.AlertParams p = this.P;
        p.mItems = items;
        p.mOnCheckboxClickListener = listener;
        p.mCheckedItems = checkedItems;
        p.mIsMultiChoice = true;
        return this;
    }

    // builds the dialog with the inset background and outside touch handling
    @Override
    public final AlertDialog create() {
        // The base builder must create the dialog first, so its window and decor view exist before
        // the background is replaced.
        AlertDialog dialog = super.create();

        final Window window = dialog.getWindow();
        final View decorView = window.getDecorView();

        // A caller-supplied drawable that is not a shape drawable is inset without an elevation
        // change.
        if (background instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable) background).setElevation(decorView.getElevation());
        }

        final Drawable wrappedDrawable =
                new InsetDrawable(
                        background,
                        insets.left,
                        insets.top,
                        insets.right,
                        insets.bottom);

        window.setBackgroundDrawable(wrappedDrawable);

        // The listener gets the same insets, so its hit box lines up with the inset background.
        decorView.setOnTouchListener(new OutsideTouchListener(dialog, insets));

        return dialog;
    }
}
