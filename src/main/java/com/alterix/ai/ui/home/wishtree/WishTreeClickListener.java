/*
 * Click handler for the wish tree screen. The action code picks the branch, and each branch
 * returns, so only one runs. Action 0 fetches a random wish. Action 1 shows the dialog background
 * and a WishProduceDialog. Action 2 opens the records screen. Any other code finishes the
 * activity. Branches 0 and 1 need the activity's view model and throw if it is unset. All branches
 * except the last need the binding.
 */
package com.alterix.ai.ui.home.wishtree;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;

import app.media.MiscUtils;

import kotlin.jvm.internal.Intrinsics;

import com.alterix.ai.ui.home.viewmodel.WishTreeViewModel;
import com.alterix.ai.ui.home.viewmodel.TakeRandWishCoroutine;
import com.alterix.ai.ui.home.wishtree.dialog.WishProduceDialog;

import databinding.ActivityWishTreeBinding;

import kotlinx.coroutines.Dispatchers;

public final class WishTreeClickListener implements View.OnClickListener {

    public final int action;
    public final WishTreeActivityAiBuddha activity;

    public WishTreeClickListener(WishTreeActivityAiBuddha activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        WishTreeActivityAiBuddha activity = this.activity;
        // Actions 0 to 2 first hide the bottom section.
        if (action == 0) {
            Intrinsics.checkNotNullParameter(activity, "this$0");
            ActivityWishTreeBinding binding = activity.binding;
            // A null binding throws NullPointerException here, so this must not run before the
            // activity sets the binding.
            Intrinsics.checkNotNull(binding);
            binding.rlWishMakeAnalys.setVisibility(View.GONE);

            WishTreeViewModel wishViewModel = activity.mViewModel;
            if (wishViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }

            // Runs on Dispatchers.IO in the view model's scope, so the request is cancelled with the view
            // model and not with this click.
            MiscUtils.launch(ViewModelKt.getViewModelScope(wishViewModel), Dispatchers.getIO(), null, new TakeRandWishCoroutine(null, wishViewModel), 2);
            return;
        }


        if (action == 1) {
            Intrinsics.checkNotNullParameter(activity, "this$0");
            ActivityWishTreeBinding binding = activity.binding;
            Intrinsics.checkNotNull(binding);
            binding.rlWishMakeAnalys.setVisibility(View.GONE);

            // The binding is read from the activity again and checked again before ivDialogBg is
            // shown.
            binding = activity.binding;
            Intrinsics.checkNotNull(binding);
            // The background is made visible before the dialog is shown.
            binding.ivDialogBg.setVisibility(View.VISIBLE);

            FragmentManager manager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(manager, "supportFragmentManager");

            WishTreeViewModel wishViewModel = activity.mViewModel;
            if (wishViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }

            (new WishProduceDialog(wishViewModel))
                    .show(manager, "WishProduceDialog");
            return;
        }

        if (action == 2) {
            Intrinsics.checkNotNullParameter(activity, "this$0");
            ActivityWishTreeBinding binding = activity.binding;
            Intrinsics.checkNotNull(binding);
            binding.rlWishMakeAnalys.setVisibility(View.GONE);

            // Opens the records screen, started from this activity.
            WishMyRecordsActivityAiBuddha.start(activity);
            return;
        }

        // Reached by any action other than 0, 1 or 2. For example, 3 or -1 closes the screen.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
