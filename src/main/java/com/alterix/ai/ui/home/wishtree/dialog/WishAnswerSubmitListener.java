/*
 * Handles the submit button of the answer sheet. It reads the typed answer and the owning dialog's
 * wishLogId, and it does nothing unless both are non-blank, which leaves the sheet open. When both
 * are present, it starts ReplyWishCoroutine in the view model's scope on the IO dispatcher and
 * then dismisses the sheet and the WishRandSeeDialog.
 */
package com.alterix.ai.ui.home.wishtree.dialog;

import app.media.MiscUtils;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

import com.alterix.ai.IdRes;
import com.alterix.ai.ui.home.viewmodel.WishTreeViewModel;
import com.alterix.ai.ui.home.viewmodel.ReplyWishCoroutine;

import kotlin.text.StringsKt;

import kotlinx.coroutines.Dispatchers;

public final class WishAnswerSubmitListener implements View.OnClickListener {
    public final Dialog dialog;
    public final WishRandSeeDialog owner;
    public final View view;

    public WishAnswerSubmitListener(View view, WishRandSeeDialog wishRandSeeDialog, Dialog dialog) {
        this.view = view;
        this.owner = wishRandSeeDialog;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View answerView = this.view;
        Intrinsics.checkNotNullParameter(answerView, "$view");
        WishRandSeeDialog wishRandSeeDialog = this.owner;
        Intrinsics.checkNotNullParameter(wishRandSeeDialog, "this$0");
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // The text is read at click time, so it is whatever the field holds when the button is
        // tapped.
        String content = ((EditText) answerView.findViewById(IdRes.et_answer_wish)).getText().toString();
        // Only submit when both the answer text and the wish id are present
        boolean valid = true;
        // isBlank also rejects whitespace-only input such as "   ".
        if (content == null || StringsKt.isBlank(content)) {
            valid = false;
        }
        if (valid) {
            String wishLogId = wishRandSeeDialog.wishLogId;
            // wishLogId is filled in WishRandSeeDialog.onStart from the random wish and stays null
            // if no wish was loaded.
            if (wishLogId == null || StringsKt.isBlank(wishLogId)) {
                valid = false;
            }
            if (valid) {
                String logId = wishRandSeeDialog.wishLogId;
                Intrinsics.checkNotNull(logId);
                WishTreeViewModel wishTreeViewModel = wishRandSeeDialog.viewModel;
                Intrinsics.checkNotNullParameter(content, "content");
                // The coroutine lives in the view model's scope rather than either dialog's scope,
                // so dismissing both dialogs right after does not cancel the reply.
                MiscUtils.launch(ViewModelKt.getViewModelScope(wishTreeViewModel), Dispatchers.getIO(), null, new ReplyWishCoroutine(null, content, logId, wishTreeViewModel), 2);
                // The sheet is closed first, then the fragment dialog it was opened from.
                dialog.dismiss();
                wishRandSeeDialog.dismiss();
            }
        }
    }
}
