package woodfish;

import androidx.lifecycle.MutableLiveData;

import com.alterix.ai.base.activity.BaseViewModel;
import com.alterix.ai.ui.muyu.viewmodel.WoodFishTipEnums;

/**
 * The wood fish's timed tips, as WoodFishTimerTask moves them once a second. A cycle is totalTicks
 * seconds: the 5-second tip at the secondTickMarks, the 10-second tip at the firstTickMarks, and at
 * the end either the 100-taps tip (totalCounts at 100 or more, then counted afresh) or the
 * 30-second tip. The wood fish screen's view model is one.
 */
public abstract class WoodFishTipTimer extends BaseViewModel {
    public final MutableLiveData<Integer> tipLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> totalCounts = new MutableLiveData<>(0);
    /** The taps counted for the 100-taps tip: the total count itself. */
    public final MutableLiveData<Integer> clickCount = totalCounts;
    public int tickCount;
    public boolean isStopped;
    public final int totalTicks = 30;
    public final int[] firstTickMarks = {10, 20};
    public final int[] secondTickMarks = {5};
    public int pendingTipIndex;
    public int pendingTipCount;

    /** Posts the 10-second tip on a firstTickMarks second; true when it did. */
    public boolean tick10TimeNum() {
        return postAt(firstTickMarks, WoodFishTipEnums.WOOD_FISH_10_SECOND_TIP);
    }

    /** Posts the 5-second tip on a secondTickMarks second; true when it did. */
    public boolean tick3TimeOr5Sec() {
        return postAt(secondTickMarks, WoodFishTipEnums.WOOD_FISH_5_SECOND_TIP);
    }

    private boolean postAt(int[] marks, WoodFishTipEnums tip) {
        for (int mark : marks) {
            if (mark == tickCount) {
                tipLiveData.postValue(tip.getTipIndex());
                return true;
            }
        }
        return false;
    }
}
