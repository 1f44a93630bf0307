package com.alterix.ai.ui.settings.viewmodel;

import app.media.MiscUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import com.alterix.ai.base.activity.BaseViewModel;
import com.alterix.ai.ui.settings.SettingsActivityAiBuddha;

public final class SettingsViewModel extends BaseViewModel {
    /**
     * Fails fast on a null activity, then starts deletion in a launched coroutine, so this returns
     * before deletion finishes.
     */
    public final void deleteAccount(SettingsActivityAiBuddha activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        MiscUtils.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, null, (scope, continuation) -> DeleteAccountAndRestartKt.deleteAccountAndRestart(this, activity, (Continuation<? super Unit>) continuation), 3);
    }
}
