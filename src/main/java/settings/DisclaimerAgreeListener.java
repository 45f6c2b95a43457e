/*
 * Records that the user accepted the disclaimer and moves the splash screen on. It saves true
 * under "Disclaimer" in the app's default preferences file, hides the blur overlay, then calls
 * showBrandAndNavigate.
 */
package settings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import id.solsato.greenforcetweaker.ui.SplashActivity;

public final class DisclaimerAgreeListener implements DialogInterface.OnClickListener {

    public final SplashActivity activity;

    public DisclaimerAgreeListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Context context = this.activity;
        String sharedPreferencesName = PreferenceManager.getDefaultSharedPreferencesName(context);
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                sharedPreferencesName, Context.MODE_PRIVATE);
        // DisclaimerCheckTask reads this key from the same file, so later launches skip the
        // dialog; apply() writes in the background.
        sharedPreferences.edit().putBoolean("Disclaimer", true).apply();
        activity.setBlurVisible(false);

        activity.showBrandAndNavigate();
    }
}
