/*
 * Runnable that builds or completes the garvonor info dialog's card, chosen by taskType. Type 0
 * shows the front card and fills it either from a stored record or from the view model's current
 * stream result. It then wires the four buttons, starts ExplanationCollector in the dialog's
 * lifecycle scope and observes requestState. Any other type, posted by the retry button 1000 ms
 * after the flip, shows the resolved layout from contentLines and requests an explanation stream.
 * That request combines the card's content with the prompt of the explainLottery theme. Both
 * branches set isResolved, which the click listener reads afterwards.
 */
package com.alterix.ai.ui.home.garvonor.dialog;

import android.widget.TextView;

import com.alterix.ai.base.utils.StringUtils;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.internal.Intrinsics;

import databinding.LotryInfoDialogBinding;
import app.garvonor.db.GarvonorRecordEntry;

import com.alterix.ai.StringRes;
import com.alterix.ai.data.network.beans.response.garvonor.GarvonorInfo;
import com.alterix.ai.data.network.beans.response.garvonor.GarvonorInfoKt;
import com.alterix.ai.data.network.beans.response.theme.SceneTheme;
import com.alterix.ai.data.network.stream.StreamClient;
import com.alterix.ai.data.network.stream.request.StreamRequest;
import com.alterix.ai.ui.guides.LambdaObserver;
import com.alterix.ai.ui.home.viewmodel.GarvonorViewModel;

import java.util.List;
import java.util.UUID;

import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class GarvonorInfoDialogTask implements Runnable {
    public final GarvonorInfoDialog dialog;
    /**
     * 0 selects the initial setup; any other value selects the reveal that the retry button posts.
     */
    public final int taskType;

    public GarvonorInfoDialogTask(GarvonorInfoDialog garvonorInfoDialog, int i) {
        this.taskType = i;
        this.dialog = garvonorInfoDialog;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.taskType;
        GarvonorInfoDialog garvonorInfoDialog = this.dialog;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(garvonorInfoDialog, "this$0");
                LotryInfoDialogBinding garvonorInfoDialogBinding = garvonorInfoDialog.binding;
                Intrinsics.checkNotNull(garvonorInfoDialogBinding);
                // 8 is GONE and 0 is VISIBLE, so the back card leaves the layout entirely while
                // the front card appears.
                garvonorInfoDialogBinding.backCard.setVisibility(8);
                LotryInfoDialogBinding garvonorInfoDialogBinding2 = garvonorInfoDialog.binding;
                Intrinsics.checkNotNull(garvonorInfoDialogBinding2);
                garvonorInfoDialogBinding2.frontCard.setVisibility(0);
                GarvonorViewModel garvonorViewModel = garvonorInfoDialog.viewModel;
                GarvonorRecordEntry garvonorRecordEntry = garvonorInfoDialog.recordEntry;
                // A non-null recordEntry means the dialog was opened for a stored record;
                // otherwise the card is filled from the view model's stream result.
                if (garvonorRecordEntry != null) {
                    String resolveContent = garvonorRecordEntry.resolveContent;
                    boolean resolveEmpty = false;
                    // A null resolveContent and an empty one are both treated as unresolved. The
                    // record is then rebuilt as a GarvonorInfo from content, createTime,
                    // garvonorLogId, type and userId, and bound like a fresh result.
                    if (resolveContent == null || resolveContent.length() == 0) {
                        resolveEmpty = true;
                    }
                    if (resolveEmpty) {
                        garvonorInfoDialog.bindGarvonorInfo(new GarvonorInfo(garvonorRecordEntry.content, garvonorRecordEntry.createTime, garvonorRecordEntry.garvonorLogId, garvonorRecordEntry.type, garvonorRecordEntry.userId));
                    } else {
                        // The record already carries an explanation, so the resolved layout is
                        // shown at once: stamp and hint are hidden, retry is relabelled, and close
                        // is made invisible.
                        LotryInfoDialogBinding garvonorInfoDialogBinding3 = garvonorInfoDialog.binding;
                        Intrinsics.checkNotNull(garvonorInfoDialogBinding3);
                        garvonorInfoDialogBinding3.stampView.setVisibility(8);
                        LotryInfoDialogBinding garvonorInfoDialogBinding4 = garvonorInfoDialog.binding;
                        Intrinsics.checkNotNull(garvonorInfoDialogBinding4);
                        garvonorInfoDialogBinding4.hintText.setVisibility(8);
                        // isResolved decides what the retry and share buttons do in
                        // GarvonorInfoDialogClickListener.
                        garvonorInfoDialog.isResolved = true;
                        LotryInfoDialogBinding garvonorInfoDialogBinding5 = garvonorInfoDialog.binding;
                        Intrinsics.checkNotNull(garvonorInfoDialogBinding5);
                        garvonorInfoDialogBinding5.resolvedContainer.setVisibility(0);
                        // content keeps the original record text, which is split into the four
                        // lines, while resolveContent goes to contentText.
                        garvonorInfoDialog.content = garvonorRecordEntry.content;
                        Integer num = garvonorRecordEntry.type;
                        LotryInfoDialogBinding garvonorInfoDialogBinding6 = garvonorInfoDialog.binding;
                        Intrinsics.checkNotNull(garvonorInfoDialogBinding6);
                        garvonorInfoDialogBinding6.luckyNameText.setText(GarvonorInfoKt.getGarvonorLuckyName(num));
                        LotryInfoDialogBinding garvonorInfoDialogBinding7 = garvonorInfoDialog.binding;
                        Intrinsics.checkNotNull(garvonorInfoDialogBinding7);
                        garvonorInfoDialogBinding7.retryButton.setText(garvonorInfoDialog.getString(StringRes.request_garvonor_again));
                        LotryInfoDialogBinding garvonorInfoDialogBinding8 = garvonorInfoDialog.binding;
                        Intrinsics.checkNotNull(garvonorInfoDialogBinding8);
                        garvonorInfoDialogBinding8.closeButton.setVisibility(4);
                        LotryInfoDialogBinding garvonorInfoDialogBinding9 = garvonorInfoDialog.binding;
                        Intrinsics.checkNotNull(garvonorInfoDialogBinding9);
                        garvonorInfoDialogBinding9.contentText.setText(garvonorRecordEntry.resolveContent);
                        try {
                            // Every carriage return, line feed, quote, full stop, comma or
                            // semicolon, whether ASCII or full-width, becomes "。". Example:
                            // "A,B\nC" becomes "A。B。C".
                            Regex regex = new Regex("[\\r\\n\"'\\。\\，\\;\\.\\,\\;]");
                            String rawContent = garvonorInfoDialog.content;
                            if (rawContent != null) {
                                garvonorInfoDialog.content = regex.replace(rawContent, "。");
                            }
                            String separatedContent = garvonorInfoDialog.content;
                            if (separatedContent != null) {
                                // Each run of full stops becomes one, so no empty line is split off.
                                separatedContent = new Regex("。+").replace(separatedContent, "。");
                            }
                            garvonorInfoDialog.content = separatedContent;
                            // Kotlin split with limit 0 has no limit and keeps a trailing empty
                            // piece. Example: "A。B。C。D。" gives A, B, C, D and "".
                            garvonorInfoDialog.contentLines = separatedContent != null ? StringsKt.split(separatedContent, new String[]{"。"}, false, 0) : null;
                            LotryInfoDialogBinding garvonorInfoDialogBinding10 = garvonorInfoDialog.binding;
                            Intrinsics.checkNotNull(garvonorInfoDialogBinding10);
                            TextView lineOneView = garvonorInfoDialogBinding10.lineOne;
                            List linesForOne = garvonorInfoDialog.contentLines;
                            // With fewer than four pieces, get throws IndexOutOfBoundsException,
                            // which the catch swallows. Example: "A。B" sets lineOne to A and
                            // lineTwo to B, while lineThree and lineFour keep their earlier text;
                            // isResolved stays true.
                            lineOneView.setText(linesForOne != null ? (String) linesForOne.get(0) : null);
                            LotryInfoDialogBinding garvonorInfoDialogBinding11 = garvonorInfoDialog.binding;
                            Intrinsics.checkNotNull(garvonorInfoDialogBinding11);
                            TextView lineTwoView = garvonorInfoDialogBinding11.lineTwo;
                            List linesForTwo = garvonorInfoDialog.contentLines;
                            lineTwoView.setText(linesForTwo != null ? (String) linesForTwo.get(1) : null);
                            LotryInfoDialogBinding garvonorInfoDialogBinding12 = garvonorInfoDialog.binding;
                            Intrinsics.checkNotNull(garvonorInfoDialogBinding12);
                            TextView lineThreeView = garvonorInfoDialogBinding12.lineThree;
                            List linesForThree = garvonorInfoDialog.contentLines;
                            lineThreeView.setText(linesForThree != null ? (String) linesForThree.get(2) : null);
                            LotryInfoDialogBinding garvonorInfoDialogBinding13 = garvonorInfoDialog.binding;
                            Intrinsics.checkNotNull(garvonorInfoDialogBinding13);
                            TextView lineFourView = garvonorInfoDialogBinding13.lineFour;
                            List linesForFour = garvonorInfoDialog.contentLines;
                            lineFourView.setText(linesForFour != null ? (String) linesForFour.get(3) : null);
                        } catch (Exception ignored) {
                        }
                    }
                } else {
                    // The stream result may be null here; it is passed to bindGarvonorInfo as it
                    // is.
                    garvonorInfoDialog.bindGarvonorInfo((GarvonorInfo) garvonorViewModel.streamResult.getValue());
                }
                LotryInfoDialogBinding garvonorInfoDialogBinding14 = garvonorInfoDialog.binding;
                Intrinsics.checkNotNull(garvonorInfoDialogBinding14);
                // Indices 0 to 3 select the matching cases in GarvonorInfoDialogClickListener; the
                // share button uses the default case.
                garvonorInfoDialogBinding14.dismissButton.setOnClickListener(new GarvonorInfoDialogClickListener(garvonorInfoDialog, 0));
                LotryInfoDialogBinding garvonorInfoDialogBinding15 = garvonorInfoDialog.binding;
                Intrinsics.checkNotNull(garvonorInfoDialogBinding15);
                garvonorInfoDialogBinding15.closeButton.setOnClickListener(new GarvonorInfoDialogClickListener(garvonorInfoDialog, 1));
                LotryInfoDialogBinding garvonorInfoDialogBinding16 = garvonorInfoDialog.binding;
                Intrinsics.checkNotNull(garvonorInfoDialogBinding16);
                garvonorInfoDialogBinding16.retryButton.setOnClickListener(new GarvonorInfoDialogClickListener(garvonorInfoDialog, 2));
                LotryInfoDialogBinding garvonorInfoDialogBinding17 = garvonorInfoDialog.binding;
                Intrinsics.checkNotNull(garvonorInfoDialogBinding17);
                garvonorInfoDialogBinding17.shareButton.setOnClickListener(new GarvonorInfoDialogClickListener(garvonorInfoDialog, 3));
                // Launched with an empty context, so the collector runs on the lifecycle scope's
                // own dispatcher and is cancelled when the dialog's lifecycle is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(garvonorInfoDialog), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExplanationCollector(garvonorInfoDialog));
                LiveData liveData = garvonorViewModel.requestState;
                ResolveContentObserver resolveContentObserver = new ResolveContentObserver(garvonorInfoDialog);
                // The dialog is the lifecycle owner, so requestState changes reach
                // ResolveContentObserver only while the dialog is started and stop once it is
                // destroyed.
                liveData.observe(garvonorInfoDialog, new LambdaObserver(9, resolveContentObserver));
                return;
            default:
                Intrinsics.checkNotNullParameter(garvonorInfoDialog, "this$0");
                LotryInfoDialogBinding garvonorInfoDialogBinding18 = garvonorInfoDialog.binding;
                Intrinsics.checkNotNull(garvonorInfoDialogBinding18);
                // Shows the resolved layout before any explanation arrives, using whatever
                // contentLines holds at this moment.
                garvonorInfoDialogBinding18.backCard.setVisibility(8);
                LotryInfoDialogBinding garvonorInfoDialogBinding19 = garvonorInfoDialog.binding;
                Intrinsics.checkNotNull(garvonorInfoDialogBinding19);
                garvonorInfoDialogBinding19.frontCard.setVisibility(0);
                LotryInfoDialogBinding garvonorInfoDialogBinding20 = garvonorInfoDialog.binding;
                Intrinsics.checkNotNull(garvonorInfoDialogBinding20);
                garvonorInfoDialogBinding20.stampView.setVisibility(8);
                LotryInfoDialogBinding garvonorInfoDialogBinding21 = garvonorInfoDialog.binding;
                Intrinsics.checkNotNull(garvonorInfoDialogBinding21);
                garvonorInfoDialogBinding21.hintText.setVisibility(8);
                // Set before the stream request, so a retry tap while it is running acts as close
                // and share uses the resolved saver.
                garvonorInfoDialog.isResolved = true;
                LotryInfoDialogBinding garvonorInfoDialogBinding22 = garvonorInfoDialog.binding;
                Intrinsics.checkNotNull(garvonorInfoDialogBinding22);
                garvonorInfoDialogBinding22.resolvedContainer.setVisibility(0);
                try {
                    LotryInfoDialogBinding garvonorInfoDialogBinding23 = garvonorInfoDialog.binding;
                    Intrinsics.checkNotNull(garvonorInfoDialogBinding23);
                    TextView lineOneView = garvonorInfoDialogBinding23.lineOne;
                    List linesForOne = garvonorInfoDialog.contentLines;
                    // When contentLines is null each line is set to null; a short list stops at
                    // the first missing index, as in type 0.
                    lineOneView.setText(linesForOne != null ? (String) linesForOne.get(0) : null);
                    LotryInfoDialogBinding garvonorInfoDialogBinding24 = garvonorInfoDialog.binding;
                    Intrinsics.checkNotNull(garvonorInfoDialogBinding24);
                    TextView lineTwoView = garvonorInfoDialogBinding24.lineTwo;
                    List linesForTwo = garvonorInfoDialog.contentLines;
                    lineTwoView.setText(linesForTwo != null ? (String) linesForTwo.get(1) : null);
                    LotryInfoDialogBinding garvonorInfoDialogBinding25 = garvonorInfoDialog.binding;
                    Intrinsics.checkNotNull(garvonorInfoDialogBinding25);
                    TextView lineThreeView = garvonorInfoDialogBinding25.lineThree;
                    List linesForThree = garvonorInfoDialog.contentLines;
                    lineThreeView.setText(linesForThree != null ? (String) linesForThree.get(2) : null);
                    LotryInfoDialogBinding garvonorInfoDialogBinding26 = garvonorInfoDialog.binding;
                    Intrinsics.checkNotNull(garvonorInfoDialogBinding26);
                    TextView lineFourView = garvonorInfoDialogBinding26.lineFour;
                    List linesForFour = garvonorInfoDialog.contentLines;
                    lineFourView.setText(linesForFour != null ? (String) linesForFour.get(3) : null);
                } catch (Exception ignored) {
                }
                LotryInfoDialogBinding garvonorInfoDialogBinding27 = garvonorInfoDialog.binding;
                Intrinsics.checkNotNull(garvonorInfoDialogBinding27);
                garvonorInfoDialogBinding27.retryButton.setText(garvonorInfoDialog.getString(StringRes.request_garvonor_again));
                LotryInfoDialogBinding garvonorInfoDialogBinding28 = garvonorInfoDialog.binding;
                Intrinsics.checkNotNull(garvonorInfoDialogBinding28);
                // 4 is INVISIBLE, which keeps the close button's space while leaving retry as the
                // only way out besides dismiss.
                garvonorInfoDialogBinding28.closeButton.setVisibility(4);
                GarvonorViewModel garvonorViewModel2 = garvonorInfoDialog.viewModel;
                GarvonorInfo garvonorInfo = (GarvonorInfo) garvonorViewModel2.streamResult.getValue();
                GarvonorRecordEntry garvonorRecordEntry2 = garvonorInfoDialog.recordEntry;
                // The content prefers the stream result and falls back to the stored record; it is
                // null when neither has any.
                String content = garvonorInfo != null ? garvonorInfo.getContent() : null;
                if (content == null) {
                    if (garvonorRecordEntry2 != null) {
                        content = garvonorRecordEntry2.content;
                    } else {
                        content = null;
                    }
                }
                GarvonorInfo garvonorInfo2 = (GarvonorInfo) garvonorViewModel2.streamResult.getValue();
                // The log id follows the same order: stream result first, then the record's
                // garvonorLogId, else null.
                String logId = garvonorInfo2 != null ? garvonorInfo2.getLogId() : null;
                if (logId == null) {
                    if (garvonorRecordEntry2 != null) {
                        logId = garvonorRecordEntry2.garvonorLogId;
                    } else {
                        logId = null;
                    }
                }
                SceneTheme sceneTheme = com.alterix.ai.SceneThemes.specialSceneTheme("explainLottery");
                // The theme prompt is appended to the content. If the theme lookup fails, null is
                // passed for the prompt, and a null concat result becomes an empty prompt rather
                // than null.
                String prompt = StringUtils.concat(content, sceneTheme != null ? sceneTheme.getPrompt() : null);
                if (prompt == null) {
                    prompt = "";
                }
                // Each call makes a new random UUID, so every reveal sends a distinct request id.
                // The theme code is null when the explainLottery theme is missing.
                garvonorViewModel2.requestStream(logId, new StreamRequest(prompt, UUID.randomUUID().toString(), sceneTheme != null ? sceneTheme.getThCode() : null, StreamClient.getUserId()));
                return;
        }
    }
}
