/*
 * Runs two shell commands per change: the first finds the node path and the second writes to it.
 * The toast shows the second command's output.
 */
package settings;

import android.widget.Toast;

import androidx.preference.Preference;

import shell.Shell;

// writes Y or N to the first sysfs node matching *sultan_pid*
public final class PidMapChangeListener implements Preference.OnPreferenceChangeListener {

    public final SettingsFragment settings;

    public PidMapChangeListener(SettingsFragment settings) {
        this.settings = settings;
    }

    @Override
    public final void onPreferenceChange(Object newValue) {
        final boolean isEnabled = (boolean) newValue;
        final String nodeName = "*sultan_pid*";

        final String node = Shell.run(
                "find /sys/ -type f -name '" + nodeName + "' | sed -n '1p' "
        ).trim();
        // Unlike the other sysfs switches, this node is written Y or N rather than 1 or 0.
        final String command = (isEnabled ? "echo 'Y' > " : "echo 'N' > ") + node;
        final String result = Shell.run(command);
        Toast.makeText(settings.getActivity(), result, Toast.LENGTH_SHORT).show();
    }
}
