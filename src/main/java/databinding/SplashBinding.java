/*
 * Plain holder for the splash layout's root, its blur layer and four text views. The caller fills
 * every field through the constructor.
 */
package databinding;

import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import id.solsato.verncopyright.BlurLayout;

/**
 * The views of res/layout/splash.xml.
 */
public final class SplashBinding {
    public final CoordinatorLayout root;
    public final BlurLayout blurSplash;
    /**
     * The four phrase text views, stored in the order they are passed in.
     */
    public final TextView tvPharse1, tvPharse2, tvPharse3, tvPharse4;

    public SplashBinding(CoordinatorLayout root, BlurLayout blurSplash, TextView tvPharse1,
            TextView tvPharse2, TextView tvPharse3, TextView tvPharse4) {
        this.root = root;
        this.blurSplash = blurSplash;
        this.tvPharse1 = tvPharse1;
        this.tvPharse2 = tvPharse2;
        this.tvPharse3 = tvPharse3;
        this.tvPharse4 = tvPharse4;
    }
}
