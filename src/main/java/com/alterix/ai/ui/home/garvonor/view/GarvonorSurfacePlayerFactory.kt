package com.alterix.ai.ui.home.garvonor.view

import com.google.android.exoplayer2.ExoPlayer.Builder as s_2
import com.google.android.exoplayer2.ExoPlayer as t_2

/**
 * Each call makes a new builder from the owner's activity and builds exactly one player from it.
 */
class GarvonorSurfacePlayerFactory(private val owner: GarvonorSurfaceView): () -> t_2 {
    override fun invoke(): t_2 {
        val builder = s_2(owner.activity)
        // A builder may only be built once.
        return builder.build()
    }
}
