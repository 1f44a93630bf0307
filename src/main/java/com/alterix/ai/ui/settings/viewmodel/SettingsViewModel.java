/*
 * Starts account deletion away from the calling thread by launching a coroutine that runs the
 * delete-and-restart routine.
 */
package com.alterix.ai.ui.settings.viewmodel;

import app.media.MiscUtils;
import app.runtime.KotlinSupport;

import com.alterix.ai.base.activity.BaseViewModel;
import com.alterix.ai.ui.settings.SettingsActivityAiBuddha;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;

public final class SettingsViewModel extends BaseViewModel {
    public final void deleteAccount(SettingsActivityAiBuddha activity) {
        KotlinSupport.checkNotNull(activity, "activity");
        // The scope is built from the IO dispatcher for this call alone, and the coroutine gets
        // this view model and the already null-checked activity.
        MiscUtils.launch(KotlinSupport.scopeOf(Dispatchers.getIO()), null, null, (scope, continuation) -> DeleteAccountAndRestartKt.deleteAccountAndRestart(this, activity, (Continuation<? super Unit>) continuation), 3);
    }
}
