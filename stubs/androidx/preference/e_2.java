// Stand-in for androidx's PreferenceManager under its shrunk name. f and g name the stored
// preferences (c caches them), h is the screen shown and i the fragment showing it. e() inflates
// the app's preference XML and stores the defaults that are missing.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;

import id.solsato.greenforcetweaker.R;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public final class e_2 {
    // Sorted by id, as obtainStyledAttributes needs.
    private static final int[] ATTRS = {android.R.attr.title, android.R.attr.key,
            android.R.attr.summary, android.R.attr.defaultValue};

    public String f;
    public int g;
    public SharedPreferences c;
    public PreferenceScreen h;
    public b_2 i;

    public e_2(Context context) {
        f = b(context);
    }

    public static SharedPreferences a(Context context) {
        return context.getSharedPreferences(b(context), 0);
    }

    public static String b(Context context) {
        return context.getPackageName() + "_preferences";
    }

    public PreferenceScreen e(Context context) {
        if (c == null) c = context.getSharedPreferences(f, g);
        PreferenceScreen screen = new PreferenceScreen();
        try (XmlResourceParser parser = context.getResources().getXml(R.xml.preferences)) {
            AttributeSet attrs = Xml.asAttributeSet(parser);
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG || parser.getDepth() == 1) continue;
                TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
                String key = a.getString(1);
                CharSequence title = a.getText(0), summary = a.getText(2);
                String defaultValue = a.getString(3);
                a.recycle();
                Preference preference = parser.getName().endsWith("SwitchPreference")
                        ? new SwitchPreference(key, title, summary, defaultValue)
                        : new Preference(key, title, summary, defaultValue);
                preference.attach(c);
                screen.children.add(preference);
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalStateException("Cannot read the preference XML", e);
        }
        return screen;
    }
}
