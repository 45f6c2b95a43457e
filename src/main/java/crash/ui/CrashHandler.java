/*
 * Installs a process-wide uncaught exception handler. It turns a crash into a launch of
 * DefaultErrorActivity in a fresh task, carrying the stack trace and the launcher activity to
 * restart, and then kills the process. getErrorDetails later builds the readable report from that
 * intent's stack-trace extra.
 */
package crash.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import config.ErrorInfo;

import id.solsato.greenforcetweaker.crash.activity.DefaultErrorActivity;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Replaces the app with DefaultErrorActivity when an exception is not caught.
 */
public final class CrashHandler {
    public static final String EXTRA_STACK_TRACE = "id.solsato.greenforcetweaker.EXTRA_STACK_TRACE";
    public static final String EXTRA_CONFIG = "id.solsato.greenforcetweaker.EXTRA_CONFIG";

    /**
     * Starts the error screen for an uncaught exception, then kills the process. A crash of the
     * error screen itself goes to the handler that was there before.
     */
    public static void install(Application app) {
        // Captured before it is replaced, so crashes inside the error screen can still reach it.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            StringWriter stackTrace = new StringWriter();
            error.printStackTrace(new PrintWriter(stackTrace));
            // Any frame naming the error activity means the crash screen itself failed, and
            // relaunching it would loop. Such a crash goes to the earlier handler, or nothing
            // happens if there was none.
            if (stackTrace.toString().contains(DefaultErrorActivity.class.getName())) {
                if (previous != null) previous.uncaughtException(thread, error);
                return;
            }
            ErrorInfo config = new ErrorInfo();
            config.restartActivityClass = launcherActivity(app);
            // NEW_TASK is required to start an activity from the application context, and
            // CLEAR_TASK drops the crashed activities from the task.
            app.startActivity(new Intent(app, DefaultErrorActivity.class)
                    .putExtra(EXTRA_STACK_TRACE, stackTrace.toString())
                    .putExtra(EXTRA_CONFIG, config)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            // For ordinary crashes the previous handler is not called; the process is killed
            // instead.
            killCurrentProcess();
        });
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> launcherActivity(Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        try {
            // Gives null when the package has no launch intent or its class cannot be loaded,
            // which leaves restartActivityClass null.
            return launch == null ? null : (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static void killCurrentProcess() {
        Process.killProcess(Process.myPid());
    }

    /** A readable report: the app's version, the device and the stack trace of the crash. */
    public static String getErrorDetails(Context context, Intent intent) {
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back so the report can still be built when the package lookup fails.
            version = "unknown";
        }
        // The trace comes from the intent extra, so a missing extra shows up as the text null.
        return "Build version: " + version + "\n"
                + "Device: " + Build.MANUFACTURER + " " + Build.MODEL + "\n"
                + "Android: " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")\n\n"
                + "Stack trace:\n" + intent.getStringExtra(EXTRA_STACK_TRACE);
    }
}
