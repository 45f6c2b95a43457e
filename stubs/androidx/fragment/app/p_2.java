// Stand-in for androidx's FragmentActivity under its shrunk name: a plain framework Activity.
package androidx.fragment.app;

import android.app.Activity;

public class p_2 extends Activity {
}
