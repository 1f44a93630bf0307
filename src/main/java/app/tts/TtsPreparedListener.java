/*
 * Handles MediaPlayer preparation, with kind selecting the behaviour. Kind 0, used for
 * TtsManager's cached-file playback, sends onDone("0") to every live speech listener once the file
 * is prepared. Kind 1 and any other value only log.
 */
package app.tts;

import android.media.MediaPlayer;
import android.util.Log;

import listener.SpeechListener;
import music.BackgroundMusicPlayer;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class TtsPreparedListener implements MediaPlayer.OnPreparedListener {
    /**
     * Fixed at construction; only 0 reaches speech listeners.
     */
    public final int kind;

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (this.kind) {
            case 0:
                Log.d("logTextToSpeechManager", "playVoiceFile prepare");
                // The live list is walked here, so a listener must not add or remove listeners
                // from onDone; collected references are pruned as the walk goes.
                Iterator it = TtsManager.listeners.iterator();
                while (it.hasNext()) {
                    Reference reference = (WeakReference) it.next();
                    if (reference.get() == null) {
                        it.remove();
                    } else {
                        Object listener = reference.get();
                        // Covers a listener collected between the two get() calls.
                        if (listener == null) continue;
                        ((SpeechListener) listener).onDone("0");
                    }
                }
                return;
            case 1:
                MediaPlayer mediaPlayer2 = BackgroundMusicPlayer.player;
                Log.d("BackgroundMusicManager", "playVoiceFile prepare");
                return;
            default:
                Log.d("BackgroundMusicManager", "playVoiceFile prepare");
                return;
        }
    }

    public TtsPreparedListener(int kind) {
        this.kind = kind;
    }
}
