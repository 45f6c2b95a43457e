package settings;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.AlertController;
import androidx.fragment.app.p_2;
import androidx.preference.Preference;

import crash.ui.DialogClickListener;

import dialog.MaterialAlertBuilder;

import id.solsato.greenforcetweaker.R;

/**
 * Shows a confirm dialog for the GMS fix over a blurred backdrop when the preference is clicked.
 */
public final class GmsFixDialogListener implements Preference.e_2 {

    public final SettingsFragment owner;

    public GmsFixDialogListener(SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void a() {
        // The blur is shown first. The No button hides it again through ActionClickListener.
        owner.setBlurVisible(true);

        p_2 activity = owner.j();
        Drawable background = x.a_2.b_2.b(activity, R.drawable.dialog_background);

        MaterialAlertBuilder builder = new MaterialAlertBuilder(owner.j());
        builder.setTitle(R.string.key_gms_fix);
        // Replaces the shape background the constructor built, so a() only wraps this drawable
        // with insets.
        builder.background = background;
        builder.setMessage(R.string.disablegmschimera_summary);
        Resources resources = owner.w();
        AlertController.b_2 params = builder.a;
        // icon, and the dialog is not cancelable
        params.c = y.f_2.a_2.a(resources, R.drawable.ic_wink, null);
        params.m = false;

        builder.setPositiveButton(R.string.yes, new DialogClickListener(owner, 1));

        ActionClickListener cancelListener = new ActionClickListener(owner, 0);
        // The No button is set directly on the params, with text read from the themed context.
        params.i = params.a.getText(R.string.no);
        params.j = cancelListener;

        builder.g();
    }
}
