/*
 * Drives a RecyclerView that shows either chat messages (viewMode 0, set by the
 * MessageActionHandler constructor) or wish records (viewMode 1, set by the WishReplyActionHandler
 * constructor). The mode is fixed at construction and chooses the branch in every method. Rows
 * live in the single items list: updateItems swaps in a whole new list after ListDiffCallback
 * computes the changes, while replaceOrAddItem and updateItem patch one row in place.
 * onCreateViewHolder inflates a row, checks each required child view and wraps them in a binding
 * given to the holder together with the clicker, and onBindViewHolder passes the item at a
 * position to that holder's bind.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import com.alterix.ai.databinding.TwoViewBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alterix.ai.IdRes;
import com.alterix.ai.LayoutRes;
import com.alterix.ai.ui.home.chat.manager.MessageActionHandler;
import com.alterix.ai.ui.home.wishtree.WishReplyActionHandler;
import com.alterix.ai.ui.home.wishtree.adapter.ViewHolderWishRecordView;
import com.alterix.ai.ui.home.wishtree.adapter.WishDetail;

import app.taldetia.TaldeTiaRecordDaoImpl;

import function.ItemMatcher;

import kotlin.jvm.functions.Function2;

import binding.ChatItemBinding;

import java.util.ArrayList;

import app.databinding.ToolbarBinding;

import com.alterix.ai.ui.home.chat.view.TalkViewHolder;
import holder.SenderViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class MultiTypeAdapter extends RecyclerView.Adapter {
    // 0: chat messages, 1: wish records
    public final int viewMode;
    /**
     * Holds AdapterItem elements in mode 0 and WishDetail elements in mode 1; updateItems replaces
     * the whole list object rather than filling it.
     */
    public ArrayList items;
    /**
     * Typed as Object so that one field serves both modes; onCreateViewHolder casts it to the
     * handler type that matches viewMode.
     */
    public final Object clicker;

    /**
     * Chat mode: getItemViewType reads each item's own viewType, so every element must be an
     * AdapterItem.
     */
    public MultiTypeAdapter(MessageActionHandler clicker) {
        viewMode = 0;

        Intrinsics.checkNotNullParameter(clicker, "clicker");
        this.clicker = clicker;
        this.items = new ArrayList();
    }

    /**
     * Wish mode: every row uses the default view type and is built as a ViewHolderWishRecordView.
     */
    public MultiTypeAdapter(WishReplyActionHandler clicker) {
        viewMode = 1;
        this.clicker = clicker;
        this.items = new ArrayList();
    }

    /**
     * newData must be non-null, and the adapter adopts that list itself rather than a copy, so
     * changes the caller makes to it afterwards change adapter state without any notification.
     */
    public final void updateItems(ArrayList newData) {
        switch (this.viewMode) {
            case 0:
                Intrinsics.checkNotNullParameter(newData, "newData");

                // The diff must be computed against the old list before items is reassigned, and
                // dispatchUpdatesTo runs after the reassignment so that any rebinding it triggers
                // reads the new list.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ListDiffCallback(this.items, newData, 0));
                this.items = newData;
                diffResult.dispatchUpdatesTo(this);
                return;
            default:
                Intrinsics.checkNotNullParameter(newData, "newData");

                // Same order of steps as the chat branch, with kind 1 so rows compare as
                // WishDetail records.
                DiffUtil.DiffResult result = DiffUtil.calculateDiff(new ListDiffCallback(this.items, newData, 1));
                this.items = newData;
                result.dispatchUpdatesTo(this);
                return;
        }

    }

    /**
     * Updates one row in place, for example a message that is still being streamed. condition is
     * called as (existing, newData), and only the match nearest the end is replaced, so with
     * matches at positions 2 and 5 only position 5 changes. With no match, or with an empty list,
     * newData is appended and reported as inserted at the last index.
     */
    public final void replaceOrAddItem(AdapterItem newData, ItemMatcher condition) {
        Intrinsics.checkNotNullParameter(newData, "newData");
        Intrinsics.checkNotNullParameter(condition, "condition");

        // replace the last matching item, searching from the end
        boolean replaced = false;
        // Starting at size() - 1 means an empty list skips the loop and falls through to the
        // append.
        for (int i = this.items.size() - 1; -1 < i; --i) {
            Object item = this.items.get(i);
            Intrinsics.checkNotNullExpressionValue(item, "itemData[lastIndex]");

            // The matcher's result is cast to Boolean and unboxed, so a null result fails here
            // instead of counting as false.
            if (((Boolean) condition.invoke(item, newData)).booleanValue()) {

                this.items.set(i, newData);
                // Only position i is rebound, and the break leaves earlier matches untouched.
                this.notifyItemChanged(i);
                replaced = true;
                break;
            }
        }

        if (!replaced) {
            this.items.add(newData);
            this.notifyItemInserted(this.items.size() - 1);
        }
    }

    /** replaceOrAddItem under the name the chat's stream listener uses. */
    public final void updateItem(AdapterItem newData, Function2 condition) {
        // The method reference adapts the Function2 so that it is called with each existing item
        // and newData, exactly as replaceOrAddItem calls its matcher.
        replaceOrAddItem(newData, condition::invoke);
    }

    @Override
    public final int getItemCount() {
        // Both modes count every element of items.
        switch (this.viewMode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final int getItemViewType(int position) {
        switch (this.viewMode) {
            case 0:
                // Chat rows report the item's own viewType, which onCreateViewHolder accepts only
                // as 1 (sender) or 2 (receiver). Wish rows use the RecyclerView default type.
                return ((AdapterItem) this.items.get(position)).viewType();
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewMode) {
            case 0:
                Intrinsics.checkNotNullParameter(holder, "holder");

                // The holder's view type, not the item, picks the bind path: 1 binds a
                // SenderViewHolder, 2 binds a TalkViewHolder, and any other type binds nothing.
                int itemViewType = holder.getItemViewType();
                if (itemViewType != 1) {
                    if (itemViewType == 2) {
                        TalkViewHolder receiverHolder = (TalkViewHolder) holder;
                        Object item = this.items.get(position);
                        Intrinsics.checkNotNullExpressionValue(item, "itemData[position]");
                        receiverHolder.bind(position, (AdapterItem) item);
                    }
                } else {
                    SenderViewHolder senderHolder = (SenderViewHolder) holder;
                    Object item = this.items.get(position);
                    Intrinsics.checkNotNullExpressionValue(item, "itemData[position]");
                    senderHolder.bind(position, (AdapterItem) item);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(holder, "holder");

                // Every wish row is bound as a WishDetail in a ViewHolderWishRecordView.
                ViewHolderWishRecordView wishHolder = (ViewHolderWishRecordView) holder;
                Object item = this.items.get(position);
                Intrinsics.checkNotNullExpressionValue(item, "itemData[position]");
                wishHolder.bind(position, (WishDetail) item);
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Local copies of the mode and the clicker, used by the branches below.
        int viewMode = this.viewMode;
        Object clicker = this.clicker;
        switch (viewMode) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");

                switch (viewType) {
                    case 1: {
                        // With attachToRoot false, inflate returns the row root unattached,
                        // because RecyclerView adds it to parent itself.
                        View senderView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.chat_view_holder_sender, parent, false);
                        int vid;

                        // vid is set by each lookup as it runs, so when a check fails, the error
                        // below names the id of the view that was missing; for example, a layout
                        // without messageMenus reports that id.
                        LinearLayout senderBody = (LinearLayout) com.alterix.ai.ViewBindings.findChildViewById(senderView, vid = IdRes.chatBody);
                        if (senderBody != null) {
                            View senderMenus = com.alterix.ai.ViewBindings.findChildViewById(senderView, vid = IdRes.messageMenus);
                            if (senderMenus != null) {
                                // iv_copy is looked up inside the menu container, not the row, and
                                // a missing one is reported by its own id through the container's
                                // resources.
                                int menuId = IdRes.iv_copy;
                                ImageView senderCopy = (ImageView) com.alterix.ai.ViewBindings.findChildViewById(senderMenus, menuId);
                                if (senderCopy == null) {
                                    String name = senderMenus.getResources().getResourceName(menuId);
                                    throw new NullPointerException("Missing required view with ID: ".concat(name));
                                }
                                TwoViewBinding menusBinding = new TwoViewBinding((LinearLayoutCompat) senderMenus, 10, senderCopy);
                                View messageSender = com.alterix.ai.ViewBindings.findChildViewById(senderView, vid = IdRes.messsageSender);
                                if (messageSender != null) {
                                    TwoViewBinding messageBinding = TwoViewBinding.ofView(messageSender);
                                    // The sender row binding combines the root, the body, the menu
                                    // binding and the message binding, and the holder receives the
                                    // chat handler for row actions.
                                    ChatItemBinding senderBinding = new ChatItemBinding((LinearLayout) senderView, senderBody, menusBinding, messageBinding, 7);
                                    return new SenderViewHolder(senderBinding, (MessageActionHandler) clicker);
                                }
                            }
                        }

                        // Reached only when chatBody, messageMenus or messsageSender was null; vid
                        // holds the id of that lookup.
                        String name = senderView.getResources().getResourceName(vid);

                        throw new NullPointerException("Missing required view with ID: ".concat(name));
                    }

                    case 2: {
                        // Receiver rows require more menu children than sender rows: copy,
                        // speaker, tip icon, pause-stream container and tip text must all be
                        // present.
                        View receiverView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.chat_view_holder_receiver, parent, false);
                        int vid2;
                        LinearLayout receiverBody = (LinearLayout) com.alterix.ai.ViewBindings.findChildViewById(receiverView, vid2 = IdRes.chatBody);
                        if (receiverBody != null) {

                            View receiverMenus = com.alterix.ai.ViewBindings.findChildViewById(receiverView, vid2 = IdRes.messageMenus);
                            if (receiverMenus != null) {
                                int menuId;
                                // menuId tracks lookups inside receiverMenus apart from vid2, so
                                // a missing menu child is reported from that container at the
                                // throw below.
                                ImageView ivCopy = (ImageView) com.alterix.ai.ViewBindings.findChildViewById(receiverMenus, menuId = IdRes.iv_copy);
                                if (ivCopy != null) {
                                    ImageView ivSpeaker = (ImageView) com.alterix.ai.ViewBindings.findChildViewById(receiverMenus, menuId = IdRes.iv_speaker);
                                    if (ivSpeaker != null) {
                                        ImageView ivTipOpenIcon = (ImageView) com.alterix.ai.ViewBindings.findChildViewById(receiverMenus, menuId = IdRes.iv_tip_open_icon);
                                        if (ivTipOpenIcon != null) {
                                            LinearLayout llChatPauseStream = (LinearLayout) com.alterix.ai.ViewBindings.findChildViewById(receiverMenus, menuId = IdRes.ll_chat_pause_stream);
                                            if (llChatPauseStream != null) {
                                                TextView tvTipOpen = (TextView) com.alterix.ai.ViewBindings.findChildViewById(receiverMenus, menuId = IdRes.tv_tip_open);
                                                if (tvTipOpen != null) {
                                                    // The five menu views are grouped with their
                                                    // container before the message view is looked up.
                                                    TaldeTiaRecordDaoImpl menuBinding = new TaldeTiaRecordDaoImpl((LinearLayoutCompat) receiverMenus, ivCopy, ivSpeaker, ivTipOpenIcon, llChatPauseStream, tvTipOpen);
                                                    View messageReceiver = com.alterix.ai.ViewBindings.findChildViewById(receiverView, vid2 = IdRes.messsageReceiver);
                                                    if (messageReceiver != null) {
                                                        TwoViewBinding messageBinding = TwoViewBinding.ofView(messageReceiver);
                                                        ChatItemBinding receiverBinding = new ChatItemBinding((LinearLayout) receiverView, receiverBody, menuBinding, messageBinding, 6);
                                                        return new TalkViewHolder(receiverBinding, (MessageActionHandler) clicker);
                                                    }

                                                    // Reached only when messsageReceiver is missing,
                                                    // with vid2 set to its id.
                                                    String name = receiverView.getResources().getResourceName(vid2);

                                                    throw new NullPointerException("Missing required view with ID: ".concat(name));
                                                }
                                            }
                                        }
                                    }
                                }

                                // Reached when a menu child is null; menuId holds the first
                                // missing one in the order copy, speaker, tip icon, pause-stream,
                                // tip text.
                                String name = receiverMenus.getResources().getResourceName(menuId);

                                throw new NullPointerException("Missing required view with ID: ".concat(name));
                            }
                        }

                        // Reached when chatBody or messageMenus is null, with vid2 holding that
                        // id.
                        String name = receiverView.getResources().getResourceName(vid2);

                        throw new NullPointerException("Missing required view with ID: ".concat(name));
                    }

                    default:
                        // Chat rows accept only view types 1 and 2; anything else fails at
                        // creation.
                        throw new IllegalArgumentException("Invalid view type");
                }
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");

                // Wish mode ignores viewType and always inflates the wish record layout.
                View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.wish_records_item_view, parent, false);
                int id;
                FrameLayout flDel = (FrameLayout) com.alterix.ai.ViewBindings.findChildViewById(view, id = IdRes.fl_del);
                ImageView ivDel;
                ImageView ivUserImg;
                TextView tvReplyOpen;
                TextView tvShare;
                TextView tvTime;
                TextView tvUsrName;
                TextView tvWishPrivateTag;
                TextView tvWishRecordContent;

                // The && chain stops at the first null lookup and leaves id set to that view's id
                // for the error below. rl_top_info and rl_user_info must be present but are not
                // kept.
                if (flDel != null
                        && (ivDel = (ImageView) com.alterix.ai.ViewBindings.findChildViewById(view, id = IdRes.iv_del)) != null
                        && (ivUserImg = (ImageView) com.alterix.ai.ViewBindings.findChildViewById(view, id = IdRes.iv_user_img)) != null
                        && (RelativeLayout) com.alterix.ai.ViewBindings.findChildViewById(view, id = IdRes.rl_top_info) != null
                        && (RelativeLayout) com.alterix.ai.ViewBindings.findChildViewById(view, id = IdRes.rl_user_info) != null
                        && (tvReplyOpen = (TextView) com.alterix.ai.ViewBindings.findChildViewById(view, id = IdRes.tv_reply_open)) != null
                        && (tvShare = (TextView) com.alterix.ai.ViewBindings.findChildViewById(view, id = IdRes.tv_share)) != null
                        && (tvTime = (TextView) com.alterix.ai.ViewBindings.findChildViewById(view, id = IdRes.tv_time)) != null
                        && (tvUsrName = (TextView) com.alterix.ai.ViewBindings.findChildViewById(view, id = IdRes.tv_usr_name)) != null
                        && (tvWishPrivateTag = (TextView) com.alterix.ai.ViewBindings.findChildViewById(view, id = IdRes.tv_wish_private_tag)) != null
                        && (tvWishRecordContent = (TextView) com.alterix.ai.ViewBindings.findChildViewById(view, id = IdRes.tv_wish_record_content)) != null) {
                    // The nested reply list and its container are checked after the chain, and
                    // each lookup also updates id.
                    RecyclerView recyclerView = (RecyclerView) com.alterix.ai.ViewBindings.findChildViewById(view, id = IdRes.wishReplyRecyclerView);

                    if (recyclerView != null) {
                        RelativeLayout recyclerViewContainer = (RelativeLayout) com.alterix.ai.ViewBindings.findChildViewById(view, id = IdRes.wishReplyRecyclerViewContainer);

                        if (recyclerViewContainer != null) {
                            // All twelve views go into one binding, and the holder receives the
                            // wish reply handler.
                            ToolbarBinding binding = new ToolbarBinding((ConstraintLayout) view, flDel, ivDel, ivUserImg, tvReplyOpen, tvShare, tvTime, tvUsrName, tvWishPrivateTag, tvWishRecordContent, recyclerView, recyclerViewContainer);
                            return new ViewHolderWishRecordView(binding, (WishReplyActionHandler) clicker);
                        }
                    }
                }

                // Shared failure path for every wish-row lookup; id names the view that was
                // missing.
                String name = view.getResources().getResourceName(id);

                throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
    }
}
