/*
 * Gives one activity a single ExoPlayer that is created on first use, plus a hasError flag that
 * PlayerEventListener sets. The constructor registers a lifecycle observer on the activity, so the
 * activity's destroy event reaches a SpeakingPlayerObserver built with this holder.
 */
package com.alterix.ai.ui.view;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.runtime.KotlinSupport;

import com.google.android.exoplayer2.ExoPlayer;

import kotlin.LazyKt;

public final class SpeakingPlayerHolder {
    public final FragmentActivity activity;

    /**
     * SpeakingPlayerProvider receives this holder and supplies the player the first time getPlayer
     * reads the lazy value. Later calls return that same instance.
     */
    public final kotlin.Lazy playerLazy = LazyKt.lazy(new SpeakingPlayerProvider(this));
    public boolean hasError;
    public SpeakingPlayerHolder(FragmentActivity activity) {
        KotlinSupport.checkNotNull(activity, "activity");
        this.activity = activity;
        this.activity.getLifecycle().addObserver(new PlayerReleaseObserver(this));
    }

    public final ExoPlayer getPlayer() {
        return (ExoPlayer) this.playerLazy.getValue();
    }
}

/**
 * The holder's lifecycle observer: it releases the player when the activity is destroyed.
 */
final class PlayerReleaseObserver implements DefaultLifecycleObserver {
    private final SpeakingPlayerObserver observer;

    PlayerReleaseObserver(SpeakingPlayerHolder holder) {
        // The wrapped observer is created once per holder, and every onDestroy call is forwarded
        // to it unchanged.
        this.observer = new SpeakingPlayerObserver(holder);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        observer.onDestroy(owner);
    }
}
