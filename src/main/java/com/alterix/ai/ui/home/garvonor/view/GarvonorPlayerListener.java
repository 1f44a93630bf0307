package com.alterix.ai.ui.home.garvonor.view;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

import static com.google.android.exoplayer2.Player.STATE_ENDED;
import static com.google.android.exoplayer2.Player.STATE_IDLE;

/**
 * Player callbacks for one GarvonorSurfaceView. loadRawResource creates and registers it with the
 * first load.
 */
public final class GarvonorPlayerListener implements Player.Listener {

    public final GarvonorSurfaceView surfaceView;

    public GarvonorPlayerListener(GarvonorSurfaceView garvonorSurfaceView) {
        this.surfaceView = garvonorSurfaceView;
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        Log.d("GarvonorSurfaceView", "onPlayerError : " + error.getMessage());
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        // playing starts true in GarvonorSurfaceView and is cleared here, so this restart runs at
        // most once per view.
        GarvonorSurfaceView garvonorSurfaceView = surfaceView;
        // The first time playback is requested, restart it from the default position.
        if (garvonorSurfaceView.playing && playWhenReady) {
            garvonorSurfaceView.playing = false;
            garvonorSurfaceView.getPlayer().seekToDefaultPosition();
            garvonorSurfaceView.getPlayer().play();
        }
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        // Stage 2 plays only if the player is idle or ended and the result is 2. A null result
        // does nothing.
        if (playbackState == STATE_IDLE || playbackState == STATE_ENDED) {
            GarvonorSurfaceView garvonorSurfaceView = surfaceView;
            Integer num = (Integer) garvonorSurfaceView.viewModel.garvonorResult.getValue();
            if (num != null && num.intValue() == 2) {
                garvonorSurfaceView.playStage(2);
            }
        }
    }
}
