/*
 * Plays one of four raw video clips on a SurfaceView through an ExoPlayer that is built lazily on
 * first use. playStage picks the clip for a stage. loadRawResource puts that clip into the player
 * and leaves it paused, then playStage seeks to the default position and plays. The first load
 * registers a GarvonorPlayerListener, which reads and clears the playing flag and reads
 * garvonorResult, so the player, that flag and the view model are shared by the two classes. The
 * constructor also attaches a lifecycle observer to the activity and subscribes to garvonorResult.
 */
package com.alterix.ai.ui.home.garvonor.view;

import android.net.Uri;
import android.view.SurfaceView;

import androidx.lifecycle.LiveData;

import app.databinding.CardBinding;

import kotlin.jvm.internal.Intrinsics;

import com.alterix.ai.RawRes;
import com.alterix.ai.ui.guides.LambdaObserver;
import com.alterix.ai.ui.home.garvonor.GarvonorActivityAiBuddha;
import com.alterix.ai.ui.home.garvonor.GarvonorDelayedTask;
import com.alterix.ai.ui.home.viewmodel.GarvonorViewModel;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;

public final class GarvonorSurfaceView {

    public final GarvonorActivityAiBuddha activity;
    public final GarvonorViewModel viewModel;
    public final SurfaceView surfaceView;
    /**
     * Set to true in the constructor and cleared by GarvonorPlayerListener the first time
     * playWhenReady turns true. That listener's extra seek-and-play therefore runs at most once
     * for this view.
     */
    public boolean playing;
    /**
     * No player exists until getPlayer is first called, which runs GarvonorSurfacePlayerFactory
     * with this view.
     */
    public final Lazy lazyPlayer;
    /**
     * Stays null until the first loadRawResource call that gets past the rawId check.
     */
    public GarvonorPlayerListener playerListener;

    public GarvonorSurfaceView(GarvonorActivityAiBuddha garvonorActivityAiBuddha, CardBinding binding, GarvonorViewModel garvonorViewModel, SurfaceView surfaceView) {
        Intrinsics.checkNotNullParameter(garvonorActivityAiBuddha, "activity");

        this.activity = garvonorActivityAiBuddha;
        this.viewModel = garvonorViewModel;
        this.surfaceView = surfaceView;
        this.playing = true;
        this.lazyPlayer = LazyKt.lazy(new GarvonorSurfacePlayerFactory(this));

        final GarvonorSurfaceViewObserver observer = new GarvonorSurfaceViewObserver(this);
        garvonorActivityAiBuddha.getLifecycle().addObserver(observer);

        LiveData garvonorResult = garvonorViewModel.garvonorResult;
        final Function1 statusObserver = new GarvonorSurfaceViewStepListener(this);
        // The activity is passed as lifecycle owner, so LiveData delivers updates only while the
        // activity is at least started and drops the observer when the activity is destroyed.
        garvonorResult.observe(garvonorActivityAiBuddha, new LambdaObserver(10, statusObserver));
    }

    /**
     * Stages 0 to 3 map to garvonor_1 to garvonor_4, and any other value does nothing. Example:
     * playStage(2) clears playWhenReady, loads garvonor_3, seeks and calls play(). That call sets
     * playWhenReady to true, which reaches GarvonorPlayerListener. If playing is still true, the
     * listener seeks and plays once more.
     */
    public final void playStage(int stage) {
        SurfaceView garvonorCard = this.surfaceView;
        if (stage == 0) {
            loadRawResource(garvonorCard, RawRes.garvonor_1);
            getPlayer().seekToDefaultPosition();
            getPlayer().play();
        } else if (stage == 1) {
            loadRawResource(garvonorCard, RawRes.garvonor_2);
            getPlayer().seekToDefaultPosition();
            getPlayer().play();
        } else if (stage == 2) {
            // Stages 2 and 3 pause the current clip before the source is replaced. Stages 0 and 1
            // rely only on the pause inside loadRawResource.
            getPlayer().setPlayWhenReady(false);
            loadRawResource(garvonorCard, RawRes.garvonor_3);
            getPlayer().seekToDefaultPosition();
            getPlayer().play();
        } else if (stage == 3) {
            getPlayer().setPlayWhenReady(false);
            loadRawResource(garvonorCard, RawRes.garvonor_4);
            getPlayer().seekToDefaultPosition();
            getPlayer().play();
        }
    }

    /**
     * A rawId of zero or below returns before the player is touched, so the old clip stays loaded.
     * Otherwise the raw resource URI becomes a progressive media source read through a
     * DefaultDataSource built from the activity.
     */
    public final void loadRawResource(SurfaceView view, int rawId) {
        if (rawId <= 0) {
            return;
        }
        Uri rawUri = RawResourceDataSource.buildRawResourceUri(rawId);
        Intrinsics.checkNotNullExpressionValue(rawUri, "buildRawResourceUri(rawId)");
        MediaItem mediaItem = MediaItem.fromUri(rawUri);
        DefaultDataSource.Factory rawDataSourceFactory = new DefaultDataSource.Factory(this.activity);
        MediaSource mediaSource = new ProgressiveMediaSource.Factory(rawDataSourceFactory).createMediaSource(mediaItem);
        getPlayer().setVideoSurfaceView(view);
        ExoPlayer player = getPlayer();
        // The listener is added with the first load only, so each player event reaches it once.
        if (playerListener == null) {
            playerListener = new GarvonorPlayerListener(this);
            player.addListener(playerListener);
        }
        // Replaces any clip loaded before, and prepare starts loading the new one.
        getPlayer().setMediaSource(mediaSource);
        getPlayer().prepare();
        // Leaves the player paused, so callers must call play() themselves, as playStage does.
        getPlayer().setPlayWhenReady(false);
    }

    /**
     * The same instance from lazyPlayer is returned on every call after the first.
     */
    public final ExoPlayer getPlayer() {
        return (ExoPlayer) lazyPlayer.getValue();
    }

    /**
     * The shaking clip follows the start clip: garvonorResult 1 becomes 2.
     */
    public final void startAnimation() {
        new GarvonorDelayedTask(activity, 2).run();
    }
}
