// Stand-in for androidx's PreferenceManager: the stored preferences, the screen shown and the fragment
// showing it. inflateFromResource() inflates a preference XML and stores the defaults that are missing.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public final class PreferenceManager {
    // Sorted by id, as obtainStyledAttributes needs.
    private static final int[] ATTRS = {android.R.attr.title, android.R.attr.key,
            android.R.attr.summary, android.R.attr.defaultValue};

    public String mSharedPreferencesName;
    public int mSharedPreferencesMode;
    public SharedPreferences mSharedPreferences;
    public PreferenceScreen mPreferenceScreen;
    public PreferenceFragmentCompat mFragment;

    public PreferenceManager(Context context) {
        mSharedPreferencesName = getDefaultSharedPreferencesName(context);
    }

    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return context.getSharedPreferences(getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE);
    }

    public static String getDefaultSharedPreferencesName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    public PreferenceScreen inflateFromResource(Context context, int resId) {
        if (mSharedPreferences == null) mSharedPreferences = context.getSharedPreferences(mSharedPreferencesName, mSharedPreferencesMode);
        PreferenceScreen screen = new PreferenceScreen();
        try (XmlResourceParser parser = context.getResources().getXml(resId)) {
            AttributeSet attrs = Xml.asAttributeSet(parser);
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG || parser.getDepth() == 1) continue;
                TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
                String key = a.getString(1);
                CharSequence title = a.getText(0), summary = a.getText(2);
                String defaultValue = a.getString(3);
                a.recycle();
                // Every nested tag becomes a flat child of the screen, and any tag not ending in
                // SwitchPreference becomes a plain Preference, unlike androidx, which builds each
                // tag's own class and nests children under their category.
                Preference preference = parser.getName().endsWith("SwitchPreference")
                        ? new SwitchPreference(key, title, summary, defaultValue)
                        : new Preference(key, title, summary, defaultValue);
                preference.attach(mSharedPreferences);
                screen.children.add(preference);
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalStateException("Cannot read the preference XML", e);
        }
        return screen;
    }
}
