package com.alterix.ai.ui.home.wishtree;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;

import app.databinding.PickerBinding;
import app.media.MiscUtils;

import kotlin.jvm.internal.Intrinsics;

import com.alterix.ai.data.RepositoryHolders;
import com.alterix.ai.ui.home.viewmodel.WishTreeViewModel;
import com.alterix.ai.ui.home.viewmodel.WishTreeViewModel$takeRandWish$$inlined$useRequest$1;
import com.alterix.ai.ui.home.wishtree.dialog.WishProduceDialog;

import databinding.ActivityWishTreeBinding;

import kotlin.Lazy;

import kotlinx.coroutines.Dispatchers;

import woodfish.WoodFishActivityCompanion;

/**
 * One listener class for several wish tree buttons, chosen by action. 0 requests a random wish, 1
 * opens WishProduceDialog, 2 opens the records screen, and any other value finishes the activity.
 */
public final class WishTreeClickListener implements View.OnClickListener {

    public final int action;
    public final WishTreeActivityAiBuddha activity;

    public WishTreeClickListener(WishTreeActivityAiBuddha activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int chooseWish = this.action;
        Activity activity = this.activity;
        // Actions 0 to 2 first hide the bottom section with 8 (View.GONE).
        if (chooseWish == 0) {
            WoodFishActivityCompanion companion = WishTreeActivityAiBuddha.COMPANION;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            ActivityWishTreeBinding binding = ((WishTreeActivityAiBuddha) activity).binding;
            // Throws if binding is null, before any view is touched.
            Intrinsics.checkNotNull(binding);
            binding.rlWishMakeAnalys.setVisibility(8);

            WishTreeViewModel wishViewModel = ((WishTreeActivityAiBuddha) activity).mViewModel;
            // An unset mViewModel throws, so no request is launched.
            if (wishViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }

            final Lazy sharePrefsLazy = RepositoryHolders.sharePrefsLazy;
            // Runs on h0_2.b in the view model's scope, so the request is cancelled with the view
            // model and not with this click.
            MiscUtils.launch(ViewModelKt.getViewModelScope(wishViewModel), Dispatchers.getIO(), null, new WishTreeViewModel$takeRandWish$$inlined$useRequest$1(null, wishViewModel), 2);
            return;
        }


        if (chooseWish == 1) {
            WoodFishActivityCompanion companion = WishTreeActivityAiBuddha.COMPANION;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            ActivityWishTreeBinding binding = ((WishTreeActivityAiBuddha) activity).binding;
            Intrinsics.checkNotNull(binding);
            binding.rlWishMakeAnalys.setVisibility(8);

            // binding is read again, with the same null check, before the left icon is changed.
            binding = ((WishTreeActivityAiBuddha) activity).binding;
            Intrinsics.checkNotNull(binding);
            // 0 is View.VISIBLE, so the left icon is shown.
            binding.ivDialogBg.setVisibility(0);

            int element = WishProduceDialog.DEFAULT_THEME;
            FragmentManager manager = ((WishTreeActivityAiBuddha) activity).getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(manager, "supportFragmentManager");

            WishTreeViewModel wishViewModel = ((WishTreeActivityAiBuddha) activity).mViewModel;
            if (wishViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }

            (new WishProduceDialog(wishViewModel))
                    .show(manager, "WishProduceDialog");
            return;
        }

        if (chooseWish == 2) {
            WoodFishActivityCompanion companion = WishTreeActivityAiBuddha.COMPANION;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            ActivityWishTreeBinding binding = ((WishTreeActivityAiBuddha) activity).binding;
            Intrinsics.checkNotNull(binding);
            binding.rlWishMakeAnalys.setVisibility(8);

            // This activity is not finished here.
            WishMyRecordsActivityAiBuddha.PAGING_CONFIG.start(activity);
            return;
        }

        // Any action other than 0 to 2 closes the screen.
        WoodFishActivityCompanion companion = WishTreeActivityAiBuddha.COMPANION;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
