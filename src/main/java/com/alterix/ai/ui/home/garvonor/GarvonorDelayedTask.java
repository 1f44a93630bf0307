/*
 * Delayed runnable that acts on the garvonor activity and branches on the taskType given at
 * construction. The background branch does nothing once the activity is finishing or destroyed,
 * because the delay can outlast the screen. The default branch writes garvonorResult only when its
 * value is exactly 1, so running it early or twice changes nothing.
 */
package com.alterix.ai.ui.home.garvonor;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.CardBinding;

import com.alterix.ai.ColorRes;
import com.alterix.ai.ui.home.viewmodel.GarvonorViewModel;

/**
 * Runnable posted with a delay. taskType 0 shows the info dialog, 1 clears the background, and any
 * other value advances garvonorResult.
 */
public final class GarvonorDelayedTask implements Runnable {
    public final GarvonorActivityAiBuddha activity;
    public final int taskType;

    public GarvonorDelayedTask(GarvonorActivityAiBuddha garvonorActivityAiBuddha, int i) {
        this.taskType = i;
        this.activity = garvonorActivityAiBuddha;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.taskType;
        GarvonorActivityAiBuddha garvonorActivityAiBuddha = this.activity;
        switch (i) {
            case 0:
                // Unlike the background branch, this call has no finishing or destroyed check in
                // front of it.
                garvonorActivityAiBuddha.showInfoDialog();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(garvonorActivityAiBuddha, "this$0");
                // Only after this check is the binding touched. A task that fires after the
                // activity has closed returns without using it.
                if (!garvonorActivityAiBuddha.isFinishing() && !garvonorActivityAiBuddha.isDestroyed()) {
                    CardBinding cardBinding = garvonorActivityAiBuddha.binding;
                    Intrinsics.checkNotNull(cardBinding);
                    cardBinding.root.setBackgroundResource(ColorRes.transpar);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(garvonorActivityAiBuddha, "this$0");
                GarvonorViewModel garvonorViewModel = garvonorActivityAiBuddha.viewModel;
                if (garvonorViewModel != null) {
                    Integer num = (Integer) garvonorViewModel.garvonorResult.getValue();
                    // Example: a value of 1 becomes 2; a value of 0, 2 or null returns without
                    // writing.
                    if (num != null && num.intValue() == 1) {
                        GarvonorViewModel garvonorViewModel2 = garvonorActivityAiBuddha.viewModel;
                        if (garvonorViewModel2 != null) {
                            garvonorViewModel2.garvonorResult.setValue(2);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                            throw null;
                        }
                    }
                    return;
                }
                // A null viewModel throws here, even when nothing would have been written.
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
        }
    }
}
