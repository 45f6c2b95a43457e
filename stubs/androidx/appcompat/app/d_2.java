// Stand-in for androidx's AlertDialog under its shrunk name: the framework AlertDialog, built by
// a_2 from its params (icon c, title d, message f, positive g/h, negative i/j, neutral k/l,
// cancelable m).
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class d_2 extends AlertDialog {
    public d_2(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class a_2 {
        public final AlertController.b_2 a;
        private final int theme;

        public a_2(Context context, int themeResId) {
            a = new AlertController.b_2(context);
            theme = themeResId;
        }

        public d_2 a() {
            d_2 dialog = new d_2(a.a, theme);
            dialog.setIcon(a.c);
            dialog.setTitle(a.d);
            dialog.setMessage(a.f);
            if (a.g != null) dialog.setButton(BUTTON_POSITIVE, a.g, a.h);
            if (a.i != null) dialog.setButton(BUTTON_NEGATIVE, a.i, a.j);
            if (a.k != null) dialog.setButton(BUTTON_NEUTRAL, a.k, a.l);
            dialog.setCancelable(a.m);
            return dialog;
        }

        public d_2 g() {
            d_2 dialog = a();
            dialog.show();
            return dialog;
        }

        /** Multi-choice items. */
        public a_2 b(CharSequence[] items, boolean[] checked, DialogInterface.OnMultiChoiceClickListener listener) {
            a.o = items;
            a.s = checked;
            a.w = listener;
            a.t = true;
            return this;
        }

        /** Negative button. */
        public a_2 c(CharSequence text, DialogInterface.OnClickListener listener) {
            a.i = text;
            a.j = listener;
            return this;
        }

        /** Neutral button. */
        public a_2 d(CharSequence text, DialogInterface.OnClickListener listener) {
            a.k = text;
            a.l = listener;
            return this;
        }

        /** Positive button. */
        public a_2 e(CharSequence text, DialogInterface.OnClickListener listener) {
            a.g = text;
            a.h = listener;
            return this;
        }

        /** Single-choice items. */
        public a_2 f(CharSequence[] items, int checked, DialogInterface.OnClickListener listener) {
            a.o = items;
            a.v = checked;
            a.q = listener;
            a.u = true;
            return this;
        }
    }
}
