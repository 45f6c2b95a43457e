// Stand-in for androidx's PreferenceFragmentCompat under its shrunk name, on the framework Fragment.
// U is its manager, K a cached inflater, D set once destroyed, W once a screen is set, X once the
// view exists; Z's message 1 shows the screen U.h as rows. h0(rootKey) runs on create, G() on destroy.
package androidx.preference;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class b_2 extends Fragment {
    public e_2 U;
    public LayoutInflater K;
    public boolean D, W, X;
    public final Handler Z = new Handler(Looper.getMainLooper(), message -> {
        showRows();
        return true;
    });
    private LinearLayout rows;

    public abstract void h0(String rootKey);

    public void G() {
        D = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        U = new e_2(getActivity());
        h0(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        K = inflater;
        rows = new LinearLayout(getActivity());
        rows.setOrientation(LinearLayout.VERTICAL);
        X = true;
        if (W) showRows();
        return rows;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        G();
    }

    private void showRows() {
        rows.removeAllViews();
        for (Preference preference : U.h.children) {
            rows.addView(preference.row(getActivity()));
        }
    }

    public final Preference findPreference(CharSequence key) {
        return U.h.E(key);
    }
}
