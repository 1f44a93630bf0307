/*
 * Click handler for the two buttons of WishRandSeeDialog. Action 0 builds and shows a
 * bottom-anchored answer sheet whose submit button uses WishAnswerSubmitListener. Any other action
 * sets the view model's streamResult to true and dismisses the dialog.
 */
package com.alterix.ai.ui.home.wishtree.dialog;

import android.app.Dialog;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.alterix.ai.IdRes;
import com.alterix.ai.LayoutRes;
import com.alterix.ai.StyleRes;
import com.alterix.ai.ui.guides.GuideDismissListener;

public final class WishRandSeeActionListener implements View.OnClickListener {
    public final int action;
    public final WishRandSeeDialog owner;

    public WishRandSeeActionListener(WishRandSeeDialog wishRandSeeDialog, int action) {
        this.action = action;
        this.owner = wishRandSeeDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WishRandSeeDialog wishRandSeeDialog;
        switch (this.action) {
            case 0:
                wishRandSeeDialog = this.owner;
                Intrinsics.checkNotNullParameter(wishRandSeeDialog, "this$0");
                // The sheet layout is inflated with no parent, and the new Dialog becomes its only
                // container.
                View inflate = LayoutInflater.from(wishRandSeeDialog.getContext()).inflate(LayoutRes.dialog_wish_answer_view, (ViewGroup) null);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…g_wish_answer_view, null)");
                // requireContext throws if the fragment is no longer attached.
                Dialog dialog = new Dialog(wishRandSeeDialog.requireContext(), StyleRes.MyViewDialog);
                // Unlike its owner, the sheet can be closed by tapping outside it.
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(inflate);
                Window window = dialog.getWindow();
                Intrinsics.checkNotNull(window);
                window.setWindowAnimations(StyleRes.buddha_bottom_pop);
                Window window2 = dialog.getWindow();
                Intrinsics.checkNotNull(window2);
                // Together with the width set to the display width below,
                // the sheet spans the bottom edge.
                window2.setGravity(Gravity.BOTTOM);
                Window window3 = dialog.getWindow();
                Intrinsics.checkNotNull(window3);
                // getWidth on the default display gives the width in pixels, and that width is
                // copied into the window attributes below.
                Display defaultDisplay = window3.getWindowManager().getDefaultDisplay();
                Window window4 = dialog.getWindow();
                Intrinsics.checkNotNull(window4);
                WindowManager.LayoutParams attributes = window4.getAttributes();
                attributes.width = defaultDisplay.getWidth();
                ((TextView) inflate.findViewById(IdRes.tv_close_view)).setOnClickListener(new GuideDismissListener(dialog, 2));
                ((TextView) inflate.findViewById(IdRes.tv_wish_answer_btn)).setOnClickListener(new WishAnswerSubmitListener(inflate, wishRandSeeDialog, dialog));
                Window window5 = dialog.getWindow();
                Intrinsics.checkNotNull(window5);
                // The attributes are applied before show, so the sheet first appears at full
                // display width.
                window5.setAttributes(attributes);
                dialog.show();
                return;
            default:
                wishRandSeeDialog = this.owner;
                Intrinsics.checkNotNullParameter(wishRandSeeDialog, "this$0");
                // The value is set before dismiss, so it changes while the dialog is still
                // showing.
                wishRandSeeDialog.viewModel.streamResult.setValue(Boolean.TRUE);
                wishRandSeeDialog.dismiss();
                return;
        }
    }
}
