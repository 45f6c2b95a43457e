// Stand-in for androidx's AlertController: b_2 holds what an alert dialog builder was given.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;

public final class AlertController {
    public static final class b_2 {
        public final Context a;
        public Drawable c;
        public CharSequence d, f, g, i, k;
        public DialogInterface.OnClickListener h, j, l, q;
        public boolean m = true;
        public CharSequence[] o;
        public boolean[] s;
        public boolean t, u;
        public int v = -1;
        public DialogInterface.OnMultiChoiceClickListener w;

        public b_2(Context context) {
            this.a = context;
        }
    }
}
