/*
 * Full-screen DialogFragment in which the user writes a wish. onAttach requires the host context
 * to implement WishProduceListener, and onCreate applies the fullscreen style. onCreateView
 * inflates the layout, checks that every required child exists, wraps the children in a
 * ToolbarBinding and attaches the click and text listeners. onDismiss reaches back into the host
 * activity's binding to hide its ivDialogBg view.
 */
package com.alterix.ai.ui.home.wishtree.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alterix.ai.base.utils.InputTextWatcher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import app.databinding.PickerBinding;
import app.databinding.ToolbarBinding;

import databinding.ActivityWishTreeBinding;

import kotlin.jvm.internal.Intrinsics;

import com.alterix.ai.IdRes;
import com.alterix.ai.LayoutRes;
import com.alterix.ai.StyleRes;
import com.alterix.ai.ui.home.viewmodel.WishTreeViewModel;
import com.alterix.ai.ui.home.wishtree.WishTreeActivityAiBuddha;

public final class WishProduceDialog extends DialogFragment {

    /**
     * Null until onCreateView assigns it; every later read goes through checkNotNull.
     */
    public ToolbarBinding binding;

    /**
     * Set in onAttach, which runs before the view is created. It is cast to
     * WishTreeActivityAiBuddha on dismiss, so in practice the host must be that activity.
     */
    public WishProduceListener listener;

    public final WishTreeViewModel viewModel;
    /**
     * Defaults to false; nothing in this class reads or changes it.
     */
    public boolean isAnonymous;
    /**
     * Fixed at 36; not read by any method in this class.
     */
    public final int maxInputLength = 36;

    /**
     * Held for the dialog's lifetime; no method in this class reads it.
     */
    public WishProduceDialog(WishTreeViewModel wishTreeViewModel) {
        this.viewModel = wishTreeViewModel;
    }

    @Override // androidx.fragment.app.DialogFragment, android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);
        Log.d("WishProduceDialog", "onDismiss");
        WishProduceListener wishProduceListener = this.listener;
        // listener is set in onAttach. On dismiss the host's leftIcon is hidden,
        // and checkNotNull throws if the host's binding is null.
        if (wishProduceListener != null) {
            // A host that implements WishProduceListener but is not WishTreeActivityAiBuddha
            // throws ClassCastException here.
            ActivityWishTreeBinding hostBinding = ((WishTreeActivityAiBuddha) wishProduceListener).binding;
            Intrinsics.checkNotNull(hostBinding);
            hostBinding.ivDialogBg.setVisibility(View.GONE);
        }
    }

    @Override // androidx.fragment.app.DialogFragment
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        try {
            // A host of the wrong type fails at attach time, with the message starting with the
            // context's toString, rather than failing later.
            this.listener = (WishProduceListener) context;
        } catch (ClassCastException unused) {
            throw new ClassCastException(context + " must implement MyDialogListener");
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setStyle must run before the dialog is created, which is why it is called from onCreate.
        setStyle(STYLE_NORMAL, StyleRes.DialogFullscreenStyle);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The view is inflated with no parent, so the root's own layout parameters are not
        // applied.
        View inflate = layoutInflater.inflate(LayoutRes.dialog_wish_produce, (ViewGroup) null, false);
        // i always holds the id being looked up, so the exception at the end names the first view
        // that is missing; for example, a layout without iv_monk_icon fails with that resource's
        // name.
        int i = IdRes.et_wish_content;
        EditText etWishContent = (EditText) com.alterix.ai.ViewBindings.findChildViewById(inflate, i);
        if (etWishContent != null) {
            i = IdRes.iv_checkbox_public;
            ImageView ivCheckboxPublic = (ImageView) com.alterix.ai.ViewBindings.findChildViewById(inflate, i);
            if (ivCheckboxPublic != null) {
                i = IdRes.iv_monk_icon;
                ImageView ivMonkIcon = (ImageView) com.alterix.ai.ViewBindings.findChildViewById(inflate, i);
                if (ivMonkIcon != null) {
                    i = IdRes.iv_wish_close;
                    ImageView ivWishClose = (ImageView) com.alterix.ai.ViewBindings.findChildViewById(inflate, i);
                    if (ivWishClose != null) {
                        i = IdRes.ll_top;
                        RelativeLayout llTop = (RelativeLayout) com.alterix.ai.ViewBindings.findChildViewById(inflate, i);
                        if (llTop != null) {
                            i = IdRes.rl_wish_info;
                            RelativeLayout rlWishInfo = (RelativeLayout) com.alterix.ai.ViewBindings.findChildViewById(inflate, i);
                            if (rlWishInfo != null) {
                                i = IdRes.rl_wish_input_setting;
                                RelativeLayout rlWishInputSetting = (RelativeLayout) com.alterix.ai.ViewBindings.findChildViewById(inflate, i);
                                if (rlWishInputSetting != null) {
                                    i = IdRes.rl_wish_produce_info;
                                    RelativeLayout rlWishProduceInfo = (RelativeLayout) com.alterix.ai.ViewBindings.findChildViewById(inflate, i);
                                    if (rlWishProduceInfo != null) {
                                        i = IdRes.tv_input_nums;
                                        TextView tvInputNums = (TextView) com.alterix.ai.ViewBindings.findChildViewById(inflate, i);
                                        if (tvInputNums != null) {
                                            i = IdRes.tv_monk_name;
                                            TextView tvMonkName = (TextView) com.alterix.ai.ViewBindings.findChildViewById(inflate, i);
                                            if (tvMonkName != null) {
                                                i = IdRes.tv_monk_wish_time;
                                                TextView tvMonkWishTime = (TextView) com.alterix.ai.ViewBindings.findChildViewById(inflate, i);
                                                if (tvMonkWishTime != null) {
                                                    i = IdRes.tv_wish_produce_submit;
                                                    TextView tvWishProduceSubmit = (TextView) com.alterix.ai.ViewBindings.findChildViewById(inflate, i);
                                                    if (tvWishProduceSubmit != null) {
                                                        // llTop and rlWishInfo are looked up only to confirm
                                                        // that they exist; the binding does not receive
                                                        // them, and the root view is passed twice.
                                                        ToolbarBinding toolbarBinding = new ToolbarBinding((ConstraintLayout) inflate, (ConstraintLayout) inflate, etWishContent, ivCheckboxPublic, ivMonkIcon, ivWishClose, rlWishInputSetting, rlWishProduceInfo, tvInputNums, tvMonkName, tvMonkWishTime, tvWishProduceSubmit);
                                                        this.binding = toolbarBinding;
                                                        // Four views each get a WishDialogClickListener on
                                                        // this dialog, with the distinct action numbers 0 to
                                                        // 3.
                                                        ivWishClose.setOnClickListener(new WishDialogClickListener(this, 0));
                                                        ToolbarBinding toolbarBinding2 = this.binding;
                                                        Intrinsics.checkNotNull(toolbarBinding2);
                                                        toolbarBinding2.backButton.setOnClickListener(new WishDialogClickListener(this, 1));
                                                        ToolbarBinding toolbarBinding3 = this.binding;
                                                        Intrinsics.checkNotNull(toolbarBinding3);
                                                        // The message passed to the check names
                                                        // etWishContent as the view held in countText.
                                                        EditText editText2 = (EditText) toolbarBinding3.countText;
                                                        Intrinsics.checkNotNullExpressionValue(editText2, "binding.etWishContent");
                                                        // The watcher receives this dialog and runs on every
                                                        // change to the text field.
                                                        editText2.addTextChangedListener(new InputTextWatcher(this, 1));
                                                        ToolbarBinding toolbarBinding4 = this.binding;
                                                        Intrinsics.checkNotNull(toolbarBinding4);
                                                        toolbarBinding4.actionText.setOnClickListener(new WishDialogClickListener(this, 2));
                                                        ToolbarBinding toolbarBinding5 = this.binding;
                                                        Intrinsics.checkNotNull(toolbarBinding5);
                                                        ((ConstraintLayout) toolbarBinding5.content).setOnClickListener(new WishDialogClickListener(this, 3));
                                                        // Each dialog step is skipped while dialog is null. Taps
                                                        // outside the window do not cancel this dialog.
                                                        Dialog dialog = getDialog();
                                                        if (dialog != null) {
                                                            dialog.setCanceledOnTouchOutside(false);
                                                        }
                                                        Dialog dialog2 = getDialog();
                                                        if (dialog2 != null) {
                                                            Window window = dialog2.getWindow();
                                                            if (window != null) {
                                                                // MATCH_PARENT in both directions, so the
                                                                // window fills the screen whatever the parentless
                                                                // root declared.
                                                                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                                            }
                                                        }
                                                        ToolbarBinding toolbarBinding6 = this.binding;
                                                        Intrinsics.checkNotNull(toolbarBinding6);
                                                        // The returned root is the same view that was
                                                        // inflated above.
                                                        ConstraintLayout constraintLayout = toolbarBinding6.root;
                                                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                                                        return constraintLayout;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns i into a readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
