/*
 * Routes actions from the wish records list. Action 1 forwards the item to the list listener for
 * deletion, and action 2 opens a share dialog for the item's wish entry. confirmDeleteReply
 * forwards a reply deletion the same way. Both paths write the activity's confirmHint before
 * calling the listener, so the confirmation the listener triggers can read the hint for that
 * action. The listener must be set before either call.
 */
package com.alterix.ai.ui.home.wishtree;

import android.util.Log;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import app.taldetia.TaldeTiaRecordEntry;

import com.alterix.ai.StringRes;
import com.alterix.ai.base.utils.AiGeniusContext;
import com.alterix.ai.data.network.beans.response.wish.AIBuddhaWishReply;
import com.alterix.ai.ui.home.viewmodel.WishMyRecordsViewModel;
import com.alterix.ai.ui.home.wishtree.adapter.WishDetail;
import com.alterix.ai.ui.home.wishtree.adapter.WishRecordRecyclerViewAdapter;
import com.alterix.ai.ui.home.wishtree.dialog.WishShareDialog;

public final class WishReplyActionHandler {

    public final WishMyRecordsActivityAiBuddha activity;

    /**
     * The records list's listener; the two deletes go to it. Set by the list's adapter.
     */
    public WishRecordRecyclerViewAdapter.OnItemClickListener<WishDetail> listener;

    public WishReplyActionHandler(WishMyRecordsActivityAiBuddha myRecord) {
        this.activity = myRecord;
    }

    /**
     * Delegates to handleItemAction with no extra checks.
     */
    public final void onAction(int action, WishDetail data) {
        handleItemAction(action, data);
    }

    public final void handleItemAction(int action, WishDetail data) {
        WishMyRecordsActivityAiBuddha activity = this.activity;

        // Actions other than 1 and 2 do nothing. Action 2 also does nothing when data.wish is
        // null.
        if (action != 1) {
            if (action == 2) {
                TaldeTiaRecordEntry entry = data.wish;

                if (entry != null) {
                    FragmentManager manager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(manager, "supportFragmentManager");

                    WishMyRecordsViewModel viewModel = activity.mViewModel;

                    // An unset mViewModel throws UninitializedPropertyAccessException before any
                    // dialog is shown.
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                        throw null;
                    }

                    // The share dialog receives the wish entry and the records view model, and is
                    // shown under the tag WishProduceDialog.
                    new WishShareDialog(entry, viewModel).show(manager, "WishProduceDialog");
                }

            }
            return;
        }

        String str = "";
        Log.i(str, "delete records");
        // This replaces any reply-delete text left by an earlier confirmDeleteReply.
        activity.confirmHint = str;
        // A null listener throws NullPointerException here.
        listener.onClick(data);
    }

    public final void confirmDeleteReply(final WishDetail data, final AIBuddhaWishReply wishReplyData) {
        final WishMyRecordsActivityAiBuddha activity = this.activity;

        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(wishReplyData, "wishReplyData");

        // The text comes from the context held by AiGeniusContext, not from the activity.
        String deleteMsg = AiGeniusContext.getContext().getString(StringRes.reply_delete_hint);
        Intrinsics.checkNotNullExpressionValue(deleteMsg, "AiGeniusContext.getConte\u2026string.reply_delete_hint)");

        // Set before the listener call, so whatever the listener opens reads the reply text.
        activity.confirmHint = deleteMsg;
        listener.onClickDelWishReply(data, wishReplyData
        );
    }
}
