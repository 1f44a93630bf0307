/*
 * Dispatches clicks on the main settings screen through one listener whose type code selects the
 * action. The actions are: close the screen, flip the voice-player or background-music flag, open
 * one of three web pages in an external viewer, or ask for confirmation before deactivating the
 * account. The toggles keep the activity field, the switch image and the stored preference in
 * step, and the music toggle also starts or stops playback to match.
 */
package com.alterix.ai.ui.settings;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

import dialog.DialogClickListener;
import music.BackgroundMusicPlayer;

import com.alterix.ai.ColorRes;
import com.alterix.ai.base.utils.Intents;
import com.alterix.ai.data.RepositoryHolders;
import com.alterix.ai.data.ServiceProvider;

public final class SettingsClickListener implements android.view.View.OnClickListener {

    public final int type;

    public final SettingsActivityAiBuddha activity;

    public SettingsClickListener(SettingsActivityAiBuddha activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        SettingsActivityAiBuddha settings = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(settings, "this$0");
                settings.finish();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(settings, "this$0");
                // The field is flipped first, so updateVoicePlayerSwitch and the stored preference
                // both see the new state.
                boolean enabled = !settings.voicePlayerEnabled;
                settings.voicePlayerEnabled = enabled;
                settings.updateVoicePlayerSwitch();
                boolean voiceEnabled = settings.voicePlayerEnabled;
                ServiceProvider.getPrefsStore().putBoolean("SP_KEY_APP_SETTING_VOICE_PLAYER", voiceEnabled);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(settings, "this$0");
                boolean musicEnabled = !settings.bgMusicEnabled;
                settings.bgMusicEnabled = musicEnabled;
                // Here the preference is written before the switch is redrawn. The player then
                // follows the new flag, e.g. off becomes on and start is called.
                ServiceProvider.getPrefsStore().putBoolean("SP_KEY_APP_SETTING_BG_MUISC", musicEnabled);
                settings.updateBgMusicSwitch();
                if (settings.bgMusicEnabled) {
                    BackgroundMusicPlayer.start();
                    return;
                } else {
                    BackgroundMusicPlayer.stop();
                    return;
                }
            case 3: {
                Intrinsics.checkNotNullParameter(settings, "this$0");
                String webUrl = Intents.WebUrlConfig.APP_ABOUT_US.getWebUrl();
                // startActivity throws when no installed app handles a VIEW intent for the link.
                // The exception is swallowed, so the tap does nothing instead of crashing.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(webUrl));
                    settings.startActivity(intent);
                } catch (Exception e) {
                    // no app can open the link; ignore
                }
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(settings, "this$0");
                // Same pattern as the about page, using the terms address.
                String webUrl = Intents.WebUrlConfig.APP_TERMS.getWebUrl();
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(webUrl));
                    settings.startActivity(intent);
                } catch (Exception e) {
                    // no app can open the link; ignore
                }
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(settings, "this$0");
                // Same pattern, using the policy address.
                String webUrl = Intents.WebUrlConfig.APP_POLICY.getWebUrl();
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(webUrl));
                    settings.startActivity(intent);
                } catch (Exception e) {
                    // no app can open the link; ignore
                }
                return;
            }
            // Any type above 5 or below 0 shows the deactivation confirmation. The positive button
            // is handled by DialogClickListener with code 2, and the negative one does nothing
            // beyond the dialog's own dismissal.
            default:
                Intrinsics.checkNotNullParameter(settings, "this$0");
                AlertDialog.Builder builder = new AlertDialog.Builder(settings);
                builder.setMessage("账号注销后无法恢复，确认注销？");
                builder.setPositiveButton("确定", new DialogClickListener(settings, 2));
                builder.setNegativeButton("取消", new SettingsDialogClickListener());
                AlertDialog dialog = builder.create();
                dialog.show();
                // getButton returns the buttons only after show has built the dialog, so colouring
                // must follow show; -2 is the negative and -1 the positive button.
                dialog.getButton(-2).setTextColor(settings.getColor(ColorRes.default_txt_color));
                dialog.getButton(-1).setTextColor(settings.getColor(ColorRes.default_txt_color));
                return;
        }
    }
}
