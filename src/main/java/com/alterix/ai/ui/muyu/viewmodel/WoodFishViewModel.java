package com.alterix.ai.ui.muyu.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.alterix.ai.base.activity.BaseViewModel;

import java.util.Timer;

/**
 * The wood fish's counters and timed tips. The screen's timer runs WoodFishTimerTask once a second;
 * a cycle is totalTicks seconds: the 5-second tip at the secondTickMarks, the 10-second tip at the
 * firstTickMarks, and at the end either the 100-taps tip (totalCounts at 100 or more, then counted
 * afresh) or the 30-second tip.
 */
public final class WoodFishViewModel extends BaseViewModel {
    public Timer timer;
    public int elapsedSeconds;
    public final MutableLiveData<Integer> tipLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> totalCounts = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> dayCounts = new MutableLiveData<>(0);
    /** The taps counted for the 100-taps tip: the total count itself. */
    public final MutableLiveData<Integer> clickCount = totalCounts;
    public int totalClicks;
    public int dayClicks;
    public int tickCount;
    public boolean isStopped;
    public final int totalTicks = 30;
    public final int[] firstTickMarks = {10, 20};
    public final int[] secondTickMarks = {5};
    public int pendingTipIndex;
    public int pendingTipCount;

    /** Posts the 10-second tip on a firstTickMarks second; true when it did. */
    public boolean tick10TimeNum() {
        return postAt(firstTickMarks, WoodFishViewModel$WoodFishTipEnums.WOOD_FISH_10_SECOND_TIP);
    }

    /** Posts the 5-second tip on a secondTickMarks second; true when it did. */
    public boolean tick3TimeOr5Sec() {
        return postAt(secondTickMarks, WoodFishViewModel$WoodFishTipEnums.WOOD_FISH_5_SECOND_TIP);
    }

    private boolean postAt(int[] marks, WoodFishViewModel$WoodFishTipEnums tip) {
        for (int mark : marks) {
            if (mark == tickCount) {
                tipLiveData.postValue(tip.getTipIndex());
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onCleared() {
        if (timer != null) {
            timer.cancel();
        }
    }
}
