/*
 * Clicking the GMS fix preference shows the fragment's blur overlay and opens a confirmation
 * dialog with an icon, the disablegmschimera summary as message, and yes and no buttons. Yes goes
 * to DialogClickListener with code 1. No uses ActionClickListener kind 0, which cancels the dialog
 * and hides the overlay again.
 */
package settings;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.AlertController;
import androidx.preference.Preference;

import crash.ui.DialogClickListener;

import dialog.MaterialAlertBuilder;

import id.solsato.greenforcetweaker.R;

public final class GmsFixDialogListener implements Preference.OnPreferenceClickListener {

    public final SettingsFragment owner;

    public GmsFixDialogListener(SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onPreferenceClick() {
        owner.setBlurVisible(true);

        Activity activity = owner.getActivity();
        Drawable background = activity.getDrawable(R.drawable.dialog_background);

        MaterialAlertBuilder builder = new MaterialAlertBuilder(owner.getActivity());
        builder.setTitle(R.string.key_gms_fix);
        // Replaces the shape background the constructor built, so create() only wraps this drawable
        // with insets.
        builder.background = background;
        builder.setMessage(R.string.disablegmschimera_summary);
        Resources resources = owner.getResources();
        AlertController.AlertParams params = builder.P;
        // icon, and the dialog is not cancelable
        params.mIcon = resources.getDrawable(R.drawable.ic_wink, null);
        params.mCancelable = false;

        // The resource-id overload resolves the text and stores the listener in P.
        builder.setPositiveButton(R.string.yes, new DialogClickListener(owner, 1));

        ActionClickListener cancelListener = new ActionClickListener(owner, 0);
        // The negative button is written straight into params with the resolved string, as
        // setNegativeButton would store it.
        params.mNegativeButtonText = params.mContext.getText(R.string.no);
        params.mNegativeButtonListener = cancelListener;

        builder.show();
    }
}
