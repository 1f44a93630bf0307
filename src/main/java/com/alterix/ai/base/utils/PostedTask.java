package com.alterix.ai.base.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alterix.ai.data.ServiceProvider;
import com.alterix.ai.ui.guides.AIBannerGuidesActivityAiBuddha;
import com.alterix.ai.ui.home.HomeActivityAiBuddha;

import app.speech.MicStatusUpdater;

/**
 * The app's posted tasks. kind 7: the microphone status update, which posts itself again. kind 8:
 * the splash's start task, which opens home for a user with a monk, the guides otherwise, and
 * closes the splash.
 */
public final class PostedTask implements Runnable {
    public final Object owner;
    public final int kind;

    public PostedTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 7:
                ((MicStatusUpdater) this.owner).updateMicStatus();
                return;
            default:
                Activity splash = (Activity) this.owner;
                String registered = ServiceProvider.getPrefsStore().getString("SP_KEY_USER_REGISTER_MONK", "");
                Class<?> next = TextUtils.isEmpty(registered) ? AIBannerGuidesActivityAiBuddha.class : HomeActivityAiBuddha.class;
                splash.startActivity(new Intent(splash, next));
                splash.finish();
        }
    }
}
