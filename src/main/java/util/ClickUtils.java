package util;

/**
 * The app's fast-click guard.
 */
public final class ClickUtils {
    /** Time of the last click that was let through, in ms; 0 before the first. */
    private static long lastClickTime;

    private ClickUtils() {
    }

    /**
     * True when the previous accepted click was less than 500 ms ago, and the caller then ignores
     * this one. Otherwise the click is accepted and its time kept.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 500L) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
