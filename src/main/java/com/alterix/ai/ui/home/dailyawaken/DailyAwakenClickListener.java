/*
 * One listener class serves four controls of the daily-awaken screen and picks its behaviour from
 * the clickType fixed at construction. Type 0 toggles a like: it sets the icon and the counter
 * from the activity's notCollected flag, sends likeAwaken for the current log id, and then flips
 * the flag. Types 1 and 2 close the activity. Any other value saves a bitmap on the IO dispatcher
 * inside the view model's scope and hands the result to ShareImageCallback. All state that is read
 * or written lives on the activity; the listener only keeps a reference to it.
 */
package com.alterix.ai.ui.home.dailyawaken;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;

import com.alterix.ai.DrawableRes;
import com.alterix.ai.data.network.beans.response.user.AIBuddhaDailyAwaken;
import com.alterix.ai.data.network.beans.response.user.Awaken;
import com.alterix.ai.ui.home.viewmodel.DailyAwakenViewModel;

import app.databinding.PlayerBuilder;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;

public final class DailyAwakenClickListener implements View.OnClickListener {
    public final DailyAwakenActivityAiBuddha activity;
    /**
     * Selects the branch in onClick. Any value outside 0 to 2 falls into the share branch.
     */
    public final int clickType;

    public DailyAwakenClickListener(DailyAwakenActivityAiBuddha dailyAwakenActivityAiBuddha, int i) {
        this.clickType = i;
        this.activity = dailyAwakenActivityAiBuddha;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.clickType;
        DailyAwakenActivityAiBuddha dailyAwakenActivityAiBuddha = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(dailyAwakenActivityAiBuddha, "this$0");
                // notCollected is read here before it is flipped at the end. True means this click
                // adds a like, so it gets the coloured icon and, below, a count one higher.
                if (dailyAwakenActivityAiBuddha.notCollected) {
                    PlayerBuilder binding = dailyAwakenActivityAiBuddha.binding;
                    Intrinsics.checkNotNull(binding);
                    ((ImageView) binding.ivDailyAwakenNice).setBackgroundResource(DrawableRes.daily_awaken_nice_icon);
                } else {
                    PlayerBuilder binding2 = dailyAwakenActivityAiBuddha.binding;
                    Intrinsics.checkNotNull(binding2);
                    ((ImageView) binding2.ivDailyAwakenNice).setBackgroundResource(DrawableRes.daily_awaken_nice_gray_icon);
                }
                Integer num = dailyAwakenActivityAiBuddha.likeNum;
                // With no like count loaded, only the icon changes and no request is sent, yet the
                // flag still flips below.
                if (num != null) {
                    if (dailyAwakenActivityAiBuddha.notCollected) {
                        // Example: likeNum 7 with notCollected true gives 8; the next click sees
                        // the flag false and gives 7 again.
                        dailyAwakenActivityAiBuddha.likeNum = Integer.valueOf(num.intValue() + 1);
                    } else {
                        dailyAwakenActivityAiBuddha.likeNum = Integer.valueOf(num.intValue() - 1);
                    }
                    PlayerBuilder binding3 = dailyAwakenActivityAiBuddha.binding;
                    Intrinsics.checkNotNull(binding3);
                    ((TextView) binding3.tvDailyAwakenNiceNums).setText(String.valueOf(dailyAwakenActivityAiBuddha.likeNum));
                    final DailyAwakenViewModel dailyAwakenViewModel = dailyAwakenActivityAiBuddha.viewModel;
                    if (dailyAwakenViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                        throw null;
                    }
                    // The log id comes from the current status value. If status, its awaken or its
                    // log id is null, the counter still changes on screen but likeAwaken is never
                    // called.
                    AIBuddhaDailyAwaken aIBuddhaDailyAwaken = (AIBuddhaDailyAwaken) dailyAwakenViewModel.status.getValue();
                    if (aIBuddhaDailyAwaken != null) {
                        Awaken awaken = aIBuddhaDailyAwaken.getAwaken();
                        if (awaken != null) {
                            final String logId = awaken.getLogId();
                            if (logId != null) {
                                final DailyAwakenViewModel dailyAwakenViewModel2 = dailyAwakenActivityAiBuddha.viewModel;
                                if (dailyAwakenViewModel2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                                    throw null;
                                }
                                dailyAwakenViewModel2.likeAwaken(logId);
                            }
                        }
                    }
                }
                // The flag is flipped last so that the icon choice and the count arithmetic above
                // both saw the same value. Both paths reach this line, including the one where
                // likeNum is null.
                dailyAwakenActivityAiBuddha.notCollected = !dailyAwakenActivityAiBuddha.notCollected;
                return;
            case 1:
                Intrinsics.checkNotNullParameter(dailyAwakenActivityAiBuddha, "this$0");
                dailyAwakenActivityAiBuddha.finish();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(dailyAwakenActivityAiBuddha, "this$0");
                dailyAwakenActivityAiBuddha.finish();
                return;
            default:
                Intrinsics.checkNotNullParameter(dailyAwakenActivityAiBuddha, "this$0");
                ShareImageCallback callback = new ShareImageCallback(dailyAwakenActivityAiBuddha);
                DailyAwakenViewModel dailyAwakenViewModel3 = dailyAwakenActivityAiBuddha.viewModel;
                if (dailyAwakenViewModel3 != null) {
                    // saveBitmapToFile runs off the main thread, and because it is launched in the
                    // view model's scope it is cancelled when that view model is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(dailyAwakenViewModel3), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> dailyAwakenActivityAiBuddha.saveBitmapToFile(callback, (Continuation) continuation));
                    return;
                } else {
                    // A null viewModel means the field was never assigned, so the click throws
                    // instead of sharing.
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
        }
    }
}
