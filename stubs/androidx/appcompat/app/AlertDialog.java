// Stand-in for androidx's AlertDialog: the framework AlertDialog, built by Builder from its params
// (icon, title, message, the three buttons and whether it can be cancelled).
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog extends android.app.AlertDialog {
    public AlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        public final AlertController.AlertParams P;
        private final int theme;

        public Builder(Context context, int themeResId) {
            P = new AlertController.AlertParams(context);
            theme = themeResId;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(P.mContext, theme);
            dialog.setIcon(P.mIcon);
            dialog.setTitle(P.mTitle);
            dialog.setMessage(P.mMessage);
            if (P.mPositiveButtonText != null) dialog.setButton(BUTTON_POSITIVE, P.mPositiveButtonText, P.mPositiveButtonListener);
            if (P.mNegativeButtonText != null) dialog.setButton(BUTTON_NEGATIVE, P.mNegativeButtonText, P.mNegativeButtonListener);
            if (P.mNeutralButtonText != null) dialog.setButton(BUTTON_NEUTRAL, P.mNeutralButtonText, P.mNeutralButtonListener);
            dialog.setCancelable(P.mCancelable);
            return dialog;
        }

        public AlertDialog show() {
            AlertDialog dialog = create();
            dialog.show();
            return dialog;
        }

        /**
         * The items, flags and listener only land in P, and create() never reads them, so no list
         * appears, unlike androidx, whose dialog shows the items as a check-box list.
         */
        public Builder setMultiChoiceItems(CharSequence[] items, boolean[] checkedItems, DialogInterface.OnMultiChoiceClickListener listener) {
            P.mItems = items;
            P.mCheckedItems = checkedItems;
            P.mOnCheckboxClickListener = listener;
            P.mIsMultiChoice = true;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            P.mNegativeButtonText = text;
            P.mNegativeButtonListener = listener;
            return this;
        }

        public Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
            P.mNeutralButtonText = text;
            P.mNeutralButtonListener = listener;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            P.mPositiveButtonText = text;
            P.mPositiveButtonListener = listener;
            return this;
        }

        /**
         * These are ignored too, unlike androidx, which shows a radio list with checkedItem
         * selected.
         */
        public Builder setSingleChoiceItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
            P.mItems = items;
            P.mCheckedItem = checkedItem;
            P.mOnClickListener = listener;
            P.mIsSingleChoice = true;
            return this;
        }
    }
}
