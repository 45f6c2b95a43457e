/*
 * Click handler for the crash screen's Details button. It builds an alert whose message is the
 * full error report for the activity's own launch intent, with a Close button and a Copy button.
 */
package listener;

import android.view.View;

import crash.ui.CrashHandler;
import crash.ui.DialogClickListener;

import dialog.MaterialAlertBuilder;

import id.solsato.greenforcetweaker.R;
import id.solsato.greenforcetweaker.crash.activity.DefaultErrorActivity;

/**
 * The crash screen's Details button: a dialog with the error report, Close and Copy.
 */
public final class DetailClickListener implements View.OnClickListener {
    public final DefaultErrorActivity activity;
    public final int kind;

    public DetailClickListener(DefaultErrorActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        MaterialAlertBuilder builder = new MaterialAlertBuilder(activity);
        builder.setTitle(R.string.details);
        // Read from the activity's launch intent, so the report shows the stack trace that
        // CrashHandler placed there.
        builder.P.mMessage = CrashHandler.getErrorDetails(activity, activity.getIntent());
        builder.setPositiveButton(R.string.close, null);
        builder.setNeutralButton(activity.getText(R.string.copy), new DialogClickListener(activity, 0));
        builder.show();
    }
}
