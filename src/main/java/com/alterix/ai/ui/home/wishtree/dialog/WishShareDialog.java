/*
 * Shows one wish record as a full-screen card with the wish text, its creation time, the user's
 * monk name and a monk icon chosen by the stored gender. onCreateView looks up each required child
 * view in turn and builds the MotionState binding from them. It then fills the card and attaches
 * WishShareClickListener to the close icon (action 0) and the share row (action 1). If any lookup
 * fails it throws, naming that view's id. saveBitmapToFile reads binding, so it depends on
 * onCreateView having run and on the card having been laid out.
 */
package com.alterix.ai.ui.home.wishtree.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import app.taldetia.TaldeTiaRecordEntry;
import app.databinding.MotionState;
import com.alterix.ai.base.utils.DateUtils;
import com.alterix.ai.base.utils.MainThreadUtils;
import com.alterix.ai.data.ServiceProvider;
import com.alterix.ai.data.user.BuddhaAppUtils;
import com.alterix.ai.ui.home.viewmodel.WishMyRecordsViewModel;
import com.alterix.ai.ViewBindings;

import java.io.File;

import bitmap.BitmapFileSaver;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The dialog is built from a wish record and a view model passed in by the caller, and it reads
 * the monk name and gender from the shared preference store.
 */
public final class WishShareDialog extends DialogFragment {
    /**
     * The record whose content and createTime fill the card.
     */
    public final TaldeTiaRecordEntry wishData;
    public final WishMyRecordsViewModel viewModel;
    /**
     * Null until onCreateView builds it; saveBitmapToFile takes rlWishInfo from it.
     */
    public MotionState binding;
    /**
     * Action code that WishShareClickListener receives for the close icon; the share row is given
     * 1.
     */
    public static final int CLOSE_ACTION;
    static {
        CLOSE_ACTION = 0;
    }

    public WishShareDialog(TaldeTiaRecordEntry wishData, WishMyRecordsViewModel viewModel) {
        this.wishData = wishData;
        this.viewModel = viewModel;
    }


        /**
         * setStyle has to run before the dialog is created, and onCreate comes before that, so the
         * fullscreen theme applies to the dialog's window.
         */
        @Override
        public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, com.alterix.ai.R.style.DialogFullscreenStyle);

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated with no parent; the dialog window is sized to match-parent
        // further down instead.
        View view = inflater.inflate(com.alterix.ai.R.layout.dialog_wish_share, null, false);
        // i always holds the id currently being looked up, so when a lookup returns null the
        // exception at the end names that view.
        int i = com.alterix.ai.R.id.et_wish_content;
        // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
        ConstraintLayout root = (ConstraintLayout) view;
        TextView etWishContent = (TextView) ViewBindings.findChildViewById(view, i);
        if (etWishContent != null) {
            i = com.alterix.ai.R.id.iv_monk_icon;
            ImageView ivMonkIcon = (ImageView) ViewBindings.findChildViewById(view, i);
            if (ivMonkIcon != null) {
                i = com.alterix.ai.R.id.iv_wish_close;
                ImageView ivWishClose = (ImageView) ViewBindings.findChildViewById(view, i);
                if (ivWishClose != null) {
                    i = com.alterix.ai.R.id.ll_top;
                    RelativeLayout llTop = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                    if (llTop != null) {
                        i = com.alterix.ai.R.id.ll_wish_produce_share;
                        LinearLayout llWishProduceShare = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (llWishProduceShare != null) {
                            i = com.alterix.ai.R.id.rl_wish_info;
                            RelativeLayout rlWishInfo = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                            if (rlWishInfo != null) {
                                i = com.alterix.ai.R.id.rl_wish_produce_info;
                                RelativeLayout rlWishProduceInfo = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                if (rlWishProduceInfo != null) {
                                    i = com.alterix.ai.R.id.tv_monk_name;
                                    TextView tvMonkName = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (tvMonkName != null) {
                                        i = com.alterix.ai.R.id.tv_monk_wish_time;
                                        TextView tvMonkWishTime = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (tvMonkWishTime != null) {
                                            i = com.alterix.ai.R.id.tv_wish_produce_share;
                                            TextView tvWishProduceShare = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (tvWishProduceShare != null) {
                                                // The binding is built only after all ten child
                                                // lookups return non-null, so every view it holds is
                                                // present.
                                                this.binding = new MotionState(root, root, etWishContent, ivMonkIcon, ivWishClose, llTop, llWishProduceShare, rlWishInfo, rlWishProduceInfo, tvMonkName, tvMonkWishTime, tvWishProduceShare);
                                                // BindingNames copies the needed fields of the
                                                // binding. This local shadows the binding field for
                                                // the rest of the method.
                                                BindingNames binding = new BindingNames(this.binding);
                                                ((TextView) binding.etWishContent).setText(wishData.content);
                                                TextView wishTime = (TextView) binding.tvMonkWishTime;
                                                // createTime is a string of epoch milliseconds; a
                                                // null value falls back to the current time, while a
                                                // non-numeric string makes Long.parseLong throw
                                                // NumberFormatException.
                                                String createTime = wishData.createTime;
                                                wishTime.setText(DateUtils.formatDate(createTime != null ? Long.parseLong(createTime) : System.currentTimeMillis(), 2));
                                                TextView monkName = (TextView) binding.tvMonkName;
                                                // cached monk name, loaded from preferences when not yet cached
                                                String name;
                                                // An empty name read from preferences is also stored
                                                // in the cache, and because isEmpty is true for it,
                                                // preferences are read again on the next call.
                                                if (!TextUtils.isEmpty(BuddhaAppUtils.monkName)) {
                                                    name = BuddhaAppUtils.monkName;
                                                } else {
                                                    name = ServiceProvider.getPrefsStore().getString("SP_KEY_USER_MONK_NAME", "");
                                                    BuddhaAppUtils.monkName = name;
                                                }
                                                monkName.setText(name);
                                                // Only a stored gender of 1 selects the girl icon.
                                                // Any other value, including the default 0 when the
                                                // key is missing, selects the boy icon.
                                                boolean girl = ServiceProvider.getPrefsStore().getPreferences().getInt("SP_KEY_USER_GENDER", 0) == 1;
                                                if (girl){
                                                    ((ImageView) binding.ivMonkIcon).setImageResource(com.alterix.ai.R.drawable.monk_girl);
                                                }else{
                                                    ((ImageView) binding.ivMonkIcon).setImageResource(com.alterix.ai.R.drawable.monk_boy);
                                                }
                                                ((ImageView) binding.ivWishClose).setOnClickListener(new WishShareClickListener(this,CLOSE_ACTION));
                                                ((LinearLayout) binding.llWishProduceShare).setOnClickListener(new WishShareClickListener(this,1));

                                                // A tap outside the card does not dismiss it.
                                                // Nothing is set when dialog is null.
                                                Dialog dialog = getDialog();
                                                if (dialog != null) {
                                                dialog.setCanceledOnTouchOutside(false);
                                                }

                                                Dialog dialogForWindow = getDialog();
                                                if (dialogForWindow != null) {
                                                Window window = dialogForWindow.getWindow();
                                                if (window != null) {
                                                // MATCH_PARENT for width and height, so the
                                                // window fills the screen.
                                                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                                }
                                                }
                                                // binding.root is the same inflated view, so the
                                                // caller receives the fully wired card.
                                                return (ConstraintLayout) binding.root;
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
        // Reached only when a lookup returned null. getResourceName turns i into the full
        // package:type/entry name used in the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The card's views under the names onCreateView reads them by.
     */
    public static final class BindingNames {
        /**
         * The fields are typed Object, so every reader must cast them to the view type, as
         * onCreateView does.
         */
        public final Object root;
        public final Object etWishContent;
        public final Object tvMonkWishTime;
        public final Object tvMonkName;
        public final Object ivMonkIcon;
        public final Object ivWishClose;
        public final Object llWishProduceShare;

        public BindingNames(MotionState binding) {
            this.root = binding.root;
            this.etWishContent = binding.etWishContent;
            this.tvMonkWishTime = binding.tvMonkWishTime;
            this.tvMonkName = binding.tvMonkName;
            this.ivMonkIcon = binding.ivMonkIcon;
            this.ivWishClose = binding.ivWishClose;
            this.llWishProduceShare = binding.llWishProduceShare;
        }
    }

    /**
     * Draws the wish card (rl_wish_info) to cacheDir/wishtree_<logId>_<ms>.png; the callback gets
     * on the main thread whether the file was written, and the file, while the dialog is still added.
     */
    public final void saveBitmapToFile(String logId, Function2<Boolean, File, Unit> callback) {
        // With logId "42" the path is cacheDir/wishtree_42_<ms>.png. The millisecond suffix gives
        // repeated saves distinct names, and a null logId becomes the text "null".
        String outFilePath = requireContext().getCacheDir() + "/wishtree_" + logId + "_" + System.currentTimeMillis() + ".png";
        // Only the rl_wish_info card is captured, without the close and share controls around it.
        View card = (View) binding.rlWishInfo;
        // Uses the card's current laid-out size; createBitmap throws IllegalArgumentException if
        // the width or height is 0, so this must run after layout.
        Bitmap bitmap = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing into a Canvas backed by the bitmap renders the card and all its children into
        // memory.
        card.draw(new Canvas(bitmap));
        // The result may be null, which the callback turns into false.
        File file = BitmapFileSaver.INSTANCE.saveBitmap(bitmap, outFilePath);
        // Posting with a zero delay defers the callback until after the current main-thread work.
        // A null file reports false together with null.
        MainThreadUtils.postDelayed(() -> {
            if (isAdded()) {
                callback.invoke(file != null && file.exists(), file);
            }
        }, 0);
    }



}
