/*
 * Tracks the background-music volume slider. Each progress change only records the value on the
 * activity. When the drag ends, that value is applied to the slider, stored under the volume
 * preference, and set as the music stream volume with no flags, so no system volume panel is
 * requested.
 */
package com.alterix.ai.ui.settings;

import android.util.Log;
import android.widget.SeekBar;

import databinding.ActivitySetttingMainBinding;
import music.BackgroundMusicPlayer;

import com.alterix.ai.data.RepositoryHolders;
import com.alterix.ai.data.ServiceProvider;

import static android.media.AudioManager.STREAM_MUSIC;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsVolumeListener implements SeekBar.OnSeekBarChangeListener {

    public final SettingsActivityAiBuddha activity;

    public SettingsVolumeListener(SettingsActivityAiBuddha activity) {
        this.activity = activity;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Log.d("Setting", "progress " + progress);
        // Progress is only cached here, so storage and the audio stream are written once per drag
        // rather than on every step.
        this.activity.bgMusicVolume = progress;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        SettingsActivityAiBuddha settings = this.activity;
        ActivitySetttingMainBinding binding = settings.binding;
        Intrinsics.checkNotNull(binding);
        SeekBar volumeBar = binding.sbMusicVolume;
        volumeBar.setProgress(settings.bgMusicVolume);
        int volume = settings.bgMusicVolume;
        ServiceProvider.getPrefsStore().putInt(volume, "SP_KEY_APP_SETTING_BG_MUISC_VOLUMN");
        int streamVolume = settings.bgMusicVolume;
        // The progress is used directly as the stream volume index, e.g. progress 7 sets
        // STREAM_MUSIC to level 7.
        BackgroundMusicPlayer.audioManager.setStreamVolume(STREAM_MUSIC, streamVolume, 0);
    }
}
