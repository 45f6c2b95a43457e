// Stand-in for androidx's Preference: a row with a title and a summary. A tap calls the click
// listener g; f is the change listener that SwitchPreference calls; z(boolean) enables the row.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

public class Preference {
    public interface d_2 {
        void a(Object newValue);
    }

    public interface e_2 {
        void a();
    }

    public d_2 f;
    public e_2 g;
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

    public final void z(boolean enabled) {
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
            if (enabled && g != null) g.a();
        });
        return row;
    }
}
