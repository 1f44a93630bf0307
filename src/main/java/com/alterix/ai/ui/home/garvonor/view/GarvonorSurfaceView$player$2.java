package com.alterix.ai.ui.home.garvonor.view;

import com.google.android.exoplayer2.ExoPlayer;

import kotlin.jvm.functions.Function0;

/**
 * GarvonorSurfacePlayerFactory under the name the view's lazy player is built by.
 */
public final class GarvonorSurfaceView$player$2 implements Function0<ExoPlayer> {
    public final GarvonorSurfacePlayerFactory factory;

    public GarvonorSurfaceView$player$2(GarvonorSurfaceView owner) {
        this.factory = new GarvonorSurfacePlayerFactory(owner);
    }

    @Override
    public ExoPlayer invoke() {
        return factory.invoke();
    }
}
