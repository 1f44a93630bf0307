package com.alterix.ai.ui.home.garvonor;

/**
 * Holds a reference to the activity and adds no behaviour.
 */
public final class GarvonorActivityHolder {
    public final GarvonorActivityAiBuddha activity;

    public GarvonorActivityHolder(GarvonorActivityAiBuddha activity) {
        this.activity = activity;
    }
}
