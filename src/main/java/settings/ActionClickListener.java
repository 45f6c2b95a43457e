/*
 * One listener class serves two hosts. Kind 0 treats target as a SettingsFragment and calls its
 * setBlurVisible; any other kind treats it as a MainActivity and hides its binding's blurLayout
 * directly.
 */
package settings;

import android.content.DialogInterface;
import android.view.View;

import id.solsato.greenforcetweaker.ui.activity.MainActivity;

// common click listener for dialog button,
// cancels the dialog and hides the blur overlay of its target
public final class ActionClickListener implements DialogInterface.OnClickListener {

    public final Object target;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // target must match kind, because each branch casts it and a mismatch throws
        // ClassCastException.
        switch (kind) {
            case 0:
                final SettingsFragment settings = (SettingsFragment) target;
                dialog.cancel();
                settings.setBlurVisible(false);
                return;
            default:
                final MainActivity activity = (MainActivity) target;
                dialog.cancel();
                activity.binding.blurLayout.setVisibility(View.GONE);
                return;
        }
    }

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final int kind;
}
