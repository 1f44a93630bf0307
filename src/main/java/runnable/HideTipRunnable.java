package runnable;

import android.view.View;

import com.alterix.ai.ui.muyu.WoodFishActivityAiBuddha;

/**
 * Hides the wood fish's tip bubble, unless the screen is gone by then.
 */
public final class HideTipRunnable implements Runnable {
    public final WoodFishActivityAiBuddha activity;
    public final int kind;

    public HideTipRunnable(WoodFishActivityAiBuddha activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (activity.binding != null) {
            activity.binding.tipLayout.setVisibility(View.GONE);
        }
    }
}
