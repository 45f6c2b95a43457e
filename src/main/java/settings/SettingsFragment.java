package settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;

import com.google.android.material.appbar.MaterialToolbar;

import databinding.SettingsBinding;

import id.solsato.greenforcetweaker.R;
import id.solsato.verncopyright.BlurLayout;

public class SettingsFragment extends androidx.preference.b_2 {

    public static final int ZERO = 0;
    public SettingsBinding binding;
    public SharedPreferences preferences;

    /**
     * Clears the back-reference that h0 sets, so the manager stops pointing at this fragment.
     */
    @Override
    public final void G() {
        D = true;
        U.i = null;
    }

    @Override
    public final void h0(final String rootKey) {
        // The preference manager exists only after onCreate, so there is nothing to inflate into
        // before then.
        if (U == null) {
            throw new RuntimeException(
                    "This should be called after super.onCreate.");
        }
        final PreferenceScreen preferenceScreen = U.e(getContext());
        Preference preference;
        // A non-null rootKey must name a nested PreferenceScreen. A null key uses the whole
        // inflated hierarchy.
        if (rootKey != null) {
            preference = preferenceScreen.E(rootKey);
            if (!(preference instanceof PreferenceScreen)) {
                throw new IllegalArgumentException("Preference object with key " + rootKey
                        + " is not a PreferenceScreen");
            }
        } else {
            preference = preferenceScreen;
        }
        final PreferenceScreen prefScreen = (PreferenceScreen) preference;
        boolean result = false;
        // Only a different screen replaces the current one, and the old one is detached first.
        if (prefScreen != U.h) {
            if (U.h != null) {
                U.h.s();
            }
            U.h = prefScreen;
            result = true;
        }
        if (result && prefScreen != null) {
            W = true;
            // At most one message 1 is queued, so repeated calls do not stack duplicate rebinds.
            if (X && !Z.hasMessages(1)) {
                Z.obtainMessage(1).sendToTarget();
            }
        }
        U.i = this;
        LayoutInflater inflater = K;
        // Falls back to onGetLayoutInflater(null) when no inflater is cached yet.
        if (inflater == null) {
            inflater = onGetLayoutInflater(null);
        }
        binding = SettingsBinding.inflate(inflater);

        // set toolbar layout
        Resources resources = getResources();
        Drawable icon = resources.getDrawable(R.drawable.gf_toolbar, null);
        int toolint = getActivity().getColor(R.color.green);
        icon.setColorFilter(toolint, PorterDuff.Mode.SRC_IN);
        ((MaterialToolbar) ((SettingsBinding) binding.appBar).toolbar).setNavigationIcon(icon);
        // The fragment replaces the activity's content view with its own binding root.
        getActivity().setContentView((CoordinatorLayout) binding.root);

        // Include all the default values
        Context context = getActivity();
        String sharedPreferencesName = androidx.preference.e_2.b(context);
        // This flag ensures XML defaults are written only once, so later user choices are not
        // reset on each launch.
        SharedPreferences defaultValueSp = context.getSharedPreferences("_has_set_default_values", 0);
        boolean isPreferential = defaultValueSp.getBoolean("_has_set_default_values", false);
        if (!isPreferential) {
            androidx.preference.e_2 manager = new androidx.preference.e_2(context);
            manager.f = sharedPreferencesName;
            manager.g = 0;
            manager.c = null;
            manager.e(context);
            // The flag is stored only after the defaults are written.
            defaultValueSp.edit().putBoolean("_has_set_default_values", true).apply();
        }

        preferences = androidx.preference.e_2.a(getActivity());
        preferences.edit();

        Preference gmsFixPreference = findPreference(getString(R.string.key_gms_fix));
        SwitchPreference gpuThrottlePreference = (SwitchPreference) findPreference(getString(R.string.key_gpu_throttle));
        SwitchPreference thermalPreference = (SwitchPreference) findPreference(getString(R.string.key_thermal));
        SwitchPreference pidMapPreference = (SwitchPreference) findPreference(getString(R.string.key_pidmap));
        SwitchPreference selinuxPreference = (SwitchPreference) findPreference(getString(R.string.key_selinux));
        SwitchPreference fastChargingPreference = (SwitchPreference) findPreference(getString(R.string.key_fast_charging));
        SwitchPreference dt2wPreference = (SwitchPreference) findPreference(getString(R.string.key_dt2w));

        // Each switch follows a stored support flag, and a missing flag reads as false.
        dt2wPreference.z(preferences.getBoolean(getString(R.string.key_is_support_dt2w), false));
        fastChargingPreference.z(preferences.getBoolean(getString(R.string.key_is_support_fast_charging), false));
        pidMapPreference.z(preferences.getBoolean(getString(R.string.key_is_support_pidmap), false));
        gpuThrottlePreference.z(preferences.getBoolean(getString(R.string.key_is_support_gpu_throttle), false));
        thermalPreference.z(preferences.getBoolean(getString(R.string.key_is_support_thermal), false));

        // The GMS fix entry reacts to clicks, while the switches run a shell write when their
        // value changes.
        gmsFixPreference.g = new GmsFixDialogListener(this);
        pidMapPreference.f = new PidMapChangeListener(this);
        gpuThrottlePreference.f = new ThrottleChangeListener(this);
        fastChargingPreference.f = new FastChargeChangeListener(this);
        dt2wPreference.f = new DoubleTapChangeListener(this);
        thermalPreference.f = new ThermalChangeListener(this);
        selinuxPreference.f = new SelinuxChangeListener(this);

        // The blur starts hidden. Dialogs show it and their button listeners hide it.
        setBlurVisible(false);
    }

    public final void setBlurVisible(boolean b) {
        ((BlurLayout) binding.blurLayout).setVisibility(b ? View.VISIBLE : View.GONE);
    }
}
