/*
 * Keeps a reference to the garvonor activity and has no methods besides its constructor.
 */
package com.alterix.ai.ui.home.garvonor;

public final class GarvonorShakeListener {
    public final GarvonorActivityAiBuddha activity;

    public GarvonorShakeListener(GarvonorActivityAiBuddha activity) {
        this.activity = activity;
    }
}
