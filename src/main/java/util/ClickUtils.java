package util;

import android.os.SystemClock;

/**
 * Tells a double tap from a tap: a click within 500 ms of the last one is fast.
 */
public final class ClickUtils {
    private static long lastClickTime;

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < 500L;
        lastClickTime = now;
        return fast;
    }
}
