/*
 * Sets SELinux to enforcing (1) or permissive (0) through setenforce under su, and toasts the text
 * Shell.run returns.
 */
package settings;

import android.widget.Toast;

import androidx.preference.Preference;

import shell.Shell;

public final class SelinuxChangeListener implements Preference.OnPreferenceChangeListener {

    public final SettingsFragment settings;

    public SelinuxChangeListener(SettingsFragment settings) {
        this.settings = settings;
    }

    @Override
    public final void onPreferenceChange(Object newValue) {
        // The cast requires the preference to report a Boolean value.
        final boolean isEnabled = (boolean) newValue;
        final String command = isEnabled ?
                "su -c setenforce 1" :
                "su -c setenforce 0";
        final String result = Shell.run(command);

        Toast.makeText(settings.getActivity(), result, Toast.LENGTH_SHORT).show();
    }
}
