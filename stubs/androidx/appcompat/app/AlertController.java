// Stand-in for androidx's AlertController: AlertParams holds what an alert dialog builder was given.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;

public final class AlertController {
    public static final class AlertParams {
        public final Context mContext;
        public Drawable mIcon;
        public CharSequence mTitle, mMessage, mPositiveButtonText, mNegativeButtonText, mNeutralButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener, mNegativeButtonListener,
                mNeutralButtonListener, mOnClickListener;
        public boolean mCancelable = true;
        public CharSequence[] mItems;
        public boolean[] mCheckedItems;
        public boolean mIsMultiChoice, mIsSingleChoice;
        public int mCheckedItem = -1;
        public DialogInterface.OnMultiChoiceClickListener mOnCheckboxClickListener;

        public AlertParams(Context context) {
            this.mContext = context;
        }
    }
}
