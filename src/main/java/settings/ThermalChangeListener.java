/*
 * Starts or stops the mi_thermald and thermal-engine services under su, following the switch's new
 * value, and toasts the shell output.
 */
package settings;

import android.widget.Toast;

import androidx.preference.Preference;

import shell.Shell;

public final class ThermalChangeListener implements Preference.OnPreferenceChangeListener {

    public final SettingsFragment settings;

    public ThermalChangeListener(SettingsFragment settings) {
        this.settings = settings;
    }

    @Override
    public final void onPreferenceChange(Object newValue) {
        // newValue is unboxed to a boolean, so the preference must report a Boolean.
        final boolean isEnabled = (boolean) newValue;
        final String command = isEnabled ?
                "su -c start mi_thermald && su -c start thermal-engine" :
                "su -c stop mi_thermald && su -c stop thermal-engine";
        final String result = Shell.run(command);

        Toast.makeText(settings.getActivity(), result, Toast.LENGTH_SHORT).show();
    }
}
