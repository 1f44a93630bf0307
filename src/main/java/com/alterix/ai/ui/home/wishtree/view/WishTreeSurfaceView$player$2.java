package com.alterix.ai.ui.home.wishtree.view;

import com.google.android.exoplayer2.ExoPlayer;

import kotlin.jvm.functions.Function0;

/**
 * WishTreeSurfaceViewPlayerFactory under the name the holder's lazy player is built by.
 */
public final class WishTreeSurfaceView$player$2 implements Function0<ExoPlayer> {
    public final WishTreeSurfaceViewPlayerFactory factory;

    public WishTreeSurfaceView$player$2(WishTreePlayerHolder owner) {
        this.factory = new WishTreeSurfaceViewPlayerFactory(owner);
    }

    @Override
    public ExoPlayer invoke() {
        return factory.invoke();
    }
}
