package com.alterix.ai.ui.muyu.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.Timer;

import woodfish.WoodFishTipTimer;

/**
 * The wood fish's counters and, through WoodFishTipTimer, its timed tips. The screen's timer runs
 * WoodFishTimerTask on this once a second.
 */
public final class WoodFishViewModel extends WoodFishTipTimer {
    public Timer timer;
    public int elapsedSeconds;
    public final MutableLiveData<Integer> dayCounts = new MutableLiveData<>(0);
    public int totalClicks;
    public int dayClicks;

    @Override
    protected void onCleared() {
        if (timer != null) {
            timer.cancel();
        }
    }
}
