/*
 * Handles the four buttons of the garvonor info dialog, reading the dialog's binding, isResolved
 * flag and viewModel. Dismiss only hides the loading view. Close also finishes the host activity
 * unless it is exactly GarvonorActivityAiBuddha. Retry drops taps that come too fast; while the
 * card is unresolved it flips the card and posts the reveal task, and afterwards it behaves like
 * close. Share launches an IO coroutine in the view model's scope and picks the resolved or
 * unresolved saver and callback pair by isResolved, passing the current log id.
 */
package com.alterix.ai.ui.home.garvonor.dialog;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;

import util.ClickUtils;
import kotlin.jvm.internal.Intrinsics;

import databinding.LotryInfoDialogBinding;

import com.alterix.ai.MipmapRes;
import com.alterix.ai.base.utils.MainThreadUtils;
import com.alterix.ai.data.network.beans.response.garvonor.GarvonorInfo;
import com.alterix.ai.ui.home.garvonor.GarvonorActivityAiBuddha;
import com.alterix.ai.ui.home.viewmodel.GarvonorViewModel;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;

/**
 * Click handler for the info dialog buttons. buttonType 0 to 3 match the listeners set in
 * GarvonorInfoDialogTask, and any value above 2 shares.
 */
public final class GarvonorInfoDialogClickListener implements View.OnClickListener {
    public final GarvonorInfoDialog dialog;
    /**
     * Chosen by GarvonorInfoDialogTask when it wires the buttons; the default branch handles 3 and
     * anything larger.
     */
    public final int buttonType;

    public GarvonorInfoDialogClickListener(GarvonorInfoDialog garvonorInfoDialog, int i) {
        this.buttonType = i;
        this.dialog = garvonorInfoDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.buttonType;
        GarvonorInfoDialog garvonorInfoDialog = this.dialog;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(garvonorInfoDialog, "this$0");
                garvonorInfoDialog.hideLoadingView();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(garvonorInfoDialog, "this$0");
                // The class is compared exactly. When L() is a GarvonorActivityAiBuddha only
                // hideLoadingView runs; any other class also has finish called.
                if (Intrinsics.areEqual(garvonorInfoDialog.requireActivity().getClass(), GarvonorActivityAiBuddha.class)) {
                    garvonorInfoDialog.hideLoadingView();
                    return;
                } else {
                    garvonorInfoDialog.hideLoadingView();
                    garvonorInfoDialog.requireActivity().finish();
                    return;
                }
            case 2:
                Intrinsics.checkNotNullParameter(garvonorInfoDialog, "this$0");
                // When isFastClick returns true the tap is dropped before any view or flag
                // changes, so a quick double tap cannot post the reveal task twice.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Before resolving, the card flips and GarvonorInfoDialogTask type 1 runs after 1000
                // ms to show the resolved side. Once resolved, this button acts like close.
                if (!garvonorInfoDialog.isResolved) {
                    LotryInfoDialogBinding garvonorInfoDialogBinding = garvonorInfoDialog.binding;
                    Intrinsics.checkNotNull(garvonorInfoDialogBinding);
                    // 0 is VISIBLE and 4 is INVISIBLE. The front card keeps its layout space while
                    // the back card plays the transition GIF.
                    garvonorInfoDialogBinding.backCard.setVisibility(0);
                    LotryInfoDialogBinding garvonorInfoDialogBinding2 = garvonorInfoDialog.binding;
                    Intrinsics.checkNotNull(garvonorInfoDialogBinding2);
                    garvonorInfoDialogBinding2.frontCard.setVisibility(4);
                    garvonorInfoDialog.loadGifImage(MipmapRes.garvonor_reveal_transition);
                    MainThreadUtils.postDelayed(new GarvonorInfoDialogTask(garvonorInfoDialog, 1), 1000L);
                    return;
                } else if (Intrinsics.areEqual(garvonorInfoDialog.requireActivity().getClass(), GarvonorActivityAiBuddha.class)) {
                    garvonorInfoDialog.hideLoadingView();
                    return;
                } else {
                    garvonorInfoDialog.hideLoadingView();
                    garvonorInfoDialog.requireActivity().finish();
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(garvonorInfoDialog, "this$0");
                // The view model is used here without a null check.
                final GarvonorViewModel garvonorViewModel = garvonorInfoDialog.viewModel;
                if (!garvonorInfoDialog.isResolved) {
                    GarvonorInfo garvonorInfo = (GarvonorInfo) garvonorViewModel.streamResult.getValue();
                    // When streamResult holds no info or no log id, the empty string is passed to
                    // the saver as it is.
                    String shareLogId = "";
                    if (garvonorInfo != null) {
                        String logId = garvonorInfo.getLogId();
                        if (logId != null) {
                            shareLogId = logId;
                        }
                    }
                    // The unresolved path pairs CardImageSaver with CardImageShareCallback, and
                    // the resolved path below uses the Resolved pair. Each saver must be kept with
                    // its own callback.
                    CardImageShareCallback callback = new CardImageShareCallback(garvonorInfoDialog);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(garvonorViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CardImageSaver(garvonorInfoDialog, shareLogId, callback));
                    return;
                }
                // Same log id lookup as the unresolved branch, read again from the current stream
                // result.
                GarvonorInfo garvonorInfo = (GarvonorInfo) garvonorViewModel.streamResult.getValue();
                String shareLogId = "";
                if (garvonorInfo != null) {
                    String logId = garvonorInfo.getLogId();
                    if (logId != null) {
                        shareLogId = logId;
                    }
                }
                ResolvedCardImageShareCallback callback = new ResolvedCardImageShareCallback(garvonorInfoDialog);
                BuildersKt.launch(ViewModelKt.getViewModelScope(garvonorViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ResolvedCardImageSaver(garvonorInfoDialog, shareLogId, callback));
                return;
        }
    }
}
