// Stand-in for androidx's ContextThemeWrapper under its shrunk name: the framework one.
package h;

import android.content.Context;
import android.view.ContextThemeWrapper;

public class c extends ContextThemeWrapper {
    public c(Context base, int themeResId) {
        super(base, themeResId);
    }
}
