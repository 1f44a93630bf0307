/*
 * Static front for text to speech. init loads an engine through ServiceLoader, attaches a
 * CallbackDispatcher and starts the engine; every other call delegates to that engine or plays a
 * cached WAV file with a MediaPlayer. The static fields are shared with CallbackDispatcher,
 * TtsPreparedListener and TtsCompletionListener, which set the ready flags, release the player and
 * pass events to the weakly held listeners. init must run first: until the dispatcher's onInit
 * reports status 0, startSpeaking does nothing.
 */
package app.tts;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import listener.SpeechListener;
import speech.FallbackTtsEngine;
import speech.SpeechController;
import speech.SpeechLogger;
import util.HexUtils;
import kotlin.jvm.internal.Intrinsics;

import com.ai.ttsservice.TtsType;

import java.io.File;
import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.ServiceLoader;

import kotlin.text.Charsets;

public final class TtsManager implements SpeechController {
    /**
     * Null until init finds a provider; with none, every delegating method does nothing or returns
     * null or false.
     */
    public static SpeechController engine;
    public static Context context;
    /**
     * Set only by CallbackDispatcher.onInit; while it is false, startSpeaking drops requests.
     */
    public static boolean ready;
    /**
     * True from init until the engine's onInit arrives, and while it is set, further init calls
     * return at once. If no engine is found, no onInit comes, so it stays true.
     */
    public static boolean initializing;
    /**
     * Player for cached speech files; TtsCompletionListener releases and clears it when playback
     * ends.
     */
    public static MediaPlayer player;
    public static final TtsManager instance = new TtsManager();
    /**
     * Holds WeakReferences to SpeechListener, so registering never keeps a listener alive; cleared
     * entries are pruned whenever the list is walked. A listener added twice is called twice.
     */
    public static final ArrayList listeners = new ArrayList();

    public static void init(Context ctx, TtsType ttsType, Bundle bundle) {
        Intrinsics.checkNotNullParameter(ttsType, "ttsType");
        Log.d("logTextToSpeechManager", "init language:zh-CN, voiceName:zh-CN-YunzeNeural ttsType:" + ttsType.name());
        if (initializing) {
            return;
        }
        // startSpeaking with needSaveFile and CallbackDispatcher.onFileSaved both throw later if
        // this context is null.
        context = ctx;
        initializing = true;
        TtsType microsoft = TtsType.Microsoft;
        Object service = null;
        // The engine implementation is picked up through ServiceLoader, depending on the requested type
        if (ttsType == microsoft) {
            // Only the first provider found is used; an Exception from the loader leaves service
            // null.
            Iterator iterator = ServiceLoader.load(TtsEngine.class).iterator();
            Intrinsics.checkNotNullExpressionValue(iterator, "load(clazz).iterator()");
            try {
                if (iterator.hasNext()) {
                    service = iterator.next();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            engine = (SpeechController) service;
        } else {
            Iterator iterator = ServiceLoader.load(FallbackTtsEngine.class).iterator();
            Intrinsics.checkNotNullExpressionValue(iterator, "load(clazz).iterator()");
            try {
                if (iterator.hasNext()) {
                    service = iterator.next();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            engine = (SpeechController) service;
        }
        SpeechController speechController = engine;
        if (speechController != null) {
            // The dispatcher is attached before the engine's init, so the onInit result that sets
            // ready reaches this class.
            speechController.setListener(new CallbackDispatcher());
        }
        if (ttsType == microsoft) {
            // bundle must be non-null on this path; the engine receives the fixed voice name
            // through it.
            bundle.putString("voiceName", "zh-CN-YunzeNeural");
        }
        SpeechController speechController2 = engine;
        if (speechController2 != null) {
            speechController2.init(ctx, "zh-CN", bundle);
        }
    }

    /**
     * Removes every entry whose listener equals the given one, so duplicates all go, and also
     * prunes collected entries; a null listener is ignored.
     */
    public static void removeListener(SpeechListener listener) {
        if (listener == null) {
            return;
        }
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            WeakReference weakReference = (WeakReference) it.next();
            if (weakReference.get() == null) {
                it.remove();
            } else if (Intrinsics.areEqual(weakReference.get(), listener)) {
                it.remove();
            }
        }
    }

    @Override // speech.SpeechController
    public final void startSpeaking(final String text, boolean needSaveFile, boolean canReadFromFile, final String language) {
        String filePath;
        boolean playFromCache = true;
        Log.d("logTextToSpeechManager", "startSpeaking text:" + text + " needSaveFile:" + needSaveFile + ", canReadFromFile:" + canReadFromFile + " ");
        // Before ready is set, requests are dropped without any callback.
        if (ready) {
            // needSaveFile selects the cache path: either play an existing file, or let the engine
            // speak and hand it the path. Without it, the engine simply speaks.
            if (needSaveFile) {
                Context appContext = context;
                if (appContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                // A null voice name appears as "null" in the file name, because string
                // concatenation prints null that way.
                final String voiceName = getVoiceName();
                // Cached audio lives under voice/<md5 of text>_<voice name>.wav
                if (!TextUtils.isEmpty(text)) {
                    String digestHex = "";
                    try {
                        Intrinsics.checkNotNull(text);
                        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                        byte[] bytes = text.getBytes(Charsets.UTF_8);
                        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                        messageDigest.update(bytes);
                        byte[] digest = messageDigest.digest();
                        Intrinsics.checkNotNullExpressionValue(digest, "resultByteArray");
                        digestHex = HexUtils.toHexString(digest);
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    }
                    // Example: if the engine reports voice V, the path is <external files
                    // dir>/voice/<hex MD5 of the UTF-8 text>_V.wav. An empty digest, like empty
                    // text, gives a null path, which rules out cache playback.
                    filePath = !TextUtils.isEmpty(digestHex) ? appContext.getExternalFilesDir(null) + "/voice/" + digestHex + '_' + voiceName + ".wav" : null;
                } else {
                    filePath = null;
                }
                // The cache is used only when the caller allows reading it and the file already
                // exists; otherwise the engine synthesizes the speech.
                if (!canReadFromFile || filePath == null || !new File(filePath).exists()) {
                    playFromCache = false;
                }
                if (playFromCache) {
                    Intrinsics.checkNotNull(filePath);
                    try {
                        // Any earlier player is stopped if it is playing and released in either
                        // case, so only one player holds resources at a time.
                        MediaPlayer mediaPlayer = player;
                        if (mediaPlayer != null) {
                            if (mediaPlayer.isPlaying()) {
                                MediaPlayer mediaPlayer2 = player;
                                if (mediaPlayer2 != null) {
                                    mediaPlayer2.stop();
                                }
                                MediaPlayer mediaPlayer3 = player;
                                if (mediaPlayer3 != null) {
                                    mediaPlayer3.release();
                                }
                            } else {
                                mediaPlayer.release();
                            }
                            player = null;
                        }
                        // This is always true after the block above, so each cached playback gets
                        // a new player with the kind 0 callbacks.
                        if (player == null) {
                            MediaPlayer mediaPlayer4 = new MediaPlayer();
                            player = mediaPlayer4;
                            // Kind 0 sends listeners onDone("0") once the file is prepared; the
                            // completion callback sends onComplete("0", "") and frees the player.
                            mediaPlayer4.setOnPreparedListener(new TtsPreparedListener(0));
                            MediaPlayer mediaPlayer5 = player;
                            if (mediaPlayer5 != null) {
                                mediaPlayer5.setOnCompletionListener(new TtsCompletionListener(0));
                            }
                        }
                        MediaPlayer mediaPlayer6 = player;
                        if (mediaPlayer6 != null) {
                            mediaPlayer6.setDataSource(filePath);
                        }
                        MediaPlayer mediaPlayer7 = player;
                        if (mediaPlayer7 != null) {
                            // prepare() is synchronous, so the calling thread waits until the file
                            // is ready.
                            mediaPlayer7.prepare();
                        }
                        MediaPlayer mediaPlayer8 = player;
                        if (mediaPlayer8 != null) {
                            mediaPlayer8.start();
                        }
                        return;
                    } catch (Exception e2) {
                        // Any failure while setting up or starting playback reaches live listeners
                        // as onError("0", -1, message), and the engine is not asked to speak
                        // instead.
                        e2.printStackTrace();
                        Iterator it = listeners.iterator();
                        while (it.hasNext()) {
                            WeakReference weakReference = (WeakReference) it.next();
                            if (weakReference.get() == null) {
                                it.remove();
                            } else {
                                SpeechListener speechListener = (SpeechListener) weakReference.get();
                                if (speechListener == null) continue;
                                speechListener.onError("0", -1, e2.getMessage());
                            }
                        }
                        return;
                    }
                }
                SpeechController speechController = engine;
                if (speechController != null) {
                    // The engine gets true for saving and the cache path as its fourth argument;
                    // the path is null for empty text.
                    speechController.startSpeaking(text, true, canReadFromFile, filePath);
                    return;
                }
                return;
            }
            SpeechController speechController2 = engine;
            if (speechController2 != null) {
                speechController2.startSpeaking(text, false, canReadFromFile, null);
            }
        }
    }

    @Override // speech.SpeechController
    public final void stopSpeaking() {
        Log.d("logTextToSpeechManager", "stopSpeaking}");
        // The engine is stopped only once ready is set, but the cached-file player is handled
        // either way.
        if (ready) {
            SpeechController speechController = engine;
            if (speechController != null) {
                speechController.stopSpeaking();
            }
        }
        MediaPlayer mediaPlayer = player;
        // Only a player that is playing is stopped and released; one that is not playing stays in
        // player.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            MediaPlayer mediaPlayer2 = player;
            if (mediaPlayer2 != null) {
                mediaPlayer2.stop();
            }
            MediaPlayer mediaPlayer3 = player;
            if (mediaPlayer3 != null) {
                mediaPlayer3.release();
            }
            player = null;
        }
    }

    @Override // speech.SpeechController
    public final String getVoiceName() {
        SpeechController speechController = engine;
        if (speechController != null) {
            return speechController.getVoiceName();
        }
        return null;
    }

    @Override // speech.SpeechController
    public final SpeechLogger getLogger() {
        SpeechController speechController = engine;
        if (speechController != null) {
            return speechController.getLogger();
        }
        return null;
    }

    @Override // speech.SpeechController
    public final void setListener(SpeechListener listener) {
        listeners.add(new WeakReference(listener));
    }

    @Override // speech.SpeechController
    public final boolean isSpeaking() {
        SpeechController speechController = engine;
        return speechController != null && speechController.isSpeaking();
    }

    @Override // speech.SpeechController
    public final void init(Context ctx, String code, Bundle extras) {
        context = ctx;
    }

    @Override // speech.SpeechController
    public final void changeVoice(String voice) {
        SpeechController speechController = engine;
        if (speechController != null) {
            speechController.changeVoice(voice);
        }
    }

    // The same calls under the names the home screen's speaker and buttons use.
    public static final TtsManager INSTANCE = instance;

    public final void setVoice(String voice) {
        changeVoice(voice);
    }

    public final void addListener(SpeechListener listener) {
        setListener(listener);
    }

    public static void stop() {
        instance.stopSpeaking();
    }

    public static void addSpeechCallback(SpeechListener listener) {
        instance.setListener(listener);
    }

    public static void initSetVoiceName(String voice) {
        instance.changeVoice(voice);
    }

    public static void speak(String text) {
        instance.startSpeaking(text, false, false, null);
    }

    /** Whether the engine is ready, as the chat's speaker asks it. */
    public final boolean isAvailable() {
        return ready;
    }

    /** Stops the speech, as the chat's speaker calls it. */
    public final void shutdown() {
        // Stops current speech only; the engine, listeners and ready flag stay as they are.
        stopSpeaking();
    }
}
