// Stand-in for Material's styleable table under its shrunk name: N is MaterialAlertDialog's
// background insets (bottom, end, start, top).
package s;

import id.solsato.greenforcetweaker.R;

public final class d_2 {
    public static final int[] N = R.styleable.MaterialAlertDialog;
}
