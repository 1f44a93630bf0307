/*
 * Handles MediaPlayer completion, with kind selecting the player it serves. Kind 0, set by
 * TtsManager.startSpeaking for cached-file playback, frees TtsManager.player and tells speech
 * listeners that playback ended. Any other kind only logs.
 */
package app.tts;

import android.media.MediaPlayer;
import android.util.Log;

import listener.SpeechListener;
import music.BackgroundMusicPlayer;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class TtsCompletionListener implements MediaPlayer.OnCompletionListener {
    /**
     * Fixed at construction: 0 means cached speech playback, and any other value only logs on
     * completion.
     */
    public final int kind;

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.kind) {
            case 0:
                Log.d("logTextToSpeechManager", "playVoiceFile complete");
                // The shared player is released and cleared before listeners run. A listener that
                // starts new speech from onComplete then finds no released player and builds a
                // fresh one.
                MediaPlayer finished = TtsManager.player;
                if (finished != null) {
                    finished.release();
                }
                TtsManager.player = null;
                // Listeners always get onComplete("0", ""), and collected references are pruned on
                // the way. A copy is walked, so a listener may add or remove listeners there.
                Iterator it = new ArrayList(TtsManager.listeners).iterator();
                // Collected references are removed from the real list while the copy is walked.
                while (it.hasNext()) {
                    Reference reference = (WeakReference) it.next();
                    if (reference.get() == null) {
                        TtsManager.listeners.remove(reference);
                    } else {
                        Object listener = reference.get();
                        if (listener == null) continue;
                        ((SpeechListener) listener).onComplete("0", "");
                    }
                }
                return;
            default:
                MediaPlayer mediaPlayer3 = BackgroundMusicPlayer.player;
                Log.d("BackgroundMusicManager", "playVoiceFile complete");
                return;
        }
    }

    public TtsCompletionListener(int kind) {
        this.kind = kind;
    }
}
