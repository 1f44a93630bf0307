package com.alterix.ai.ui.view;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.runtime.KotlinSupport;

import com.google.android.exoplayer2.ExoPlayer;

import kotlin.LazyKt;

public final class SpeakingPlayerHolder {
    public final FragmentActivity activity;

    public final kotlin.Lazy player$delegate = LazyKt.lazy(new HomeMonkSpeakingSurfaceViewPlayerProvider(this));
    public boolean hasError;
    public SpeakingPlayerHolder(FragmentActivity activity) {
        KotlinSupport.checkNotNull(activity, "activity");
        this.activity = activity;
        // Adds one observer per holder, so building two holders for one activity registers two.
        this.activity.getLifecycle().addObserver(new HomeMonkSpeakingSurfaceView$1(this));
    }

    public final ExoPlayer getPlayer() {
        return (ExoPlayer) this.player$delegate.getValue();
    }
}

/**
 * The holder's lifecycle observer: it releases the player when the activity is destroyed.
 */
final class HomeMonkSpeakingSurfaceView$1 implements DefaultLifecycleObserver {
    private final HomeMonkSpeakingSurfaceViewObserver observer;

    HomeMonkSpeakingSurfaceView$1(SpeakingPlayerHolder holder) {
        this.observer = new HomeMonkSpeakingSurfaceViewObserver(holder);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        observer.onDestroy(owner);
    }
}
