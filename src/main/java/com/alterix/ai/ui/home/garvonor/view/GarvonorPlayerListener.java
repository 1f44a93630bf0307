package com.alterix.ai.ui.home.garvonor.view;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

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
        Log.d("GarvonorSurfaceView", String.valueOf("onPlayerError : " + error.getMessage()));
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean z, int i) {
        // playing starts true in GarvonorSurfaceView and is cleared here, so this restart runs at
        // most once per view.
        GarvonorSurfaceView garvonorSurfaceView = surfaceView;
        // The first time playback is requested, restart it from the default position.
        if (garvonorSurfaceView.playing && z) {
            garvonorSurfaceView.playing = false;
            garvonorSurfaceView.getPlayer().seekToDefaultPosition();
            garvonorSurfaceView.getPlayer().play();
        }
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        // Stage 2 plays only when the state is 1 or 4 and the lottery result is 2. A null result
        // does nothing.
        if (i == 1 || i == 4) {
            GarvonorSurfaceView garvonorSurfaceView = surfaceView;
            Integer num = (Integer) garvonorSurfaceView.viewModel.garvonorResult.getValue();
            if (num != null && num.intValue() == 2) {
                garvonorSurfaceView.playStage(2);
            }
        }
    }
}
