package id.solsato.greenforcetweaker.ui.activity;

import android.os.Bundle;
import android.view.View;

import appcompat.BaseActivity;

import crash.ui.DialogClickListener;

import databinding.SettingsBinding;

import dialog.MaterialAlertBuilder;

import id.solsato.greenforcetweaker.R;

import settings.ActionClickListener;
import settings.SettingsFragment;

/**
 * Shows the settings; Back asks before leaving the app.
 */
public class MainActivity extends BaseActivity {

    /**
     * Public; Back replaces it with the fragment's binding.
     */
    public SettingsBinding binding;
    private SettingsFragment settings;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        settings = new SettingsFragment();
        // commit runs the transaction later, not within onCreate.
        getFragmentManager().beginTransaction().add(R.id.settings_container, settings).commit();
    }

    @Override
    public final void onBackPressed() {
        // The fragment put its own settings layout on screen, so its blur is the one shown.
        binding = settings.binding;
        // Shown before the dialog opens, so the veil already covers the screen behind it.
        binding.blurLayout.setVisibility(View.VISIBLE);
        MaterialAlertBuilder builder = new MaterialAlertBuilder(this);
        builder.setTitle(R.string.exit);
        builder.background = getDrawable(R.drawable.dialog_background);
        builder.setMessage(R.string.exit_message);
        builder.setPositiveButton(R.string.yes, new DialogClickListener(this, 3));
        builder.setNegativeButton(getText(R.string.no), new ActionClickListener(this, 1));
        // Not cancelable, so the blur is hidden only through the buttons.
        builder.P.mCancelable = false;
        // super.onBackPressed is never called, so Back alone never finishes the activity; only the
        // dialog's buttons act.
        builder.show();
    }
}
