/*
 * Routes clicks on the wood fish screen through one listener whose type code picks the action.
 * Type 0 spins the settings icon and opens settings once the spin ends, and every other type
 * closes the screen.
 */
package com.alterix.ai.ui.muyu;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;


import databinding.WoodFishBinding;

import com.alterix.ai.base.utils.MainThreadUtils;
import kotlin.jvm.internal.Intrinsics;

public final class WoodFishActivityClickListener implements View.OnClickListener {

    /**
     * Action selector fixed at construction: 0 means the settings icon, and any other value closes
     * the activity.
     */
    public final int type;

    public final WoodFishActivityAiBuddha activity;

    public WoodFishActivityClickListener(WoodFishActivityAiBuddha woodFishActivityAiBuddha, int i) {
        this.type = i;
        this.activity = woodFishActivityAiBuddha;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        WoodFishActivityAiBuddha woodFishActivityAiBuddha = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(woodFishActivityAiBuddha, "this$0");
                // Taps that isFastClick reports as too quick are ignored, so no second rotation or
                // delayed open starts from them.
                if (!util.ClickUtils.isFastClick()) {
                    WoodFishBinding binding = woodFishActivityAiBuddha.binding;
                    Intrinsics.checkNotNull(binding);
                    ImageView imageView = binding.ivSetting;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivWoodFishSetting");
                    OpenWoodFishSettingAction listener = new OpenWoodFishSettingAction(woodFishActivityAiBuddha);
                    // The icon turns from 0 to 45 degrees over 400 ms.
                    ObjectAnimator.ofFloat(imageView, View.ROTATION, 0.0f, 45.0f).setDuration(400L).start();
                    // The post delay equals the animator duration, so the delayed task runs once
                    // the icon has reached 45 degrees rather than mid-spin.
                    MainThreadUtils.postDelayed(new WoodFishDelayedTask(listener, 9, imageView), 400L);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(woodFishActivityAiBuddha, "this$0");
                woodFishActivityAiBuddha.finish();
                return;
        }
    }
}

