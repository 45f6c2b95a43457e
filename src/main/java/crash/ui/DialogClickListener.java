/*
 * One dialog click listener is shared by several screens, and kind picks both the action and the
 * type that target is cast to. It can copy crash details to the clipboard, disable a Google Play
 * services component through a shell command and show the output, finish the splash screen, or
 * close the main task's activities. A target of the wrong type for its kind throws
 * ClassCastException on click.
 */
package crash.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import shell.Shell;

import id.solsato.greenforcetweaker.crash.activity.DefaultErrorActivity;
import id.solsato.greenforcetweaker.ui.SplashActivity;
import id.solsato.greenforcetweaker.ui.activity.MainActivity;

import java.util.Objects;

import settings.SettingsFragment;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    // 0 copies the error details, 1 disables the GMS intent service, 2 closes the splash screen, otherwise exits the app.
    public final int kind;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // Any kind other than 0, 1 or 2, including negatives, takes the main-activity branch.
        switch (this.kind) {
            case 0:
                DefaultErrorActivity defaultErrorActivity = (DefaultErrorActivity) this.target;
                String formatStackTrace = CrashHandler.getErrorDetails(defaultErrorActivity, defaultErrorActivity.getIntent());
                ClipboardManager clipboardManager = (ClipboardManager) defaultErrorActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                // getSystemService can return null. In that case nothing is copied and no toast
                // appears.
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("Error Information", formatStackTrace));
                    Toast.makeText(defaultErrorActivity, "Copied", Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            case 1:
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                Objects.requireNonNull(settingsFragment);
                // The command's returned text becomes the toast message, so the user sees its
                // result.
                String out = Shell.run("pm disable com.google.android.gms/.chimera.GmsIntentOperationService");
                dialog.cancel();
                settingsFragment.setBlurVisible(false);
                Toast.makeText(settingsFragment.getActivity(), out, Toast.LENGTH_SHORT).show();
                return;
            case 2:
                SplashActivity splashActivity = (SplashActivity) this.target;
                splashActivity.finish();
                return;
            default:
                MainActivity mainActivity = (MainActivity) this.target;
                // finishAffinity closes this activity and those below it in the current task with
                // the same affinity.
                mainActivity.finishAffinity();
                return;
        }
    }
}
