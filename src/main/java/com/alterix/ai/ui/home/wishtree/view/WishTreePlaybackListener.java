package com.alterix.ai.ui.home.wishtree.view;

import com.google.android.exoplayer2.Player;

public final class WishTreePlaybackListener implements Player.Listener {
    public final WishTreePlayerHolder holder;

    public WishTreePlaybackListener(WishTreePlayerHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        // Only the idle and ended states act. Both calls run in this order on the same player; all other
        // states are ignored.
        if (playbackState == Player.STATE_IDLE || playbackState == Player.STATE_ENDED) {
            WishTreePlayerHolder holder = this.holder;
            holder.getPlayer().seekToDefaultPosition();
            holder.getPlayer().play();
        }
    }

}
