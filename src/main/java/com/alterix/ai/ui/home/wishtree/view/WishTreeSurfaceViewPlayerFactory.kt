package com.alterix.ai.ui.home.wishtree.view

import com.google.android.exoplayer2.ExoPlayer

class WishTreeSurfaceViewPlayerFactory(private val holder: WishTreePlayerHolder) : () -> ExoPlayer {
    /**
     * Each call builds a new Builder from the holder's activity, then returns a new ExoPlayer.
     */
    override fun invoke(): ExoPlayer = with(ExoPlayer.Builder(holder.activity))
    {
        build()
    }
}
