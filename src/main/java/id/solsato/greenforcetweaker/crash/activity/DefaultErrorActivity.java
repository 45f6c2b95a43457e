package id.solsato.greenforcetweaker.crash.activity;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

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

    public static final int DEFAULT_FLAG;

    @Override
    @SuppressLint("PrivateResource")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.crash_activity);
        Window window = this.getWindow();
        int surfaceColor = this.getColor(R.color.colorSurface);
        SharedPreferences preferences = this.getSharedPreferences("id.solsato.greenforcetweaker_preferences", 0);
        boolean edgeToEdge = preferences.getBoolean("edge_to_edge_enabled", true);
        // With edge-to-edge on (the default), both bars are made transparent (0). Otherwise the
        // theme's bar colors are used, falling back to opaque black.
        int statusBarColor = this.getSharedPreferences("id.solsato.greenforcetweaker_preferences", 0)
                .getBoolean("edge_to_edge_enabled", true) ? 0 : UiUtils.resolveColor(this, android.R.attr.statusBarColor, -16777216);
        int navigationBarColor;
        if (this.getSharedPreferences("id.solsato.greenforcetweaker_preferences", 0).getBoolean("edge_to_edge_enabled", true)) {
            navigationBarColor = 0;
        } else {
            navigationBarColor = UiUtils.resolveColor(this, android.R.attr.navigationBarColor, -16777216);
        }

        boolean lightBackground = UiUtils.isLight(UiUtils.resolveColor(this, android.R.attr.colorBackground, -16777216));
        boolean lightSurface = UiUtils.isLight(surfaceColor);
        // A transparent navigation bar follows the window background
        boolean lightNavigationBar = UiUtils.isLight(navigationBarColor) || (navigationBarColor == 0 && lightBackground);
        View decorView = window.getDecorView();
        // 8192 is SYSTEM_UI_FLAG_LIGHT_STATUS_BAR and 16 is SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        // they request dark icons on a light bar.
        int lightStatusFlag = lightSurface ? 8192 : 0;
        int lightNavigationFlag = lightNavigationBar ? 16 : 0;

        window.setNavigationBarColor(navigationBarColor);
        window.setStatusBarColor(statusBarColor);
        // 768 combines LAYOUT_STABLE (256) and LAYOUT_HIDE_NAVIGATION (512), letting content draw
        // behind the system bars.
        decorView.setSystemUiVisibility((edgeToEdge ? 768 : 0) | lightStatusFlag | lightNavigationFlag);
        Intent intent = this.getIntent();
        Application app = CrashHandler.application;
        ErrorInfo config = (ErrorInfo)intent.getSerializableExtra("id.solsato.greenforcetweaker.EXTRA_CONFIG");
        // The activity cannot choose a restart behavior without the config extra, so it fails fast
        // here.
        Objects.requireNonNull(config);
        if (intent.getStringExtra("id.solsato.greenforcetweaker.EXTRA_STACK_TRACE") != null) {
            StringBuilder stackTrace = new StringBuilder("The previous app process crashed. This is the stack trace of the crash:\n");
            stackTrace.append(intent.getStringExtra("id.solsato.greenforcetweaker.EXTRA_STACK_TRACE"));
            Log.e("CrashActivity", stackTrace.toString());
        }
        ((Button)this.findViewById(R.id.b_restart)).setOnClickListener(config.restartActivityClass != null ? new RestartAppListener(this, config) : new CloseErrorActivityListener(this, config));
        ((Button)this.findViewById(R.id.b_detail)).setOnClickListener(new DetailClickListener(this, 2));
        ImageView errorImage = (ImageView)this.findViewById(R.id.iv_error);
    }

    static {
       DEFAULT_FLAG = 0;
    }
}
