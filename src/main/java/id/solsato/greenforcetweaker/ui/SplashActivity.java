/*
 * Splash screen that binds its views by hand and probes the device with shell commands for several
 * kernel features. It saves a support flag and a current state for each feature in the default
 * shared preferences. It then animates the brand text and, after 1.5 s, hands an intent for
 * MainActivity to a disclaimer check. The static initializer sets the main shell defaults when the
 * class loads, before any onCreate probe runs. The final hop uses the cached main shell if there
 * is one, or asks the shell pool for it.
 */
package id.solsato.greenforcetweaker.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.preference.PreferenceManager;

import appcompat.BaseActivity;

import databinding.SplashBinding;

import id.solsato.greenforcetweaker.R;
import id.solsato.greenforcetweaker.ui.activity.MainActivity;
import id.solsato.verncopyright.BlurLayout;

import java.util.concurrent.ExecutorService;

import settings.DisclaimerCheckTask;

import shell.HandlerExecutor;
import shell.MainShell;
import shell.MainThread;
import shell.Shell;
import shell.ShellBuilder;
import shell.ShellRequest;

import shellpool.ShellExecutors;

import shellutil.ShellUtils;

import tasks.CallbackTask;

import uikit.UiUtils;

public class SplashActivity extends BaseActivity {

    /**
     * Set in onCreate only once all five child views are found; null before that.
     */
    public SplashBinding views;
    public SharedPreferences.Editor prefsEditor;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inisialisasi views dan set content view
        View layout = this.getLayoutInflater().inflate(R.layout.splash, null, false);
        // id always holds the view being looked up, so the exception at the end names the first
        // missing one.
        int id = R.id.blursplash;
        BlurLayout blurSplash = (BlurLayout) UiUtils.findChildViewById(layout, R.id.blursplash);
        if (blurSplash != null) {
            id = R.id.tv_pharse1;
            TextView tvPharse1 = (TextView) UiUtils.findChildViewById(layout, R.id.tv_pharse1);
            if (tvPharse1 != null) {
                id = R.id.tv_pharse2;
                TextView tvPharse2 = (TextView) UiUtils.findChildViewById(layout, R.id.tv_pharse2);
                if (tvPharse2 != null) {
                    id = R.id.tv_pharse3;
                    TextView tvPharse3 = (TextView) UiUtils.findChildViewById(layout, R.id.tv_pharse3);
                    if (tvPharse3 != null) {
                        id = R.id.tv_pharse4;
                        TextView tvPharse4 = (TextView) UiUtils.findChildViewById(layout, R.id.tv_pharse4);
                        if (tvPharse4 != null) {
                            // A root of any other layout type would throw ClassCastException here.
                            CoordinatorLayout root = (CoordinatorLayout) layout;
                            this.views = new SplashBinding(root, blurSplash, tvPharse1, tvPharse2, tvPharse3, tvPharse4);
                            this.setContentView(layout);
                            ShellUtils.initActivity(this);
                            // Sembunyikan layout blur
                            this.setBlurVisible(false);

                            // Load state variabel
                            this.prefsEditor = this.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(this), MODE_PRIVATE).edit();
                            // Perintah shell untuk memeriksa dukungan fitur dari device
                            String path;
                            // Prints the path of the first matching sysfs file, or nothing; after
                            // trim, an empty result means the feature is unsupported.
                            String fastChargePath = ShellUtils.exec("find /sys/ -type f -name '*fast_charge*' | sed -n '1p'").trim();
                            if (!fastChargePath.isEmpty()) {
                                // Reads the node as root; the feature counts as enabled when the
                                // content contains a 1 anywhere.
                                String fastCharge = ShellUtils.exec("su -c cat " + fastChargePath);
                                // commit writes synchronously on the main thread, so each key is
                                // stored before the next probe runs.
                                this.prefsEditor.putBoolean(this.getString(R.string.key_fast_charging), fastCharge.contains("1")).commit();
                                this.prefsEditor.putBoolean(this.getString(R.string.key_is_support_fast_charging), true).commit();
                            } else {
                                this.prefsEditor.putBoolean(this.getString(R.string.key_is_support_fast_charging), false).commit();
                            }

                            // This node is read without su, and it counts as enabled unless the
                            // value holds N or n; for example, Y is on and N is off.
                            path = ShellUtils.exec("find /sys/ -type f -name '*sultan_pid*' | sed -n '1p'").trim();
                            if (!path.isEmpty()) {
                                String pidMap = ShellUtils.exec("cat " + path);
                                this.prefsEditor.putBoolean(this.getString(R.string.key_pidmap), !pidMap.contains("N") && !pidMap.contains("n")).commit();
                                this.prefsEditor.putBoolean(this.getString(R.string.key_is_support_pidmap), true).commit();
                            } else {
                                this.prefsEditor.putBoolean(this.getString(R.string.key_is_support_pidmap), false).commit();
                            }

                            path = ShellUtils.exec("find /sys/ -type f -name '*double_tap*' | sed -n '1p'").trim();
                            if (!path.isEmpty()) {
                                String doubleTap = ShellUtils.exec("su -c cat " + path);
                                this.prefsEditor.putBoolean(this.getString(R.string.key_dt2w), doubleTap.contains("1")).commit();
                                this.prefsEditor.putBoolean(this.getString(R.string.key_is_support_dt2w), true).commit();
                            } else {
                                this.prefsEditor.putBoolean(this.getString(R.string.key_is_support_dt2w), false).commit();
                            }

                            // The thermal-engine state comes from system properties; any output
                            // without [stopped] counts as running, including empty output.
                            String thermald = ShellUtils.exec("getprop | grep thermal-engine");
                            this.prefsEditor.putBoolean(this.getString(R.string.key_thermal), !thermald.contains("[stopped]")).commit();
                            this.prefsEditor.putBoolean(this.getString(R.string.key_is_support_thermal), true).commit();
                            // Empty output means no such property, so the support flag set to true
                            // just above is overwritten with false.
                            if (thermald.isEmpty())
                                this.prefsEditor.putBoolean(this.getString(R.string.key_is_support_thermal), false).commit();

                            path = ShellUtils.exec("find /sys/ -type f -name '*throttling*' | sed -n '1p'").trim();
                            if (!path.isEmpty()) {
                                // Trimmed before the check; the state is on when the value
                                // contains a 1.
                                String throttling = ShellUtils.exec("su -c cat " + path).trim();
                                this.prefsEditor.putBoolean(this.getString(R.string.key_gpu_throttle), throttling.contains("1")).commit();
                                this.prefsEditor.putBoolean(this.getString(R.string.key_is_support_gpu_throttle), true).commit();
                            } else {
                                this.prefsEditor.putBoolean(this.getString(R.string.key_is_support_gpu_throttle), false).commit();
                            }

                            String selinux = ShellUtils.exec("getenforce");
                            // Substring match, so Enforcing is on while Permissive and Disabled
                            // are off.
                            this.prefsEditor.putBoolean(this.getString(R.string.key_selinux), selinux.contains("nfor")).commit();

                            // The return skips the missing-view exception below, which is reached
                            // only when a lookup failed.
                            this.showBrandAndNavigate();
                            return;
                        }
                    }
                }
            }
        }

        // getResourceName gives the full resource name for the id that failed.
        String message = "Missing required view with ID: ".concat(layout.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    /**
     * Sets the four brand texts, colors the first green, starts the author blink, and schedules
     * StartRunnable on the main looper.
     */
    public final void showBrandAndNavigate() {
        final Intent intent = new Intent(this, MainActivity.class);

        views.tvPharse1.setText("Green");

        TextView greenText = views.tvPharse1;
        greenText.setTextColor(getColor(R.color.green));

        views.tvPharse2.setText("Force");
        views.tvPharse3.setText("Projects");
        views.tvPharse4.setText(R.string.author);
        View authorView = views.tvPharse4;
        // Fades from 0 to 1 in 500 ms after a 20 ms offset, then reverses without end, so the
        // author text blinks until the activity leaves.
        AlphaAnimation anim = new AlphaAnimation(0.0F, 1.0F);
        anim.setDuration(500L);
        anim.setStartOffset(20L);
        anim.setRepeatMode(AlphaAnimation.REVERSE);
        anim.setRepeatCount(AlphaAnimation.INFINITE);
        authorView.startAnimation(anim);
        Handler handler = new Handler(Looper.getMainLooper());
        // A 1500 ms delay covers about three 500 ms fade passes before navigation starts.
        handler.postDelayed(new StartRunnable(this, intent), 1500L);
    }

    /**
     * Static nested class, so it holds the activity only through the outer field it is given.
     */
    public static final class StartRunnable implements Runnable {
        public final SplashActivity outer;
        public final Intent intent;

        public StartRunnable(SplashActivity outer, Intent intent) {
            this.outer = outer;
            this.intent = intent;
        }

        @Override
        public final void run() {
            // Wraps this runnable and the MainActivity intent; the shell paths below decide where
            // its check runs.
            DisclaimerCheckTask navigationCallback = new DisclaimerCheckTask(this, intent);
            HandlerExecutor mainExecutor = MainThread.executor;
            Shell cachedShell = MainShell.getCached();
            // With a cached shell, the callback runs inline when no main executor exists, or is
            // queued on it through a CallbackTask; without a cached shell, a ShellRequest on the
            // shell pool gets the callback and the main executor.
            if (cachedShell != null) {
                if (mainExecutor == null) {
                    navigationCallback.checkAndProceed();
                } else {
                    mainExecutor.execute(new CallbackTask(navigationCallback, cachedShell, 1));
                }
            } else {
                ExecutorService shellExecutor = ShellExecutors.executor;
                shellExecutor.execute(new ShellRequest(mainExecutor, navigationCallback));
            }
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden blur layer takes no layout space.
     */
    public final void setBlurVisible(boolean visible) {
        this.views.blurSplash.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    static {
        // Sets the main shell defaults at class load. This fails if a main shell is already being
        // built or cached, so no shell may be requested before this class loads.
        // Configure the default shell builder
        ShellBuilder config = new ShellBuilder();
        config.flags = 8;
        config.timeout = 10L;
        // Locks MainShell.class so the check and the assignment happen as one step for any code
        // that locks the same class.
        synchronized (MainShell.class) {
            if (MainShell.initializing || MainShell.getCached() != null)
                throw new IllegalStateException("The main shell was already created");
            MainShell.defaultBuilder = config;
        }
    }
}
