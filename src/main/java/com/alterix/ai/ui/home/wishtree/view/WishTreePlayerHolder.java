/*
 * Holds the wish tree activity and an ExoPlayer that WishTreeSurfaceViewPlayerFactory creates,
 * with this holder passed in, on the first getPlayer call. It also registers a
 * WishTreePlayerReleaser on the activity's lifecycle. The binding and view model arguments are not
 * kept.
 */
package com.alterix.ai.ui.home.wishtree.view;

import databinding.ActivityWishTreeBinding;
import com.alterix.ai.ui.home.viewmodel.WishTreeViewModel;
import com.alterix.ai.ui.home.wishtree.WishTreeActivityAiBuddha;
import com.google.android.exoplayer2.ExoPlayer;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class WishTreePlayerHolder {



    public final WishTreeActivityAiBuddha activity;
    private final Lazy<ExoPlayer> player;

    public WishTreePlayerHolder(WishTreeActivityAiBuddha activity,
                                ActivityWishTreeBinding binding,
                                WishTreeViewModel wishTreeViewModel) {
        this.activity = activity;
        this.player = LazyKt.lazy(new WishTreeSurfaceViewPlayerFactory(this));
        WishTreePlayerReleaser observer = new WishTreePlayerReleaser(this);
        activity.getLifecycle().addObserver(observer);
    }

    /**
     * Every call returns the same lazily created player instance.
     */
    public final ExoPlayer getPlayer() {
        return player.getValue();
    }

}
