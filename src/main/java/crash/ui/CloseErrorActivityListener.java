/*
 * Click handler that closes the error screen and then ends the whole process through the crash
 * handler.
 */
package crash.ui;

import android.view.View;

import id.solsato.greenforcetweaker.crash.activity.DefaultErrorActivity;

import java.util.Objects;

import config.ErrorInfo;

public final class CloseErrorActivityListener implements View.OnClickListener {
    public final DefaultErrorActivity activity;
    public final ErrorInfo errorInfo;

    public CloseErrorActivityListener(DefaultErrorActivity defaultErrorActivity, ErrorInfo errorInfo) {
        this.activity = defaultErrorActivity;
        this.errorInfo = errorInfo;
    }

    @Override
    public final void onClick(View view) {
        // Both checks throw NullPointerException before anything closes.
        Objects.requireNonNull(activity);
        Objects.requireNonNull(errorInfo);
        activity.finish();
        // This runs after finish, so the close is requested before the process dies.
        CrashHandler.killCurrentProcess();
    }
}
