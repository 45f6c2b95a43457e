// Stand-in for androidx's SwitchPreference: a stored boolean shown as a switch. A tap hands the new
// value to the change listener, then stores it.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Switch;

/**
 * Shows its row as a bare framework Switch bearing only the title; unlike androidx, the summary
 * passed in is never displayed.
 */
public class SwitchPreference extends Preference {
    SwitchPreference(String key, CharSequence title, CharSequence summary, String defaultValue) {
        super(key, title, summary, defaultValue);
    }

    boolean checked() {
        return preferences.getBoolean(key, Boolean.parseBoolean(defaultValue));
    }

    @Override
    void attach(SharedPreferences preferences) {
        super.attach(preferences);
        if (defaultValue != null && !preferences.contains(key)) {
            preferences.edit().putBoolean(key, Boolean.parseBoolean(defaultValue)).apply();
        }
    }

    @Override
    View row(Context context) {
        Switch row = new Switch(context);
        row.setText(title);
        row.setChecked(checked());
        row.setEnabled(enabled);
        row.setOnClickListener(v -> {
            if (enabled) {
                boolean newValue = !checked();
                if (mOnChangeListener != null) mOnChangeListener.onPreferenceChange(newValue);
                preferences.edit().putBoolean(key, newValue).apply();
            }
            row.setChecked(checked());
        });
        return row;
    }
}
