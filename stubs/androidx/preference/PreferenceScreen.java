// Stand-in for androidx's PreferenceScreen: the preferences inflated from the app's XML.
package androidx.preference;

import java.util.ArrayList;
import java.util.List;

public final class PreferenceScreen extends Preference {
    final List<Preference> children = new ArrayList<>();

    PreferenceScreen() {
        super(null, null, null, null);
    }

    /** The preference with this key, or null. */
    public Preference findPreference(CharSequence key) {
        for (Preference child : children) {
            if (key.equals(child.key)) return child;
        }
        return null;
    }

    /** Detaches the screen: its preferences no longer call their listeners. */
    public void onDetached() {
        // Unlike androidx, this clears the children's listeners.
        for (Preference child : children) {
            child.mOnChangeListener = null;
            child.mOnClickListener = null;
        }
    }
}
