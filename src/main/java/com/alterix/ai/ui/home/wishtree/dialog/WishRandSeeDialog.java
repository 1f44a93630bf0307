/*
 * Full-screen DialogFragment that cannot be cancelled and shows the view model's randomWish as a
 * card. onCreate makes the status bar transparent and sets the style, and onCreateView inflates
 * the layout and builds the binding. onStart then configures the window, fills the card, stores
 * wishLogId, picks the monk image by saved gender and wires the two buttons. wishLogId is the
 * state that WishAnswerSubmitListener reads when an answer is submitted.
 */
package com.alterix.ai.ui.home.wishtree.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import app.databinding.CardBinding;

import kotlin.jvm.internal.Intrinsics;

import com.alterix.ai.DrawableRes;
import com.alterix.ai.IdRes;
import com.alterix.ai.LayoutRes;
import com.alterix.ai.StyleRes;
import com.alterix.ai.base.utils.DateUtils;
import com.alterix.ai.data.ServiceProvider;
import com.alterix.ai.data.network.beans.response.user.AIBuddhaRegisterMonkInfo;
import com.alterix.ai.data.network.beans.response.wish.AIBuddhaWish;
import com.alterix.ai.ui.home.viewmodel.WishTreeViewModel;

public final class WishRandSeeDialog extends DialogFragment {

    /**
     * Assigned in onCreateView, which the fragment lifecycle runs before onStart, so the
     * checkNotNull calls in onStart pass.
     */
    public CardBinding binding;

    /**
     * Stays null until onStart finds a random wish; while it is null or blank,
     * WishAnswerSubmitListener sends nothing.
     */
    public String wishLogId;

    /**
     * Supplies randomWish for the card and streamResult for the dismiss button.
     */
    public final WishTreeViewModel viewModel;

    public WishRandSeeDialog(WishTreeViewModel wishTreeViewModel) {
        this.viewModel = wishTreeViewModel;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStart() {
        // Back presses and taps outside do not cancel this dialog. Each step is skipped when dialog is
        // null.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            dialog2.setCanceledOnTouchOutside(false);
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Activity activity = getActivity();
        if (activity != null) {
            WindowManager windowManager = activity.getWindowManager();
            if (windowManager != null) {
                Display defaultDisplay = windowManager.getDefaultDisplay();
                if (defaultDisplay != null) {
                    defaultDisplay.getMetrics(displayMetrics);
                }
            }
        }
        Dialog dialog3 = getDialog();
        if (dialog3 != null) {
            Window window = dialog3.getWindow();
            if (window != null) {
                // The window fills the screen even though the root was inflated without a parent.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
        // onStart runs again whenever the fragment restarts, so the card is refilled from the
        // current value each time. A null value leaves the card's texts as they were and keeps the
        // previous wishLogId.
        AIBuddhaWish wish = (AIBuddhaWish) this.viewModel.randomWish.getValue();
        if (wish != null) {
            CardBinding cardBinding = this.binding;
            Intrinsics.checkNotNull(cardBinding);
            ((TextView) cardBinding.footer).setText(wish.getContent());
            CardBinding cardBinding2 = this.binding;
            Intrinsics.checkNotNull(cardBinding2);
            AIBuddhaRegisterMonkInfo monkInfo = wish.getMonkInfo();
            // A null monk name sets null text, which the TextView shows as empty.
            cardBinding2.titleText.setText(monkInfo != null ? monkInfo.getMonkName() : null);
            CardBinding cardBinding3 = this.binding;
            Intrinsics.checkNotNull(cardBinding3);
            String createTime = wish.getCreateTime();
            // createTime is parsed as epoch milliseconds, and a non-numeric string throws. A null
            // time formats the current moment instead.
            cardBinding3.subtitleText.setText(DateUtils.formatDate(createTime != null ? Long.parseLong(createTime) : System.currentTimeMillis(), 2));
            this.wishLogId = wish.getWishLogId();
            // A stored gender of 1 shows monk_girl; any other value, including the default 0 when
            // the key is missing, shows monk_boy.
            if (ServiceProvider.getPrefsStore().getPreferences().getInt("SP_KEY_USER_GENDER", 0) == 1) {
                CardBinding cardBinding4 = this.binding;
                Intrinsics.checkNotNull(cardBinding4);
                cardBinding4.image.setImageResource(DrawableRes.monk_girl);
            } else {
                CardBinding cardBinding5 = this.binding;
                Intrinsics.checkNotNull(cardBinding5);
                cardBinding5.image.setImageResource(DrawableRes.monk_boy);
            }
        }
        CardBinding cardBinding6 = this.binding;
        Intrinsics.checkNotNull(cardBinding6);
        // divider opens the answer sheet (action 0). header takes action 1, which sets
        // streamResult and then calls dismiss.
        cardBinding6.divider.setOnClickListener(new WishRandSeeActionListener(this, 0));
        CardBinding cardBinding7 = this.binding;
        Intrinsics.checkNotNull(cardBinding7);
        // setOnClickListener replaces the previous listener, so repeated onStart calls never stack
        // handlers.
        cardBinding7.header.setOnClickListener(new WishRandSeeActionListener(this, 1));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireActivity throws if the fragment is not attached; the call changes the host
        // activity's status bar, not only this dialog's.
        com.alterix.ai.StatusBarUtils.setTransparentStatusBar(requireActivity(), false);
        // The style must be set before the dialog is created.
        setStyle(STYLE_NORMAL, StyleRes.MatchWidthDialog);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(LayoutRes.dialog_wish_rand_see, (ViewGroup) null, false);
        // i tracks the id being looked up, so the thrown message names the first missing view.
        int i = IdRes.iv_monk_icon;
        ImageView ivMonkIcon = (ImageView) com.alterix.ai.ViewBindings.findChildViewById(inflate, i);
        if (ivMonkIcon != null) {
            i = IdRes.rl_wish_info;
            RelativeLayout rlWishInfo = (RelativeLayout) com.alterix.ai.ViewBindings.findChildViewById(inflate, i);
            if (rlWishInfo != null) {
                i = IdRes.tv_monk_name;
                TextView tvMonkName = (TextView) com.alterix.ai.ViewBindings.findChildViewById(inflate, i);
                if (tvMonkName != null) {
                    i = IdRes.tv_monk_wish_time;
                    TextView tvMonkWishTime = (TextView) com.alterix.ai.ViewBindings.findChildViewById(inflate, i);
                    if (tvMonkWishTime != null) {
                        i = IdRes.tv_wish_answer;
                        TextView tvWishAnswer = (TextView) com.alterix.ai.ViewBindings.findChildViewById(inflate, i);
                        if (tvWishAnswer != null) {
                            i = IdRes.tv_wish_content;
                            TextView tvWishContent = (TextView) com.alterix.ai.ViewBindings.findChildViewById(inflate, i);
                            if (tvWishContent != null) {
                                i = IdRes.tv_wish_give_tree;
                                TextView tvWishGiveTree = (TextView) com.alterix.ai.ViewBindings.findChildViewById(inflate, i);
                                if (tvWishGiveTree != null) {
                                    // Every view found above is passed to the binding, and the
                                    // root view is passed twice.
                                    this.binding = new CardBinding((ConstraintLayout) inflate, ivMonkIcon, (ConstraintLayout) inflate, rlWishInfo, tvMonkName, tvMonkWishTime, tvWishAnswer, tvWishContent, tvWishGiveTree);
                                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                                    return constraintLayout;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child is absent from dialog_wish_rand_see.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
