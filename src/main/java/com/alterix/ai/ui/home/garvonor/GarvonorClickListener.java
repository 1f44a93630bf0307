/*
 * Routes three clicks on the garvonor screen by clickType. Type 0 starts the draw, type 1 closes
 * the activity, and any other value opens the records screen through its companion starter, with
 * this activity as the context.
 */
package com.alterix.ai.ui.home.garvonor;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class GarvonorClickListener implements View.OnClickListener {
    public final GarvonorActivityAiBuddha activity;
    public final int clickType;

    public GarvonorClickListener(GarvonorActivityAiBuddha garvonorActivityAiBuddha, int i) {
        this.clickType = i;
        this.activity = garvonorActivityAiBuddha;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.clickType;
        GarvonorActivityAiBuddha garvonorActivityAiBuddha = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(garvonorActivityAiBuddha, "this$0");
                // All draw logic lives in the activity; the listener keeps no state between
                // clicks.
                garvonorActivityAiBuddha.startDraw();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(garvonorActivityAiBuddha, "this$0");
                garvonorActivityAiBuddha.finish();
                return;
            default:
                Intrinsics.checkNotNullParameter(garvonorActivityAiBuddha, "this$0");
                GarvonorMyRecordsActivityAiBuddha.companion.start(garvonorActivityAiBuddha);
                return;
        }
    }
}
