package com.alterix.ai.ui.home.wishtree.view;

import com.google.android.exoplayer2.e_2;
import com.google.android.exoplayer2.w1_2;

public final class WishTreePlaybackListener implements w1_2 {
    public final WishTreePlayerHolder holder;

    public WishTreePlaybackListener(WishTreePlayerHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void v(int playbackState) {
        // Only states 1 and 4 act. Both calls run in this order on the same player; all other
        // states are ignored.
        if (playbackState == 1 || playbackState == 4) {
            WishTreePlayerHolder holder = this.holder;
            ((e_2) holder.getPlayer()).b();
            ((e_2) holder.getPlayer()).a();
        }
    }

}
