/*
 * Builds the settings screen. onCreatePreferences inflates R.xml.preferences, installs it as the
 * shown screen and makes the SettingsBinding layout the activity's content. It then stores default
 * values once, enables each hardware switch from a stored support flag, and attaches this
 * package's listeners. Each listener keeps this fragment and calls back into setBlurVisible or
 * getActivity. The blur overlay starts hidden, and onDestroyed clears the manager's back-reference
 * set here.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;

import databinding.SettingsBinding;

import id.solsato.greenforcetweaker.R;

public class SettingsFragment extends PreferenceFragmentCompat {

    /**
     * Set in onCreatePreferences; setBlurVisible reads it, so the overlay cannot be toggled before
     * then.
     */
    public SettingsBinding binding;
    /**
     * Default shared preferences, read for the hardware support flags.
     */
    public SharedPreferences preferences;

    /**
     * Clears the back-reference that onCreatePreferences sets, so the manager stops pointing at this
     * fragment.
     */
    @Override
    public final void onDestroyed() {
        // Sets the flag the Fragment lifecycle checks to confirm the callback ran, since super is
        // not called here.
        mCalled = true;
        mPreferenceManager.mFragment = null;
    }

    @Override
    public final void onCreatePreferences(final String rootKey) {
        if (mPreferenceManager == null) {
            throw new RuntimeException(
                    "This should be called after super.onCreate.");
        }
        final PreferenceScreen preferenceScreen = mPreferenceManager.inflateFromResource(getContext(), R.xml.preferences);
        Preference preference;
        // A rootKey selects a nested PreferenceScreen from the inflated tree; a missing key or a
        // preference of another type throws.
        if (rootKey != null) {
            preference = preferenceScreen.findPreference(rootKey);
            if (!(preference instanceof PreferenceScreen)) {
                throw new IllegalArgumentException("Preference object with key " + rootKey
                        + " is not a PreferenceScreen");
            }
        } else {
            preference = preferenceScreen;
        }
        final PreferenceScreen prefScreen = (PreferenceScreen) preference;
        boolean result = false;
        // The screen is swapped only when it differs from the current one; the old screen is
        // detached first, and result records the change.
        if (prefScreen != mPreferenceManager.mPreferenceScreen) {
            if (mPreferenceManager.mPreferenceScreen != null) {
                mPreferenceManager.mPreferenceScreen.onDetached();
            }
            mPreferenceManager.mPreferenceScreen = prefScreen;
            result = true;
        }
        // The handler message is posted only after initialisation and only when none is already
        // pending, so repeated calls do not queue duplicates.
        if (result && prefScreen != null) {
            mHavePrefs = true;
            if (mInitDone && !mHandler.hasMessages(1)) {
                mHandler.obtainMessage(1).sendToTarget();
            }
        }
        // This back-reference is what onDestroyed sets to null again.
        mPreferenceManager.mFragment = this;
        LayoutInflater inflater = mLayoutInflater;
        // Falls back to onGetLayoutInflater(null) when no inflater is cached yet.
        if (inflater == null) {
            inflater = onGetLayoutInflater(null);
        }
        binding = SettingsBinding.inflate(inflater);

        // set toolbar layout
        Resources resources = getResources();
        // SRC_IN keeps the icon's shape and replaces its colour with the green tint.
        Drawable icon = resources.getDrawable(R.drawable.gf_toolbar, null);
        int toolbarTint = getActivity().getColor(R.color.green);
        icon.setColorFilter(toolbarTint, PorterDuff.Mode.SRC_IN);
        binding.appBar.toolbar.setNavigationIcon(icon);
        // The activity's whole content becomes this binding's root, which is why blurLayout is
        // reachable through the binding.
        getActivity().setContentView(binding.root);

        // Include all the default values
        Context context = getActivity();
        String sharedPreferencesName = PreferenceManager.getDefaultSharedPreferencesName(context);
        // A separate private file records whether defaults were written, so the inflation below
        // runs only while that flag is false.
        SharedPreferences defaultValueSp = context.getSharedPreferences("_has_set_default_values", Context.MODE_PRIVATE);
        boolean hasSetDefaultValues = defaultValueSp.getBoolean("_has_set_default_values", false);
        if (!hasSetDefaultValues) {
            // Works like the library's setDefaultValues: inflating through a fresh manager bound
            // to the default file with no cached preferences lets each preference store its XML
            // default.
            PreferenceManager manager = new PreferenceManager(context);
            manager.mSharedPreferencesName = sharedPreferencesName;
            manager.mSharedPreferencesMode = Context.MODE_PRIVATE;
            manager.mSharedPreferences = null;
            manager.inflateFromResource(context, R.xml.preferences);
            defaultValueSp.edit().putBoolean("_has_set_default_values", true).apply();
        }

        // Read after the defaults are stored, so the support flags below can see them.
        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());

        Preference gmsFixPreference = findPreference(getString(R.string.key_gms_fix));
        SwitchPreference gpuThrottlePreference = (SwitchPreference) findPreference(getString(R.string.key_gpu_throttle));
        SwitchPreference thermalPreference = (SwitchPreference) findPreference(getString(R.string.key_thermal));
        SwitchPreference pidMapPreference = (SwitchPreference) findPreference(getString(R.string.key_pidmap));
        SwitchPreference selinuxPreference = (SwitchPreference) findPreference(getString(R.string.key_selinux));
        SwitchPreference fastChargingPreference = (SwitchPreference) findPreference(getString(R.string.key_fast_charging));
        SwitchPreference dt2wPreference = (SwitchPreference) findPreference(getString(R.string.key_dt2w));

        // A missing support key reads as false, so that switch stays disabled; the SELinux switch
        // has no such flag.
        dt2wPreference.setEnabled(preferences.getBoolean(getString(R.string.key_is_support_dt2w), false));
        fastChargingPreference.setEnabled(preferences.getBoolean(getString(R.string.key_is_support_fast_charging), false));
        pidMapPreference.setEnabled(preferences.getBoolean(getString(R.string.key_is_support_pidmap), false));
        gpuThrottlePreference.setEnabled(preferences.getBoolean(getString(R.string.key_is_support_gpu_throttle), false));
        thermalPreference.setEnabled(preferences.getBoolean(getString(R.string.key_is_support_thermal), false));

        // Listeners are assigned to the preference fields directly; each one holds this fragment
        // for its toast or dialog.
        gmsFixPreference.mOnClickListener = new GmsFixDialogListener(this);
        pidMapPreference.mOnChangeListener = new PidMapChangeListener(this);
        gpuThrottlePreference.mOnChangeListener = new ThrottleChangeListener(this);
        fastChargingPreference.mOnChangeListener = new FastChargeChangeListener(this);
        dt2wPreference.mOnChangeListener = new DoubleTapChangeListener(this);
        thermalPreference.mOnChangeListener = new ThermalChangeListener(this);
        selinuxPreference.mOnChangeListener = new SelinuxChangeListener(this);

        // Once binding exists the overlay starts hidden; GmsFixDialogListener shows it, and
        // ActionClickListener kind 0 hides it again.
        setBlurVisible(false);
    }

    public final void setBlurVisible(boolean visible) {
        binding.blurLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
