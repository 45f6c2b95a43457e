// Stand-in for androidx's ViewCompat under its shrunk names: i_2.i reads a view's elevation.
package g0;

import android.view.View;

public final class x_2 {
    public static final class i_2 {
        public static float i(View view) {
            return view.getElevation();
        }
    }
}
