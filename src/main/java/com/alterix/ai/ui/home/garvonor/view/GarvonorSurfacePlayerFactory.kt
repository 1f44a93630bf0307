package com.alterix.ai.ui.home.garvonor.view

import com.google.android.exoplayer2.ExoPlayer

/**
 * Each call makes a new builder from the owner's activity and builds exactly one player from it.
 */
class GarvonorSurfacePlayerFactory(private val owner: GarvonorSurfaceView): () -> ExoPlayer {
    override fun invoke(): ExoPlayer {
        val builder = ExoPlayer.Builder(owner.activity)
        // A builder may only be built once.
        return builder.build()
    }
}
