/*
 * Runs one periodic tick for one of two targets, chosen by taskType. Type 0 marks a PcmRecorder as
 * having a level update pending. Every other type advances a WoodFishTipTimer, sharing its tick
 * count, stop flag and pending-tip fields with that timer's own tip methods, and restarts the
 * cycle after totalTicks.
 */
package app.speech;

import androidx.lifecycle.MutableLiveData;

import com.alterix.ai.ui.muyu.viewmodel.WoodFishViewModel;
import com.alterix.ai.ui.muyu.viewmodel.WoodFishTipEnums;

import java.util.TimerTask;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Intrinsics;
import woodfish.WoodFishTipTimer;

public final class WoodFishTimerTask extends TimerTask {

    public final int taskType;
    public final Object target;

    public WoodFishTimerTask(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        int taskType = this.taskType;
        Object target = this.target;
        switch (taskType) {
            // Only raises the flag; no other recorder state changes on this tick.
            case 0:
                ((PcmRecorder) target).levelPending = true;
                break;
            default:
                WoodFishTipTimer tipTimer = (WoodFishTipTimer) target;
                // The count is raised before any check, so the first run after a reset is tick 1.
                int tickCount = tipTimer.tickCount + 1;
                tipTimer.tickCount = tickCount;
                boolean isStopped = tipTimer.isStopped;
                int totalTicks = tipTimer.totalTicks;
                if (!isStopped) {
                    if (ArraysKt.contains(tipTimer.firstTickMarks, tickCount)) {
                        tipTimer.tick10TimeNum();
                    } else if (ArraysKt.contains(tipTimer.secondTickMarks, tickCount)) {
                        if (!tipTimer.tick10TimeNum()) {
                            tipTimer.tick3TimeOr5Sec();
                        }
                    } else if (tickCount == totalTicks && !tipTimer.tick10TimeNum() && !tipTimer.tick3TimeOr5Sec()) {
                        MutableLiveData<Integer> clickCount = tipTimer.clickCount;
                        Integer num = clickCount.getValue();
                        Intrinsics.checkNotNull(num);
                        // For example, 120 clicks posts the hundred-click tip and resets the count
                        // to 0, while 40 clicks posts the thirty-second tip unless the timer is
                        // stopped; a null click count makes the check throw.
                        boolean reachedHundred = num.intValue() >= 100;
                        MutableLiveData<Integer> tipLiveData = tipTimer.tipLiveData;
                        if (reachedHundred) {
                            tipLiveData.postValue(WoodFishTipEnums.WOOD_FISH_CLICK_100_NUMS_TIP.getTipIndex());
                            clickCount.postValue(0);
                        } else {
                            reachedHundred = false;
                        }
                        // Reads the isStopped field again, not the copy taken before the tip calls
                        // above.
                        if (!reachedHundred && !tipTimer.isStopped) {
                            tipLiveData.postValue(WoodFishTipEnums.WOOD_FISH_30_SECOND_TIP.getTipIndex());
                        }
                    }
                }
                // The reset happens even when the timer was stopped. With totalTicks 30, the
                // thirtieth run clears the count and the stop flag, so the next run is tick 1 of a
                // fresh cycle.
                if (tipTimer.tickCount == totalTicks) {
                    tipTimer.tickCount = 0;
                    tipTimer.isStopped = false;
                    tipTimer.pendingTipIndex = 0;
                    tipTimer.pendingTipCount = 0;
                    break;
                }
                break;
        }
    }
}
