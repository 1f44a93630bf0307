package com.alterix.ai.ui.home.wishtree.dialog;

import app.media.MiscUtils;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Dispatchers;

/**
 * Action 0 calls dismiss on the share dialog. Any other value starts saving the wish.
 */
public final class WishShareClickListener implements View.OnClickListener {
    public final int action;
    public final WishShareDialog owner;

    public WishShareClickListener(WishShareDialog wishShareDialog, int action) {
        this.action = action;
        this.owner = wishShareDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WishShareDialog wishShareDialog;
        switch (this.action) {
            case 0:
                wishShareDialog = this.owner;
                Intrinsics.checkNotNullParameter(wishShareDialog, "this$0");
                wishShareDialog.dismiss();
                return;
            default:
                wishShareDialog = this.owner;
                Intrinsics.checkNotNullParameter(wishShareDialog, "this$0");
                String logId = wishShareDialog.wishData.wishLogId;
                // A null id is passed on as an empty string, so the save always receives text.
                String text = logId == null ? "" : logId;
                WishShareSavedCallback onSaved = new WishShareSavedCallback(wishShareDialog);
                // The save runs in this dialog's lifecycle scope, so it ends when the dialog is destroyed.
                MiscUtils.launch(LifecycleOwnerKt.getLifecycleScope(wishShareDialog), Dispatchers.getIO(), null, (Function2) (scope, continuation) -> {
                    owner.saveBitmapToFile(text, onSaved);
                    return Unit.INSTANCE;
                }, 2);
                return;
        }
    }
}
