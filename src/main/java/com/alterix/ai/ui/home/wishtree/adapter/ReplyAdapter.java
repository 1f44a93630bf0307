/*
 * Lists the replies under a wish as RecyclerView rows. Each row shows the monk name and reply text
 * as one colored line, plus a date and a delete view. The list shows at most two rows until
 * isLoading is set, and then shows all of them. onCreateViewHolder hands the shared clicker to
 * each holder, and onBindViewHolder fills that holder from replyList.
 */
package com.alterix.ai.ui.home.wishtree.adapter;

import app.media.MiscUtils;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.alterix.ai.ColorRes;
import com.alterix.ai.LayoutRes;
import com.alterix.ai.base.utils.DateUtils;
import com.alterix.ai.data.network.beans.response.user.AIBuddhaRegisterMonkInfo;
import com.alterix.ai.data.network.beans.response.wish.AIBuddhaWishReply;

import app.ui.adapters.ActionClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public final class ReplyAdapter extends RecyclerView.Adapter {

    /**
     * Callback passed to every ReplyViewHolder built in onCreateViewHolder; it takes a reply and
     * an Integer.
     */
    public final Function2<AIBuddhaWishReply, Integer, Unit> clicker;

    /**
     * Not set by the constructor, so it stays null until assigned; getItemCount would throw before
     * then. Each element is cast to AIBuddhaWishReply when bound.
     */
    public ArrayList replyList;
    /**
     * While false, the visible list is cut to its first two replies.
     */
    public boolean isLoading;

    public ReplyAdapter(Function2<AIBuddhaWishReply, Integer, Unit> clicker) {
        this.clicker = clicker;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        int count;
        // For example, 5 replies give 2 rows while not loading and 5 while loading; an empty list
        // gives 0 either way.
        if (!this.isLoading) {
            count = Math.min(2, this.replyList.size());
        } else {
            count = this.replyList.size();
        }
        return count;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ReplyViewHolder replyViewHolder = (ReplyViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(replyViewHolder, "holder");
        // RecyclerView only binds positions below getItemCount, which never exceeds size, so this
        // get stays in range.
        Object obj = this.replyList.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "replyList[position]");
        AIBuddhaWishReply reply = (AIBuddhaWishReply) obj;
        String replyContent = reply.getReplyContent();
        // When the content is null the row shows no reply text, so a recycled holder keeps none
        // of the reply text it showed before.
        replyViewHolder.tvReplyContent.setText("");
        if (replyContent != null) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            AIBuddhaRegisterMonkInfo monkInfo = reply.getMonkInfo();
            // A missing monkInfo or monk name leaves an empty colored prefix, so the row still
            // reads "： " followed by the reply.
            String monkName = monkInfo != null ? monkInfo.getMonkName() : null;
            if (monkName == null) {
                monkName = "";
            }
            spannableStringBuilder.append(MiscUtils.createColoredText(monkName, ColorRes.color_609981));
            // A full-width colon plus a space separates the two differently colored spans.
            spannableStringBuilder.append("： ");
            spannableStringBuilder.append(MiscUtils.createColoredText(replyContent, ColorRes.default_txt_color));
            replyViewHolder.tvReplyContent.setText(spannableStringBuilder);
        }
        String createTime = reply.getCreateTime();
        // createTime must be a decimal epoch-millisecond string, because Long.parseLong throws on
        // anything else; a null time shows today's date. The fixed locale keeps the pattern's
        // output from following the device locale.
        String format = DateUtils.format(createTime != null ? Long.parseLong(createTime) : System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH));
        replyViewHolder.tvReplyTime.setText(format);
        // The position is captured at bind time and stays fixed until the item is bound again.
        ActionClickListener actionClickListener = new ActionClickListener(replyViewHolder, reply, position, 2);
        replyViewHolder.tvReplyDelete.setOnClickListener(actionClickListener);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.wish_reply_item_view, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ReplyViewHolder(view, this.clicker);
    }
}
