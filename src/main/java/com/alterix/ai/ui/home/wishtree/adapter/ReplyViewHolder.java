/*
 * Holds the click callback and the three text views of one reply row, looked up once when the
 * holder is created so that binding does not search the view tree again.
 */
package com.alterix.ai.ui.home.wishtree.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.alterix.ai.data.network.beans.response.wish.AIBuddhaWishReply;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.alterix.ai.IdRes;

public final class ReplyViewHolder extends RecyclerView.ViewHolder {

    public final Function2<AIBuddhaWishReply, Integer, Unit> clicker;

    public final TextView tvReplyContent;

    public final TextView tvReplyTime;

    public final TextView tvReplyDelete;

    public ReplyViewHolder(View view, Function2<AIBuddhaWishReply, Integer, Unit> clicker) {
        super(view);
        // A null clicker throws here, so every holder carries a callback.
        Intrinsics.checkNotNullParameter(clicker, "clicker");
        this.clicker = clicker;
        // If the inflated row lacks one of these ids, the field is null and a later setText on it
        // throws.
        this.tvReplyContent = (TextView) view.findViewById(IdRes.tv_reply_content);
        this.tvReplyTime = (TextView) view.findViewById(IdRes.tv_reply_time);
        this.tvReplyDelete = (TextView) view.findViewById(IdRes.tv_reply_del);
    }
}
