package crash.ui;

import android.app.Application;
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
        DefaultErrorActivity defaultErrorActivity = this.activity;
        ErrorInfo errorInfo = this.errorInfo;
        int flag = DefaultErrorActivity.DEFAULT_FLAG;
        Objects.requireNonNull(defaultErrorActivity);
        Application application = CrashHandler.application;
        // The activity to relaunch comes from errorInfo.restartActivityClass.
        Intent intent = new Intent(defaultErrorActivity, errorInfo.restartActivityClass);
        intent.addFlags(270565376);
        if (intent.getComponent() != null) {
            // Main action and launcher category make the relaunch use the same intent shape as a
            // home-screen launch.
            intent.setAction("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.LAUNCHER");
        }
        defaultErrorActivity.finish();
        // The restart is requested before the process is killed.
        defaultErrorActivity.startActivity(intent);
        CrashHandler.killCurrentProcess();
    }
}
