/*
 * Shows a tip layout with a pulsing icon for five seconds. startPulse makes the layout visible and
 * scales the image on both axes in a repeating 1.0 to 1.2 to 1.0 cycle. Five seconds later it runs
 * two tasks on the main thread: a ViewTask on the layout and a cancel of the animation. Each start
 * time is recorded in the static lastPulseTime.
 */
package com.alterix.ai.ui.home;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import kotlin.jvm.internal.Intrinsics;
import com.alterix.ai.base.utils.MainThreadUtils;
import databinding.FragmentHomeBinding;
import tasks.ViewTask;

public final class HomeRightTipViewManager {
    /**
     * Static, so every instance shares one start time, overwritten with wall-clock milliseconds on
     * each startPulse call.
     */
    public static long lastPulseTime;
    public final FragmentHomeBinding binding;
    public static final String[] WOOD_FISH_TIPS = {"冥想", "打坐", "禅修", "平静", "木鱼", "正念"};
    public static final String[] GARVONOR_TIPS = {"求签", "抽签", "占卜", "卜卦", "算卦"};
    public static final String[] BOOK_TIPS = {"哲理", "智慧", "佛法", "佛经", "经文"};
    public static final String[] WISH_TREE_TIPS = {"祝福", "祈福", "祈愿", "倾诉", "祝愿"};

    /**
     * homeFragment is null-checked but not stored; only binding is kept.
     */
    public HomeRightTipViewManager(HomeFragment homeFragment, FragmentHomeBinding binding) {
        Intrinsics.checkNotNullParameter(homeFragment, "homeFragment");
        this.binding = binding;
    }

    public static void startPulse(RelativeLayout relativeLayout, ImageView imageView) {
        lastPulseTime = System.currentTimeMillis();
        relativeLayout.setVisibility(0);
        AnimatorSet animatorSet = new AnimatorSet();
        ValueAnimator ofFloat = ObjectAnimator.ofFloat(imageView, "scaleX", 1.0f, 1.2f, 1.0f);
        ValueAnimator ofFloat2 = ObjectAnimator.ofFloat(imageView, "scaleY", 1.0f, 1.2f, 1.0f);
        ofFloat.setRepeatCount(-1);
        ofFloat2.setRepeatCount(-1);
        animatorSet.play(ofFloat).with(ofFloat2);
        // The duration set on the AnimatorSet applies to both animators, so one cycle takes 1000
        // ms and about five cycles run before the 5000 ms cancel.
        animatorSet.setDuration(1000L).start();
        MainThreadUtils.postDelayed(new ViewTask(relativeLayout, 3), 5000L);
        // The pulse repeats without end, so it stops with the tip.
        MainThreadUtils.postDelayed(animatorSet::cancel, 5000L);
    }
}
