/*
 * Sets up the crash screen. It colors the system bars from the edge-to-edge preference and the
 * theme, logs the crash stack trace from the launching intent when one is present, and wires the
 * restart and detail buttons. The intent must hold an ErrorInfo under CrashHandler.EXTRA_CONFIG,
 * or onCreate throws NullPointerException after the bars are already styled.
 */
package id.solsato.greenforcetweaker.crash.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;

import appcompat.BaseActivity;

import config.ErrorInfo;

import crash.ui.CloseErrorActivityListener;
import crash.ui.CrashHandler;
import crash.ui.RestartAppListener;

import id.solsato.greenforcetweaker.R;

import java.util.Objects;

import listener.DetailClickListener;

import uikit.UiUtils;

/**
 * Shown after a crash; logs the previous stack trace and wires the restart and detail buttons
 * using the ErrorInfo passed in the intent.
 */
public final class DefaultErrorActivity extends BaseActivity {

    @Override
    @SuppressLint("PrivateResource")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.crash_activity);
        Window window = this.getWindow();
        int surfaceColor = this.getColor(R.color.colorSurface);
        SharedPreferences preferences = this.getSharedPreferences("id.solsato.greenforcetweaker_preferences", MODE_PRIVATE);
        // Edge to edge counts as on when the key has never been stored.
        boolean edgeToEdge = preferences.getBoolean("edge_to_edge_enabled", true);
        // Edge to edge gives transparent bars (color 0); otherwise the theme's bar color is used,
        // with black passed as the fallback.
        int statusBarColor = edgeToEdge ? 0 : UiUtils.resolveColor(this, android.R.attr.statusBarColor, Color.BLACK);
        int navigationBarColor;
        if (edgeToEdge) {
            navigationBarColor = 0;
        } else {
            navigationBarColor = UiUtils.resolveColor(this, android.R.attr.navigationBarColor, Color.BLACK);
        }

        boolean lightBackground = UiUtils.isLight(UiUtils.resolveColor(this, android.R.attr.colorBackground, Color.BLACK));
        // The status bar icon tint follows the surface color rather than the status bar color,
        // which may be transparent.
        boolean lightSurface = UiUtils.isLight(surfaceColor);
        // A transparent navigation bar follows the window background
        boolean lightNavigationBar = UiUtils.isLight(navigationBarColor) || (navigationBarColor == 0 && lightBackground);
        View decorView = window.getDecorView();
        // Dark icons on a light bar.
        int lightStatusFlag = lightSurface ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0;
        int lightNavigationFlag = lightNavigationBar ? View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR : 0;

        window.setNavigationBarColor(navigationBarColor);
        window.setStatusBarColor(statusBarColor);
        // Edge to edge, content draws behind the system bars.
        decorView.setSystemUiVisibility((edgeToEdge ? View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION : 0)
                | lightStatusFlag | lightNavigationFlag);
        Intent intent = this.getIntent();
        ErrorInfo config = (ErrorInfo)intent.getSerializableExtra(CrashHandler.EXTRA_CONFIG);
        // Throws when the extra is absent, so the button wiring below never sees a null config.
        Objects.requireNonNull(config);
        if (intent.getStringExtra(CrashHandler.EXTRA_STACK_TRACE) != null) {
            StringBuilder stackTrace = new StringBuilder("The previous app process crashed. This is the stack trace of the crash:\n");
            stackTrace.append(intent.getStringExtra(CrashHandler.EXTRA_STACK_TRACE));
            Log.e("CrashActivity", stackTrace.toString());
        }
        // Uses RestartAppListener when the config names a restart activity class, and
        // CloseErrorActivityListener otherwise.
        this.findViewById(R.id.b_restart).setOnClickListener(config.restartActivityClass != null ? new RestartAppListener(this, config) : new CloseErrorActivityListener(this, config));
        this.findViewById(R.id.b_detail).setOnClickListener(new DetailClickListener(this, 2));
    }
}
