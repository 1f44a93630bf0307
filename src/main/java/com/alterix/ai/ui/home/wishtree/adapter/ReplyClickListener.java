/*
 * Forwards a tap on a wish record to the owning holder's clicker together with the wish. Action 0
 * reports code 1, and every other action value reports code 2. The index constructor argument is
 * not stored.
 */
package com.alterix.ai.ui.home.wishtree.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ReplyClickListener implements View.OnClickListener {
    public final int action;
    public final WishDetail wish;
    public final ViewHolderWishRecordView owner;

    public ReplyClickListener(ViewHolderWishRecordView viewHolderWishRecordView, int index, WishDetail wishDetail, int action) {
        this.action = action;
        this.owner = viewHolderWishRecordView;
        this.wish = wishDetail;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ViewHolderWishRecordView viewHolderWishRecordView;
        // For example, action 0 calls onAction(1, wish), while action 1 or any other value calls
        // onAction(2, wish).
        switch (this.action) {
            case 0:
                viewHolderWishRecordView = this.owner;
                WishDetail wishDetail = this.wish;
                Intrinsics.checkNotNullParameter(viewHolderWishRecordView, "this$0");
                Intrinsics.checkNotNullParameter(wishDetail, "$data");
                viewHolderWishRecordView.clicker.onAction(1, wishDetail);
                return;
            default:
                viewHolderWishRecordView = this.owner;
                WishDetail wishDetail2 = this.wish;
                Intrinsics.checkNotNullParameter(viewHolderWishRecordView, "this$0");
                Intrinsics.checkNotNullParameter(wishDetail2, "$data");
                viewHolderWishRecordView.clicker.onAction(2, wishDetail2);
                return;
        }
    }
}
