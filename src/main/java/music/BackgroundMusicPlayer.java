package music;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.alterix.ai.base.utils.MainThreadUtils;
import com.alterix.ai.data.ServiceProvider;
import com.alterix.ai.data.user.AppSongEnums;

import app.tts.TtsCompletionListener;
import app.tts.TtsPreparedListener;

/**
 * The background music: one looping MediaPlayer for an AppSongEnums mp3 of the assets. The
 * settings' switch and song, and the wood fish's own switch, decide what plays.
 */
public final class BackgroundMusicPlayer {
    public static MediaPlayer player;

    public static final AudioManager audioManager = (AudioManager) MainThreadUtils.getContext().getSystemService(Context.AUDIO_SERVICE);

    /** The music stream's highest volume, the range of the settings' volume bar. */
    public static final int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

    private BackgroundMusicPlayer() {
    }

    /** Plays the song with this AppSongEnums index, unless its switch is off. */
    public static void play(int index) {
        String switchKey = index == AppSongEnums.APP_WOOD_FISH_BG_MUSIC.getIndex() ? "SP_KEY_WOOD_FISH_BG_MUISC" : "SP_KEY_APP_SETTING_BG_MUISC";
        if (ServiceProvider.getPrefsStore().getSharedPreferences().getBoolean(switchKey, true)) {
            playSong(index);
        }
    }

    /** Plays the song chosen in the settings, unless the music is off. */
    public static void start() {
        play(ServiceProvider.getPrefsStore().getSharedPreferences().getInt("SP_KEY_APP_SETTING_BG_MUISC_SELECTED_SONG", 0));
    }

    /** Plays the song with this AppSongEnums index from its start, over and over. */
    public static void playSong(int index) {
        stop();
        for (AppSongEnums song : AppSongEnums.values()) {
            if (song.getIndex() != index) {
                continue;
            }
            try (AssetFileDescriptor file = MainThreadUtils.getContext().getAssets().openFd(song.getResourceName())) {
                player = new MediaPlayer();
                player.setOnPreparedListener(new TtsPreparedListener(1));
                player.setOnCompletionListener(new TtsCompletionListener(1));
                player.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                player.setLooping(true);
                player.prepare();
                player.start();
            } catch (Exception e) {
                Log.d("BackgroundMusicManager", "play " + song.getResourceName() + " failed: " + e);
                release();
            }
        }
    }

    public static void stop() {
        if (player != null && player.isPlaying()) {
            player.stop();
        }
        release();
    }

    public static void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /** The recording is over: the music stopped for the microphone comes back. */
    public static void onBottomViewHidden() {
        start();
    }
}
