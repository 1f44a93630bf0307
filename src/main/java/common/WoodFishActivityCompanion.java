package common;

import android.app.Activity;

import com.alterix.ai.ui.home.garvonor.GarvonorMyRecordsActivityAiBuddha;

/**
 * The companion objects' one class, as the garvonor records screen declares its own;
 * kind tells whose it is (9: the garvonor records screen).
 */
public final class WoodFishActivityCompanion extends activitycompanion.WoodFishActivityCompanion {

    public WoodFishActivityCompanion(int kind, int marker) {
        super(kind, marker);
    }

    /** Opens the garvonor records screen. */
    public final void start(Activity activity) {
        GarvonorMyRecordsActivityAiBuddha.start(activity);
    }
}
