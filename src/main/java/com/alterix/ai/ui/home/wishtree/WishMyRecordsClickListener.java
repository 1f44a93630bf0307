/*
 * Click handler for the wish records screen. It stores an action code, but action 0 and every
 * other value lead to the same finish() of the activity, so the code changes nothing.
 */
package com.alterix.ai.ui.home.wishtree;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class WishMyRecordsClickListener implements View.OnClickListener {

    public final int action;
    public final WishMyRecordsActivityAiBuddha activity;

    public WishMyRecordsClickListener(WishMyRecordsActivityAiBuddha wishMyRecordActivity, int action) {
        this.action = action;
        this.activity = wishMyRecordActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Activity activity = this.activity;
        // On both paths the null check throws before finish() is reached if the activity field is
        // null.
        if (action == 0) {
            Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.finish();
            return;
        }

        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
