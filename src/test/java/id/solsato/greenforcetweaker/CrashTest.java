/*
 * Robolectric tests of the crash path. An exception thrown on a real thread must make the
 * installed handler start DefaultErrorActivity with the trace and kill the process, and the
 * screen's Restart button must then relaunch the launcher activity. A crash whose trace names the
 * error screen must go to the handler that was set before the app's own. Without a restart class,
 * Restart must only finish the screen and kill the process, and Details must show the report and
 * copy it.
 */
package id.solsato.greenforcetweaker;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;

import config.ErrorInfo;

import crash.ui.CrashHandler;

import id.solsato.greenforcetweaker.crash.activity.DefaultErrorActivity;
import id.solsato.greenforcetweaker.ui.SplashActivity;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An uncaught exception opens the crash screen, and its buttons. */
public class CrashTest extends DeviceTest {
    /**
     * Throws on a separate thread so the default uncaught handler runs. It then joins that thread
     * and returns the next activity the application started, or null if none was started.
     */
    static Intent crash(Throwable error) throws InterruptedException {
        Thread thread = new Thread(() -> {
            // Checked exceptions are wrapped because a Runnable cannot throw them.
            throw error instanceof RuntimeException ? (RuntimeException) error : new RuntimeException(error);
        });
        thread.start();
        thread.join();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void crashOpensErrorScreenWhoseRestartRelaunchesTheApp() throws Exception {
        Intent intent = crash(new IllegalStateException("boom"));
        assertEquals(DefaultErrorActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra(CrashHandler.EXTRA_STACK_TRACE).contains("IllegalStateException: boom"));
        // Robolectric only records the kill. Clearing the record lets the later check see the kill
        // caused by Restart.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        ShadowProcess.clearKilledProcesses();

        Activity screen = Robolectric.buildActivity(DefaultErrorActivity.class, intent).setup().get();
        screen.findViewById(R.id.b_restart).performClick();
        Intent restart = shadowOf(screen).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(Intent.ACTION_MAIN, restart.getAction());
        assertTrue(restart.hasCategory(Intent.CATEGORY_LAUNCHER));
        assertTrue(screen.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void crashOfTheErrorScreenGoesToThePreviousHandler() throws Exception {
        AtomicReference<Throwable> previous = new AtomicReference<>();
        // This handler becomes the previous one because running Application.onCreate again is
        // expected to install the crash handler on top of it.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> previous.set(error));
        RuntimeEnvironment.getApplication().onCreate();
        RuntimeException error = new RuntimeException("in the error screen");
        // A frame naming DefaultErrorActivity puts its class name into the printed trace, which is
        // the test CrashHandler uses to pass the crash on.
        error.setStackTrace(new StackTraceElement[] {
                new StackTraceElement(DefaultErrorActivity.class.getName(), "onCreate", null, 1)});
        // No activity may be started in this case, and the original error object must reach the
        // earlier handler.
        assertNull(crash(error));
        assertSame(error, previous.get());
    }

    @Test
    public void withoutRestartActivityTheButtonClosesAndDetailsCopyTheReport() {
        Intent intent = new Intent(context(), DefaultErrorActivity.class)
                .putExtra(CrashHandler.EXTRA_STACK_TRACE, "java.lang.Error: trace")
                .putExtra(CrashHandler.EXTRA_CONFIG, new ErrorInfo());
        Activity screen = Robolectric.buildActivity(DefaultErrorActivity.class, intent).setup().get();

        screen.findViewById(R.id.b_detail).performClick();
        String shown = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(shown, shown.contains("Stack trace:\njava.lang.Error: trace"));
        SplashTest.click(DialogInterface.BUTTON_NEUTRAL);
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Application.CLIPBOARD_SERVICE);
        // The clipboard must hold exactly the text that getErrorDetails builds for this intent.
        assertEquals(CrashHandler.getErrorDetails(screen, intent), clipboard.getPrimaryClip().getItemAt(0).getText());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.b_restart).performClick();
        assertTrue(screen.isFinishing());
        // With no restart class nothing is started, yet the screen still finishes and the process
        // is still killed.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
