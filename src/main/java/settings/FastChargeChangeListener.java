/*
 * Writes 1 or 0 to the first /sys file whose name matches *fast_charge*, following the switch, and
 * toasts the output of the write.
 */
package settings;

import android.widget.Toast;

import androidx.preference.Preference;

import shell.Shell;

public final class FastChargeChangeListener implements Preference.OnPreferenceChangeListener {

    public final SettingsFragment settings;

    public FastChargeChangeListener(SettingsFragment settings) {
        this.settings = settings;
    }

    @Override
    public final void onPreferenceChange(Object newValue) {
        // newValue must be a Boolean, because the unboxing cast throws otherwise.
        final boolean isEnabled = (boolean) newValue;
        final String nodeName = "*fast_charge*";

        // Only the first path found is used, trimmed so it can serve as the redirect target.
        final String node = Shell.run(
                "find /sys/ -type f -name '" + nodeName + "' | sed -n '1p'"
        ).trim();
        final String command = (isEnabled ? "echo '1' > " : "echo '0' > ") + node;
        final String result = Shell.run(command);
        Toast.makeText(settings.getActivity(), result, Toast.LENGTH_SHORT).show();
    }
}
