// Stand-in for androidx's Preference: a row with a title and a summary. A tap calls the click
// listener; SwitchPreference calls the change listener.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

public class Preference {
    /**
     * Unlike androidx, neither listener here receives the Preference or returns a value.
     */
    public interface OnPreferenceChangeListener {
        void onPreferenceChange(Object newValue);
    }

    public interface OnPreferenceClickListener {
        void onPreferenceClick();
    }

    public OnPreferenceChangeListener mOnChangeListener;
    public OnPreferenceClickListener mOnClickListener;
    final String key;
    final CharSequence title, summary;
    final String defaultValue;
    SharedPreferences preferences;
    boolean enabled = true;

    Preference(String key, CharSequence title, CharSequence summary, String defaultValue) {
        this.key = key;
        this.title = title;
        this.summary = summary;
        this.defaultValue = defaultValue;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Binds the preference to the stored values it reads and writes. */
    void attach(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    View row(Context context) {
        TextView row = new TextView(context);
        row.setText(summary == null ? title : title + "\n" + summary);
        row.setEnabled(enabled);
        row.setOnClickListener(v -> {
            if (enabled && mOnClickListener != null) mOnClickListener.onPreferenceClick();
        });
        return row;
    }
}
