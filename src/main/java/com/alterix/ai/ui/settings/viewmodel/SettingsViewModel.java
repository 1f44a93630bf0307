package com.alterix.ai.ui.settings.viewmodel;

import app.media.MiscUtils;
import app.runtime.KotlinSupport;

import com.alterix.ai.base.activity.BaseViewModel;
import com.alterix.ai.ui.settings.SettingsActivityAiBuddha;

import kotlinx.coroutines.h0_2;

public final class SettingsViewModel extends BaseViewModel {
    /**
     * Fails fast on a null activity, then starts deletion in a launched coroutine, so this returns
     * before deletion finishes.
     */
    public final void deleteAccount(SettingsActivityAiBuddha activity) {
        KotlinSupport.checkNotNull(activity, "activity");
        MiscUtils.launch(KotlinSupport.scopeOf(h0_2.b), null, null, new SettingsViewModel$deleteAccount$1(this, activity, null), 3);
    }
}
