// Stand-in for androidx's PreferenceFragmentCompat, on the framework Fragment. mHavePrefs is set once
// a screen is set, mInitDone once the view exists; mHandler's message 1 shows the manager's screen as
// rows. onCreatePreferences(rootKey) runs on create, onDestroyed() (which sets mCalled) on destroy.
package androidx.preference;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class PreferenceFragmentCompat extends Fragment {
    public PreferenceManager mPreferenceManager;
    public LayoutInflater mLayoutInflater;
    public boolean mCalled, mHavePrefs, mInitDone;
    public final Handler mHandler = new Handler(Looper.getMainLooper(), message -> {
        showRows();
        return true;
    });
    private LinearLayout rows;

    public abstract void onCreatePreferences(String rootKey);

    public void onDestroyed() {
        mCalled = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPreferenceManager = new PreferenceManager(getActivity());
        // rootKey is always null here. androidx takes it from the fragment's arguments.
        onCreatePreferences(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mLayoutInflater = inflater;
        rows = new LinearLayout(getActivity());
        rows.setOrientation(LinearLayout.VERTICAL);
        mInitDone = true;
        if (mHavePrefs) showRows();
        return rows;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        onDestroyed();
    }

    private void showRows() {
        rows.removeAllViews();
        for (Preference preference : mPreferenceManager.mPreferenceScreen.children) {
            rows.addView(preference.row(getActivity()));
        }
    }

    public final Preference findPreference(CharSequence key) {
        return mPreferenceManager.mPreferenceScreen.findPreference(key);
    }
}
