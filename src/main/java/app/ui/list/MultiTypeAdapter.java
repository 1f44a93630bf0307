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
import androidx.appcompat.widget.b0_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alterix.ai.IdRes;
import com.alterix.ai.LayoutRes;
import com.alterix.ai.ui.home.chat.manager.MessageActionHandler;
import com.alterix.ai.ui.home.wishtree.WishReplyActionHandler;
import com.alterix.ai.ui.home.wishtree.adapter.ViewHolderWishRecordView;
import com.alterix.ai.ui.home.wishtree.adapter.WishDetail;
import com.bumptech.glide.d_2;

import app.taldetia.TaldeTiaRecordDaoImpl;

import function.ItemMatcher;

import kotlin.jvm.functions.Function2;

import binding.ChatItemBinding;

import java.util.ArrayList;

import app.databinding.ToolbarBinding;

import com.alterix.ai.ui.home.chat.view.TalkViewHolder;
import holder.SenderViewHolder;

/**
 * Serves either chat messages or wish records, fixed by which constructor ran; viewMode then picks
 * the branch in every override.
 */
public final class MultiTypeAdapter extends RecyclerView.Adapter {
    // 0: chat messages, 1: wish records
    public final int viewMode;
    /**
     * Replaced wholesale by updateItems and edited in place by replaceOrAddItem.
     */
    public ArrayList items;
    /**
     * Its type follows viewMode: MessageActionHandler for 0, WishReplyActionHandler for 1;
     * onCreateViewHolder casts it to match.
     */
    public final Object clicker;

    public MultiTypeAdapter(MessageActionHandler clicker) {
        viewMode = 0;

        b3.a_2.n(clicker, "clicker");
        this.clicker = clicker;
        this.items = new ArrayList();
    }

    public MultiTypeAdapter(WishReplyActionHandler clicker) {
        viewMode = 1;
        this.clicker = clicker;
        this.items = new ArrayList();
    }

    /**
     * Keeps newData itself as the backing list, so the caller must not change it afterwards
     * without notifying the adapter.
     */
    public final void updateItems(ArrayList newData) {
        switch (this.viewMode) {
            case 0:
                b3.a_2.n(newData, "newData");

                // The diff has to run while items still holds the old list.
                DiffUtil.DiffResult diffResult = d_2.b(new ListDiffCallback(this.items, newData, 0));
                // Swapped before dispatching so that rebinds triggered by the dispatch read the
                // new list and the item count matches it.
                this.items = newData;
                diffResult.dispatchUpdatesTo(this);
                return;
            default:
                b3.a_2.n(newData, "newData");

                DiffUtil.DiffResult result = d_2.b(new ListDiffCallback(this.items, newData, 1));
                this.items = newData;
                result.dispatchUpdatesTo(this);
                return;
        }

    }

    /**
     * On an empty list, or when condition never returns true, newData is appended. condition
     * receives the existing item first and newData second.
     */
    public final void replaceOrAddItem(AdapterItem newData, ItemMatcher condition) {
        b3.a_2.n(newData, "newData");
        b3.a_2.n(condition, "condition");

        // replace the last matching item, searching from the end
        boolean replaced = false;
        for (int i = this.items.size() - 1; -1 < i; --i) {
            Object item = this.items.get(i);
            b3.a_2.m(item, "itemData[lastIndex]");

            if (((Boolean) condition.invoke(item, newData)).booleanValue()) {

                this.items.set(i, newData);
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
        replaceOrAddItem(newData, condition::invoke);
    }

    @Override
    public final int getItemCount() {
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
                // Chat rows take their type from the item: 1 for sender, 2 for receiver;
                // onCreateViewHolder rejects any other value.
                return ((AdapterItem) this.items.get(position)).viewType();
            default:
                // Wish records use a single layout, so the inherited default type is enough.
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewMode) {
            case 0:
                b3.a_2.n(holder, "holder");

                // Uses the holder's own type; types other than 1 and 2 are never created, so no
                // other case needs binding.
                int itemViewType = holder.getItemViewType();
                if (itemViewType != 1) {
                    if (itemViewType == 2) {
                        TalkViewHolder holderSend = (TalkViewHolder) holder;
                        Object item = this.items.get(position);
                        b3.a_2.m(item, "itemData[position]");
                        holderSend.bind(position, (AdapterItem) item);
                    }
                } else {
                    SenderViewHolder holderSend = (SenderViewHolder) holder;
                    Object item = this.items.get(position);
                    b3.a_2.m(item, "itemData[position]");
                    holderSend.bind(position, (AdapterItem) item);
                }
                return;
            default:
                b3.a_2.n(holder, "holder");

                ViewHolderWishRecordView holderSend = (ViewHolderWishRecordView) holder;
                Object item = this.items.get(position);
                b3.a_2.m(item, "itemData[position]");
                holderSend.bind(position, (WishDetail) item);
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each required child is looked up in turn, and the id variable is reassigned inside each
        // lookup so that the throw after a failed chain names the first absent view.
        int viewMode = this.viewMode;
        Object clicker = this.clicker;
        switch (viewMode) {
            case 0:
                b3.a_2.n(parent, "parent");

                switch (viewType) {
                    case 1: {
                        View itemview_sender = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.chat_view_holder_sender, parent, false);
                        int vid;

                        // Example: if chatBody is found but messageMenus is not, vid holds
                        // messageMenus and the exception names that id.
                        LinearLayout sender_body = (LinearLayout) com.bumptech.glide.c_2.J(itemview_sender, vid = IdRes.chatBody);
                        if (sender_body != null) {
                            View sender_menus = com.bumptech.glide.c_2.J(itemview_sender, vid = IdRes.messageMenus);
                            if (sender_menus != null) {
                                int menuId = IdRes.iv_copy;
                                ImageView sender_copy = (ImageView) com.bumptech.glide.c_2.J(sender_menus, menuId);
                                if (sender_copy == null) {
                                    // The copy icon lives inside the menus container, so its name
                                    // is resolved from that view.
                                    String name = sender_menus.getResources().getResourceName(menuId);
                                    throw new NullPointerException("Missing required view with ID: ".concat(name));
                                }
                                b0_2 binding_MenusBtns = new b0_2((LinearLayoutCompat) sender_menus, 10, sender_copy);
                                View messague_sender = com.bumptech.glide.c_2.J(itemview_sender, vid = IdRes.messsageSender);
                                if (messague_sender != null) {
                                    b0_2 binding_LLMessage = b0_2.o(messague_sender);
                                    ChatItemBinding binding_senderItem = new ChatItemBinding((LinearLayout) itemview_sender, sender_body, binding_MenusBtns, binding_LLMessage, 7);
                                    return new SenderViewHolder(binding_senderItem, (MessageActionHandler) clicker);
                                }
                            }
                        }

                        String name = itemview_sender.getResources().getResourceName(vid);

                        throw new NullPointerException("Missing required view with ID: ".concat(name));
                    }

                    case 2: {
                        View item_holder_view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.chat_view_holder_receiver, parent, false);
                        int vid2;
                        LinearLayout receiver_body = (LinearLayout) com.bumptech.glide.c_2.J(item_holder_view, vid2 = IdRes.chatBody);
                        if (receiver_body != null) {

                            View receiver_menus = com.bumptech.glide.c_2.J(item_holder_view, vid2 = IdRes.messageMenus);
                            if (receiver_menus != null) {
                                int menuId;
                                // menuId tracks lookups inside receiver_menus apart from vid2, so
                                // a missing menu child is reported from that container at the
                                // throw below.
                                ImageView iv_copy = (ImageView) com.bumptech.glide.c_2.J(receiver_menus, menuId = IdRes.iv_copy);
                                if (iv_copy != null) {
                                    ImageView iv_speaker = (ImageView) com.bumptech.glide.c_2.J(receiver_menus, menuId = IdRes.iv_speaker);
                                    if (iv_speaker != null) {
                                        ImageView iv_tip_open_icon = (ImageView) com.bumptech.glide.c_2.J(receiver_menus, menuId = IdRes.iv_tip_open_icon);
                                        if (iv_tip_open_icon != null) {
                                            LinearLayout ll_chat_pause_stream = (LinearLayout) com.bumptech.glide.c_2.J(receiver_menus, menuId = IdRes.ll_chat_pause_stream);
                                            if (ll_chat_pause_stream != null) {
                                                TextView tv_tip_open = (TextView) com.bumptech.glide.c_2.J(receiver_menus, menuId = IdRes.tv_tip_open);
                                                if (tv_tip_open != null) {
                                                    TaldeTiaRecordDaoImpl binding_MessageMenu = new TaldeTiaRecordDaoImpl((LinearLayoutCompat) receiver_menus, iv_copy, iv_speaker, iv_tip_open_icon, ll_chat_pause_stream, tv_tip_open);
                                                    View item_view_receiver = com.bumptech.glide.c_2.J(item_holder_view, vid2 = IdRes.messsageReceiver);
                                                    if (item_view_receiver != null) {
                                                        b0_2 binding_MessageTv = b0_2.o(item_view_receiver);
                                                        ChatItemBinding binding_ReceiverItem = new ChatItemBinding((LinearLayout) item_holder_view, receiver_body, binding_MessageMenu, binding_MessageTv, 6);
                                                        return new TalkViewHolder(binding_ReceiverItem, (MessageActionHandler) clicker);
                                                    }

                                                    // Reached only when the receiver message view is
                                                    // absent; every earlier child was found.
                                                    String name = item_holder_view.getResources().getResourceName(vid2);

                                                    throw new NullPointerException("Missing required view with ID: ".concat(name));
                                                }
                                            }
                                        }
                                    }
                                }

                                String name = receiver_menus.getResources().getResourceName(menuId);

                                throw new NullPointerException("Missing required view with ID: ".concat(name));
                            }
                        }

                        // Reached when chatBody or messageMenus is missing; vid2 holds whichever
                        // lookup failed.
                        String name = item_holder_view.getResources().getResourceName(vid2);

                        throw new NullPointerException("Missing required view with ID: ".concat(name));
                    }

                    default:
                        // Only types 1 and 2 have chat layouts.
                        throw new IllegalArgumentException("Invalid view type");
                }
            default:
                b3.a_2.n(parent, "parent");

                // Wish rows always use this one layout, whatever viewType is.
                View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.wish_records_item_view, parent, false);
                int id;
                FrameLayout fl_del = (FrameLayout) com.bumptech.glide.c_2.J(view, id = IdRes.fl_del);
                ImageView iv_del;
                ImageView iv_user_img;
                TextView tv_reply_open;
                TextView tv_share;
                TextView tv_time;
                TextView tv_usr_name;
                TextView tv_wish_private_tag;
                TextView tv_wish_record_content;

                // Short-circuit evaluation stops at the first missing view, leaving its id in id.
                // rl_top_info and rl_user_info only have to exist; the binding keeps neither.
                if (fl_del != null
                        && (iv_del = (ImageView) com.bumptech.glide.c_2.J(view, id = IdRes.iv_del)) != null
                        && (iv_user_img = (ImageView) com.bumptech.glide.c_2.J(view, id = IdRes.iv_user_img)) != null
                        && (RelativeLayout) com.bumptech.glide.c_2.J(view, id = IdRes.rl_top_info) != null
                        && (RelativeLayout) com.bumptech.glide.c_2.J(view, id = IdRes.rl_user_info) != null
                        && (tv_reply_open = (TextView) com.bumptech.glide.c_2.J(view, id = IdRes.tv_reply_open)) != null
                        && (tv_share = (TextView) com.bumptech.glide.c_2.J(view, id = IdRes.tv_share)) != null
                        && (tv_time = (TextView) com.bumptech.glide.c_2.J(view, id = IdRes.tv_time)) != null
                        && (tv_usr_name = (TextView) com.bumptech.glide.c_2.J(view, id = IdRes.tv_usr_name)) != null
                        && (tv_wish_private_tag = (TextView) com.bumptech.glide.c_2.J(view, id = IdRes.tv_wish_private_tag)) != null
                        && (tv_wish_record_content = (TextView) com.bumptech.glide.c_2.J(view, id = IdRes.tv_wish_record_content)) != null) {
                    RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.c_2.J(view, id = IdRes.wishReplyRecyclerView);

                    if (recyclerView != null) {
                        RelativeLayout recyclerViewContainer = (RelativeLayout) com.bumptech.glide.c_2.J(view, id = IdRes.wishReplyRecyclerViewContainer);

                        if (recyclerViewContainer != null) {
                            ToolbarBinding binding = new ToolbarBinding((ConstraintLayout) view, fl_del, iv_del, iv_user_img, tv_reply_open, tv_share, tv_time, tv_usr_name, tv_wish_private_tag, tv_wish_record_content, recyclerView, recyclerViewContainer);
                            // The cast holds because only the WishReplyActionHandler constructor
                            // sets viewMode to 1.
                            return new ViewHolderWishRecordView(binding, (WishReplyActionHandler) clicker);
                        }
                    }
                }

                String name = view.getResources().getResourceName(id);

                throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
    }
}
