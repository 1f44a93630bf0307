/*
 * Handles taps on the three background-song options of the settings screen. Each branch clears the
 * checked look from the three option views whose ids are in musics, marks the tapped view as
 * checked, stores the chosen song index under the selected-song key and calls
 * BackgroundMusicPlayer.start. The type code only decides which song index is stored.
 */
package com.alterix.ai.ui.settings;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

import music.BackgroundMusicPlayer;

import com.alterix.ai.DrawableRes;
import com.alterix.ai.data.RepositoryHolders;
import com.alterix.ai.data.ServiceProvider;
import com.alterix.ai.data.user.AppSongEnums;

public final class SettingsMusicClickListener implements View.OnClickListener {

    /**
     * 0 picks the default song, 1 the environment song, and any other value the great merit song.
     */
    public final int type;

    /**
     * View ids of the song options. The loops read indices 0 to 2, so an array with fewer than
     * three entries throws ArrayIndexOutOfBoundsException.
     */
    public final int[] musics;

    public final SettingsActivityAiBuddha activity;

    public SettingsMusicClickListener(int[] musics, SettingsActivityAiBuddha activity, int type) {
        this.type = type;
        this.musics = musics;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        int[] musics = this.musics;
        SettingsActivityAiBuddha settings = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(musics, "$musics");
                Intrinsics.checkNotNullParameter(settings, "this$0");
                // All three are cleared before the tapped view is marked. Ids not found in the
                // activity's layout return null and are skipped.
                for (int j = 0; j < 3; j++) {
                    View itemView = settings.findViewById(musics[j]);
                    if (itemView != null) {
                        itemView.setBackgroundResource(DrawableRes.icon_setting_item_text_check_no);
                    }
                }
                // The tapped view is marked after the loop, because if it is one of the three,
                // marking it earlier would be undone by the clearing.
                view.setBackgroundResource(DrawableRes.icon_setting_item_text_check_yes);
                int defaultIndex = AppSongEnums.DEFAULT_APP_BG_MUSIC.getIndex();
                // The index is stored before start is called, so the player starts only after the
                // new choice has been saved.
                ServiceProvider.getPrefsStore().putInt(defaultIndex, "SP_KEY_APP_SETTING_BG_MUISC_SELECTED_SONG");
                BackgroundMusicPlayer.start();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(musics, "$musics");
                Intrinsics.checkNotNullParameter(settings, "this$0");
                for (int j = 0; j < 3; j++) {
                    View itemView = settings.findViewById(musics[j]);
                    if (itemView != null) {
                        itemView.setBackgroundResource(DrawableRes.icon_setting_item_text_check_no);
                    }
                }
                view.setBackgroundResource(DrawableRes.icon_setting_item_text_check_yes);
                int environmentIndex = AppSongEnums.APP_BG_MUSIC_ENVIROMENT.getIndex();
                ServiceProvider.getPrefsStore().putInt(environmentIndex, "SP_KEY_APP_SETTING_BG_MUISC_SELECTED_SONG");
                BackgroundMusicPlayer.start();
                return;
            // Any type other than 0 or 1 selects the great merit song.
            default:
                Intrinsics.checkNotNullParameter(musics, "$musics");
                Intrinsics.checkNotNullParameter(settings, "this$0");
                for (int j = 0; j < 3; j++) {
                    View itemView = settings.findViewById(musics[j]);
                    if (itemView != null) {
                        itemView.setBackgroundResource(DrawableRes.icon_setting_item_text_check_no);
                    }
                }
                view.setBackgroundResource(DrawableRes.icon_setting_item_text_check_yes);
                int greatMeritIndex = AppSongEnums.APP_BG_MUSIC_GREAT_MERIT.getIndex();
                ServiceProvider.getPrefsStore().putInt(greatMeritIndex, "SP_KEY_APP_SETTING_BG_MUISC_SELECTED_SONG");
                BackgroundMusicPlayer.start();
                return;
        }
    }
}
