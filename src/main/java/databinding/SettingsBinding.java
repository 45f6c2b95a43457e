package databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;

import id.solsato.greenforcetweaker.R;

/**
 * The views of res/layout/settings.xml. appBar is the binding of the included app bar, whose
 * root is its layout and which holds the toolbar.
 */
public final class SettingsBinding {
    public final View root;
    /**
     * In the root binding only appBar and blurLayout are set. In the app bar binding only toolbar
     * is set, so read it as binding.appBar.toolbar.
     */
    public final SettingsBinding appBar;
    public final View blurLayout;
    public final MaterialToolbar toolbar;

    private SettingsBinding(View root, SettingsBinding appBar, View blurLayout, MaterialToolbar toolbar) {
        this.root = root;
        this.appBar = appBar;
        this.blurLayout = blurLayout;
        this.toolbar = toolbar;
    }

    public static SettingsBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the caller attaches root, for example through
        // setContentView.
        View root = inflater.inflate(R.layout.settings, null, false);
        View appBar = root.findViewById(R.id.app_bar);
        // The toolbar is looked up inside the app bar view only.
        SettingsBinding appBarBinding = new SettingsBinding(appBar, null, null, (MaterialToolbar) appBar.findViewById(R.id.toolbar));
        return new SettingsBinding(root, appBarBinding, root.findViewById(R.id.blur_layout), null);
    }
}
