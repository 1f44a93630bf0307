package androidx.core.widget;

import android.view.WindowManager;

/**
 * Lets the window's content reach into the display cutout along the short edges.
 */
public final class s_2 {

    public static void t(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
