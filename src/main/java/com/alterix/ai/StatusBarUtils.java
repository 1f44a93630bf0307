package com.alterix.ai;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

/**
 * The status-bar setup of the app's screens.
 */
public final class StatusBarUtils {

    /**
     * Lays the window out behind a transparent status bar. darkIcons picks dark status-bar icons
     * for a light page; the screens then push their top bar down by the status bar's height.
     */
    public static void setTransparentStatusBar(Activity activity, boolean darkIcons) {
        Window window = activity.getWindow();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        window.getDecorView().setSystemUiVisibility(darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
