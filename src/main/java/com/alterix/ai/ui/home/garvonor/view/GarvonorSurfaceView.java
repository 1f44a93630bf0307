package com.alterix.ai.ui.home.garvonor.view;

import android.net.Uri;
import android.view.SurfaceView;

import androidx.lifecycle.LiveData;

import app.databinding.CardBinding;
import app.databinding.PlayerBuilder;

import checks.Intrinsics;

import com.alterix.ai.RawRes;
import com.alterix.ai.ui.guides.LambdaObserver;
import com.alterix.ai.ui.home.garvonor.GarvonorActivityAiBuddha;
import com.alterix.ai.ui.home.viewmodel.GarvonorViewModel;
import com.google.android.exoplayer2.c1_2;
import com.google.android.exoplayer2.e_2;
import com.google.android.exoplayer2.g0_2;
import com.google.android.exoplayer2.t_2;

import kotlin.Lazy;
import kotlin.LazyKt;

import mediasource.MediaSource;
import mediasource.MediaSourceFactory;

import upstream.RawDataSourceFactory;
import upstream.UriUtils;

/**
 * Plays the lottery animation stages on one SurfaceView. The player is created lazily the first
 * time getPlayer is called.
 */
public final class GarvonorSurfaceView {

    public final GarvonorActivityAiBuddha activity;
    public final GarvonorViewModel viewModel;
    public final SurfaceView surfaceView;
    public boolean playing;
    public final Lazy player$delegate;

    public GarvonorSurfaceView(GarvonorActivityAiBuddha garvonorActivityAiBuddha, CardBinding binding, GarvonorViewModel garvonorViewModel, SurfaceView surfaceView) {
        Intrinsics.checkNotNullParameter(garvonorActivityAiBuddha, "activity");

        this.activity = garvonorActivityAiBuddha;
        this.viewModel = garvonorViewModel;
        this.surfaceView = surfaceView;
        // Stays true until the listener first gets a call with z set, which clears it.
        this.playing = true;
        this.player$delegate = LazyKt.lazy(new GarvonorSurfaceView$player$2(this));

        final GarvonorSurfaceView$1 observer = new GarvonorSurfaceView$1(this);
        garvonorActivityAiBuddha.g.addObserver(observer);

        LiveData garvonorResult = garvonorViewModel.garvonorResult;
        final GarvonorSurfaceView$2 statusObserver = new GarvonorSurfaceView$2(this);
        // The observer is tied to the activity's lifecycle, so it stops getting updates once the
        // activity is destroyed.
        garvonorResult.observe(garvonorActivityAiBuddha, new LambdaObserver(10, statusObserver));
    }

    /**
     * Stages 0 to 3 each load their own raw clip. Any other value does nothing. Stages 2 and 3
     * call y(false) before the new clip is loaded.
     */
    public final void playStage(int stage) {
        SurfaceView garvonorCard = this.surfaceView;
        if (stage == 0) {
            loadRawResource(garvonorCard, RawRes.garvonor_1);
            ((e_2) getPlayer()).b();
            ((e_2) getPlayer()).a();
        } else if (stage == 1) {
            loadRawResource(garvonorCard, RawRes.garvonor_2);
            ((e_2) getPlayer()).b();
            ((e_2) getPlayer()).a();
        } else if (stage == 2) {
            ((g0_2) ((e_2) getPlayer())).y(false);
            loadRawResource(garvonorCard, RawRes.garvonor_3);
            ((e_2) getPlayer()).b();
            ((e_2) getPlayer()).a();
        } else if (stage == 3) {
            ((g0_2) ((e_2) getPlayer())).y(false);
            loadRawResource(garvonorCard, RawRes.garvonor_4);
            ((e_2) getPlayer()).b();
            ((e_2) getPlayer()).a();
        }
    }

    public final void loadRawResource(SurfaceView view, int i) {
        // Resource ids of 0 or less are skipped, and no player call is made for them.
        if (i <= 0) {
            return;
        }
        Uri buildRawResourceUri = UriUtils.buildRawResourceUri(i);
        Intrinsics.checkNotNullExpressionValue(buildRawResourceUri, "buildRawResourceUri(rawId)");
        c1_2 defaultItem = c1_2.p;
        PlayerBuilder builder = new PlayerBuilder();
        builder.uri = buildRawResourceUri;
        c1_2 build = builder.build();
        RawDataSourceFactory rawDataSourceFactory = new RawDataSourceFactory(this.activity);
        MediaSource mediaSource = new MediaSourceFactory(rawDataSourceFactory).createMediaSource(build);
        ((g0_2) getPlayer()).A(view);
        t_2 player = getPlayer();
        // A fresh listener is added on every load, and none is removed here. After three loads,
        // three listeners are registered.
        GarvonorPlayerListener garvonorPlayerListener = new GarvonorPlayerListener(this);
        g0_2 exoPlayer = (g0_2) player;
        exoPlayer.l_2.a(garvonorPlayerListener);
        ((g0_2) getPlayer()).x(mediaSource);
        ((g0_2) getPlayer()).t();
        ((g0_2) getPlayer()).y(false);
    }

    /**
     * The same instance from player$delegate is returned on every call after the first.
     */
    public final t_2 getPlayer() {
        return (t_2) player$delegate.getValue();
    }
}
