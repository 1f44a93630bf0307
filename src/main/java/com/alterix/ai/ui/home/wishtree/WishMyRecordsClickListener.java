package com.alterix.ai.ui.home.wishtree;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import records.Companion;

/**
 * One listener class shared by several views, chosen by action.
 */
public final class WishMyRecordsClickListener implements View.OnClickListener {

    public final int action;
    public final WishMyRecordsActivityAiBuddha activity;

    public WishMyRecordsClickListener(WishMyRecordsActivityAiBuddha wishMyRecordActivity, int action) {
        this.action = action;
        this.activity = wishMyRecordActivity;
    }

    @Override
    public final void onClick(View view) {
        int chooseWish = this.action;
        Activity activity = this.activity;
        // Action 0 and every other value take the same path: the activity is finished.
        if (chooseWish == 0) {
            Companion companion = WishMyRecordsActivityAiBuddha.PAGING_CONFIG;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.finish();
            return;
        }

        Companion companion = WishMyRecordsActivityAiBuddha.PAGING_CONFIG;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
