/*
 * Click listener for the records screen. Both of its branches, clickType 0 and any other value,
 * only finish the activity, so every control wired with it acts as a back or close button.
 */
package com.alterix.ai.ui.home.garvonor;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class GarvonorRecordsClickListener implements View.OnClickListener {
    public final GarvonorMyRecordsActivityAiBuddha activity;
    /**
     * Picks the branch in onClick. Because both branches do the same thing, the value does not
     * change the outcome.
     */
    public final int clickType;

    public GarvonorRecordsClickListener(GarvonorMyRecordsActivityAiBuddha garvonorMyRecordsActivityAiBuddha, int i) {
        this.clickType = i;
        this.activity = garvonorMyRecordsActivityAiBuddha;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.clickType;
        GarvonorMyRecordsActivityAiBuddha garvonorMyRecordsActivityAiBuddha = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(garvonorMyRecordsActivityAiBuddha, "this$0");
                garvonorMyRecordsActivityAiBuddha.finish();
                return;
            default:
                Intrinsics.checkNotNullParameter(garvonorMyRecordsActivityAiBuddha, "this$0");
                garvonorMyRecordsActivityAiBuddha.finish();
                return;
        }
    }
}
