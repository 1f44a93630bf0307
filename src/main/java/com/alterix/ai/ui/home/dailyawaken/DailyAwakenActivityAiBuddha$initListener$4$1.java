package com.alterix.ai.ui.home.dailyawaken;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * ShareImageCallback under the name the share button's listener builds it by.
 */
public final class DailyAwakenActivityAiBuddha$initListener$4$1 implements Function2<Boolean, File, Unit> {
    public final ShareImageCallback callback;

    public DailyAwakenActivityAiBuddha$initListener$4$1(DailyAwakenActivityAiBuddha activity) {
        this.callback = new ShareImageCallback(activity);
    }

    @Override
    public Unit invoke(Boolean success, File file) {
        callback.invoke(success, file);
        return Unit.INSTANCE;
    }
}
