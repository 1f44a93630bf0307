/*
 * Listens to an ExoPlayer for a SpeakingPlayerHolder. A playback error sets the holder's hasError
 * flag and is logged. When the player becomes idle or ends, playback restarts from the default
 * position, so the clip plays in a loop.
 */
package com.alterix.ai.ui.view;

import android.util.Log;

import app.runtime.KotlinSupport;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

import static com.google.android.exoplayer2.Player.STATE_ENDED;
import static com.google.android.exoplayer2.Player.STATE_IDLE;

public final class PlayerEventListener implements Player.Listener {
    public final SpeakingPlayerHolder holder;
    public PlayerEventListener(SpeakingPlayerHolder holder) {
        super();
        this.holder = holder;
    }
    @Override
    public final void onPlayerError(PlaybackException error) {
        KotlinSupport.checkNotNull(error, "error");
        this.holder.hasError = true;
        Log.d("HomeMonkSpeakingSurfaceView", "onPlayerError : " + error.getMessage());
    }
    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        // Both the idle and ended states restart playback. getPlayer returns the holder's lazily
        // created player and creates it if this is the first access.
        if (playbackState == STATE_IDLE || playbackState == STATE_ENDED) {
            SpeakingPlayerHolder speakingHolder = this.holder;
            speakingHolder.getPlayer().seekToDefaultPosition();
            speakingHolder.getPlayer().play();
        }
    }
}
