package com.alterix.ai.ui.settings;

import android.media.MediaPlayer;
import android.util.Log;
import android.widget.SeekBar;

import activitycompanion.WoodFishActivityCompanion;
import databinding.ActivitySetttingMainBinding;
import music.BackgroundMusicPlayer;

import com.alterix.ai.data.RepositoryHolders;
import com.alterix.ai.data.ServiceProvider;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dragging only records the value. The stream volume and the preference are written once, when the
 * touch is released.
 */
public final class SettingsVolumeListener implements SeekBar.OnSeekBarChangeListener {

    public final SettingsActivityAiBuddha activity;

    public SettingsVolumeListener(SettingsActivityAiBuddha settingsActivityAiBuddha) {
        this.activity = settingsActivityAiBuddha;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        Log.d("Setting", String.valueOf("progress " + i));
        // This also runs for progress set from code, because the user-initiated flag is ignored.
        this.activity.bgMusicVolume = i;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        WoodFishActivityCompanion woodFishActivityCompanion = SettingsActivityAiBuddha.defaults;
        SettingsActivityAiBuddha settingsActivityAiBuddha = this.activity;
        ActivitySetttingMainBinding playerLayoutBinding = settingsActivityAiBuddha.binding;
        Intrinsics.checkNotNull(playerLayoutBinding);
        SeekBar seekBar2 = (SeekBar) playerLayoutBinding.seekBar;
        // This re-applies the recorded value to the bar before it is saved.
        seekBar2.setProgress(settingsActivityAiBuddha.bgMusicVolume);
        int i = settingsActivityAiBuddha.bgMusicVolume;
        ServiceProvider.getPrefsStore().putInt(i, "SP_KEY_APP_SETTING_BG_MUISC_VOLUMN");
        MediaPlayer mediaPlayer = BackgroundMusicPlayer.player;
        int i2 = settingsActivityAiBuddha.bgMusicVolume;
        // Stream 3 is STREAM_MUSIC, and flag 0 shows no system volume UI. Progress is passed
        // straight through as the volume index, so the bar's range has to match this stream's
        // range.
        BackgroundMusicPlayer.audioManager.setStreamVolume(3, i2, 0);
    }
}
