package com.alterix.ai.ui.home.garvonor;

/**
 * The draw screen's result observer; the delayed task opens the info dialog through it.
 */
public final class GarvonorActivityAiBuddha$initObserve$1 {

    public static void showInfoDialog(GarvonorActivityAiBuddha activity) {
        activity.showInfoDialog();
    }
}
