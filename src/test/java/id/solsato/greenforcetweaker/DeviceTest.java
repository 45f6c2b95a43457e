/*
 * Base for the Robolectric tests: each test starts with the DEVICE_ROOT directory deleted and
 * recreated and MainShell.cached set to null, as JUnit resets no static field between tests. Tests
 * seed files with write(), run posted work with idle(), and check files with read() and screens
 * with texts().
 */
package id.solsato.greenforcetweaker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import shell.MainShell;

/** Runs the app on an empty device stand-in (stubs/bin, state under DEVICE_ROOT) with root. */
@RunWith(RobolectricTestRunner.class)
public abstract class DeviceTest {
    /**
     * If DEVICE_ROOT is unset, getenv gives null and new File(null) throws NullPointerException
     * while the class initialises, so no test can run.
     */
    static final File DEVICE = new File(System.getenv("DEVICE_ROOT"));

    @Before
    public void emptyDevice() throws IOException {
        delete(DEVICE);
        DEVICE.mkdirs();
        MainShell.cached = null;
    }

    private static void delete(File file) {
        // Children are deleted first, because File.delete leaves a non-empty directory in place;
        // listFiles gives null for a plain file or a missing path, which ends the recursion.
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child);
        file.delete();
    }

    static void write(String path, String content) throws IOException {
        File file = new File(DEVICE, path);
        // Parents are created, so a nested path such as sys/class/power/fast_charge can be written
        // into the empty tree; existing content is replaced.
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), content);
    }

    static String read(String path) throws IOException {
        // Trimmed, so a file holding "0\n" reads as "0".
        return Files.readString(new File(DEVICE, path).toPath()).trim();
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the activity that the manifest's MAIN/LAUNCHER intent names. */
    static Activity launch() throws ClassNotFoundException {
        Intent intent = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    static void idle(long millis) {
        // idleFor moves the main looper's clock forward by millis and runs the tasks that fall
        // due; idle(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The texts that a view and those below it show, one a line. */
    static String texts(View view) {
        // A view that is not VISIBLE drops its whole subtree. Order is pre-order, a view's own
        // text before its children's, so TextViews "Green" then "Force" give "Green\nForce\n".
        if (view.getVisibility() != View.VISIBLE) return "";
        StringBuilder texts = new StringBuilder();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }
}
