package com.alterix.ai.ui.view;

import androidx.fragment.app.FragmentActivity;

import app.runtime.KotlinSupport;

import com.google.android.exoplayer2.t_2;

import kotlin.d_2;

public final class SpeakingPlayerHolder {
    public final FragmentActivity activity;

    public final kotlin.b_2 player = d_2.c(new HomeMonkSpeakingSurfaceView$player$2(this));
    public boolean hasError;
    public SpeakingPlayerHolder(FragmentActivity activity) {
        KotlinSupport.checkNotNull(activity, "activity");
        this.activity = activity;
        // Adds one observer per holder, so building two holders for one activity registers two.
        this.activity.getLifecycle().addObserver(new HomeMonkSpeakingSurfaceView$1(this));
    }

    public final t_2 getPlayer() {
        return (t_2) this.player.getValue();
    }
}
