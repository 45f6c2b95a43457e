/*
 * Launcher callback that decides where the splash screen goes. Without a saved disclaimer
 * acceptance, it shows a non-cancelable disclaimer dialog whose agree button goes to
 * DisclaimerAgreeListener. Once the disclaimer is accepted, it checks for root through a state
 * cached in RootCache. It shows a non-cancelable error dialog when root is known to be absent, and
 * otherwise starts the given intent and finishes the splash activity.
 */
package settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;

import androidx.preference.PreferenceManager;

import crash.ui.DialogClickListener;

import dialog.MaterialAlertBuilder;

import id.solsato.greenforcetweaker.R;
import id.solsato.greenforcetweaker.ui.SplashActivity;

import java.io.File;

import launch.Launcher;

import root.RootCache;

public final class DisclaimerCheckTask implements Launcher.Callback {

    public final SplashActivity.StartRunnable splash;
    public final Intent intent;

    public DisclaimerCheckTask(SplashActivity.StartRunnable splash, Intent intent) {
        this.splash = splash;
        this.intent = intent;
    }

    @Override
    public final void checkAndProceed() {
        // splash.outer is the SplashActivity; the flag is read from the same default file that the
        // agree listener writes.
        final Context context = splash.outer;
        SharedPreferences preferences = context.getSharedPreferences(
                PreferenceManager.getDefaultSharedPreferencesName(context),
                Context.MODE_PRIVATE);
        boolean isDisclaimed = preferences.getBoolean("Disclaimer", false);

        if (!isDisclaimed) {
            SplashActivity parentActivity = splash.outer;

            parentActivity.setBlurVisible(true);

            // This drawable is assigned to builder.background below and overrides the
            // constructor's shape drawable.
            Drawable background = parentActivity.getDrawable(R.drawable.dialog_background);

            MaterialAlertBuilder builder = new MaterialAlertBuilder(parentActivity);
            builder.setTitle(R.string.disclaimer_title);
            builder.P.mCancelable = false;
            builder.background = background;
            String disclaimerMessage = parentActivity.getString(R.string.disclaimer);
            // The message goes into P as a plain String, skipping the resource-id setter.
            builder.P.mMessage = disclaimerMessage;
            builder.setPositiveButton(R.string.agree, new DisclaimerAgreeListener(parentActivity));
            builder.show();
        } else {
            Boolean isRoot;
            // cached root state: negative not checked yet, 0 no su, 1 su binary found, 2 running as root
            synchronized (RootCache.class) {
                // The PATH scan and the state it stores happen under the RootCache class lock, so
                // the result is recorded together with the check.
                int state = RootCache.state;
                isRoot = null;
                // This labeled block lets a found su leave isRoot null: the state becomes 1 and
                // control jumps out before FALSE is set.
                check: {
                    if (state < 0) {
                        // uid 0 means the process already runs as root, so no PATH scan is needed.
                        if (android.os.Process.myUid() != 0) {
                            // Each PATH entry is checked for an executable su file; with PATH
                            // /sbin:/system/bin, /sbin/su is tried and then /system/bin/su,
                            // stopping at the first hit.
                            for (String path : System.getenv("PATH").split(":")) {
                                if (new File(path, "su").canExecute()) {
                                    RootCache.state = 1;
                                    break check;
                                }
                            }
                            RootCache.state = 0;
                            isRoot = Boolean.FALSE;
                        } else {
                            RootCache.state = 2;
                            isRoot = Boolean.TRUE;
                        }
                    } else if (state == 0) {
                        isRoot = Boolean.FALSE;
                    } else if (state == 2) {
                        isRoot = Boolean.TRUE;
                    }
                }
            }
            // Only a known "no root" stops here; a found su binary (state 1) goes on.
            if (Boolean.FALSE.equals(isRoot)) {
                SplashActivity dialogActivity = splash.outer;
                dialogActivity.setBlurVisible(true);

                Drawable background = dialogActivity.getDrawable(R.drawable.dialog_background);

                MaterialAlertBuilder builder = new MaterialAlertBuilder(dialogActivity);
                builder.setTitle(R.string.error_title);
                builder.background = background;
                builder.setMessage(R.string.need_root_message);
                builder.setPositiveButton(R.string.exit, new DialogClickListener(dialogActivity, 2));
                builder.P.mCancelable = false;
                builder.show();
            } else {
                // Finishing after the start removes the splash activity, so going back does not
                // return to it.
                splash.outer.startActivity(intent);
                splash.outer.finish();
            }
        }
    }
}
