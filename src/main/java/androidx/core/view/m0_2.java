package androidx.core.view;

import android.os.VibrationEffect;

/**
 * The app's vibration: one 200 ms pulse at the default strength.
 */
public final class m0_2 {

    public static VibrationEffect m() {
        return VibrationEffect.createOneShot(200L, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
