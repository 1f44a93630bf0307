/*
 * Builds a fresh ExoPlayer from the holder's activity on every invoke call.
 */
package com.alterix.ai.ui.view

import com.google.android.exoplayer2.ExoPlayer

class SpeakingPlayerProvider(
    private val holder: SpeakingPlayerHolder,
) : () -> ExoPlayer {
    override fun invoke(): ExoPlayer = ExoPlayer.Builder(holder.activity).build()
}
