/*
 * Click handler that relaunches the app from the crash screen. It builds a fresh-task intent for
 * the configured restart activity, finishes the error screen, starts the intent and then kills the
 * current process.
 */
package crash.ui;

import android.content.Intent;
import android.view.View;

import id.solsato.greenforcetweaker.crash.activity.DefaultErrorActivity;

import java.util.Objects;

import config.ErrorInfo;

public final class RestartAppListener implements View.OnClickListener {
    public final DefaultErrorActivity activity;
    public final ErrorInfo errorInfo;

    public RestartAppListener(DefaultErrorActivity defaultErrorActivity, ErrorInfo errorInfo) {
        this.activity = defaultErrorActivity;
        this.errorInfo = errorInfo;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        Intent intent = new Intent(activity, errorInfo.restartActivityClass);
        // CLEAR_TASK together with NEW_TASK empties any existing task, so the restart begins with
        // an empty back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (intent.getComponent() != null) {
            // These mark the intent as a main launcher entry, the same way the launcher starts the
            // app.
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
        }
        activity.finish();
        // The finishing activity is still a valid context here, because finish only schedules its
        // destruction.
        activity.startActivity(intent);
        CrashHandler.killCurrentProcess();
    }
}
