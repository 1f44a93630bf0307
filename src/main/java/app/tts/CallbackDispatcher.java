/*
 * Receives the speech engine's callbacks and passes each one to every listener in
 * TtsManager.listeners, dropping weak references whose listener has been collected along the way.
 * TtsManager.init attaches one instance to the engine, so every engine event passes through here.
 * Besides relaying, onInit sets TtsManager's shared initializing and ready flags, which gate
 * startSpeaking. onFileSaved logs the saved file's size before notifying listeners. Only
 * onComplete walks a copy of the list; the other callbacks walk the live list.
 */
package app.tts;

import android.content.Context;
import android.text.format.Formatter;
import android.util.Log;

import listener.SpeechListener;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class CallbackDispatcher implements SpeechListener {
    @Override // listener.SpeechListener
    public final void onStart(String text) {
        // The live list is walked here, so a listener must not add or remove listeners from inside
        // onStart. Doing so makes the ArrayList iterator throw ConcurrentModificationException;
        // removal through it.remove() is the one change allowed.
        Iterator it = TtsManager.listeners.iterator();
        while (it.hasNext()) {
            Reference reference = (WeakReference) it.next();
            if (reference.get() == null) {
                it.remove();
            } else {
                Object listener = reference.get();
                // The referent is read a second time, so this check covers a listener collected
                // between the two get() calls.
                if (listener == null) continue;
                ((SpeechListener) listener).onStart(text);
            }
        }
    }

    @Override // listener.SpeechListener
    public final void onComplete(String startText, String endText) {
        // A copy is walked, so a listener may add or remove listeners from its onComplete.
        Iterator it = new ArrayList(TtsManager.listeners).iterator();
        while (it.hasNext()) {
            Reference reference = (WeakReference) it.next();
            if (reference.get() == null) {
                // Removal goes to the real list by identity, because the iterator belongs to the
                // copy.
                TtsManager.listeners.remove(reference);
            } else {
                Object listener = reference.get();
                if (listener == null) continue;
                ((SpeechListener) listener).onComplete(startText, endText);
            }
        }
    }

    @Override // listener.SpeechListener
    public final void onInit(int status, String msg) {
        // Any init result ends the in-progress state, so TtsManager.init can run again after a
        // failure. Only status 0 makes startSpeaking do anything.
        TtsManager.initializing = false;
        if (status == 0) {
            TtsManager.ready = true;
        } else {
            TtsManager.ready = false;
        }
        Iterator it = TtsManager.listeners.iterator();
        while (it.hasNext()) {
            Reference reference = (WeakReference) it.next();
            if (reference.get() == null) {
                it.remove();
            } else {
                Object listener = reference.get();
                if (listener == null) continue;
                ((SpeechListener) listener).onInit(status, msg);
            }
        }
    }

    @Override // listener.SpeechListener
    public final void onDone(String text) {
        Iterator it = TtsManager.listeners.iterator();
        while (it.hasNext()) {
            Reference reference = (WeakReference) it.next();
            if (reference.get() == null) {
                it.remove();
            } else {
                Object listener = reference.get();
                if (listener == null) continue;
                ((SpeechListener) listener).onDone(text);
            }
        }
    }

    @Override // listener.SpeechListener
    public final void onFileSaved(String fileName) {
        TtsManager ttsManager = TtsManager.instance;
        File file = new File(fileName);
        if (file.exists()) {
            Context context = TtsManager.context;
            if (context == null) {
                // If TtsManager.init never supplied a context, this throws
                // UninitializedPropertyAccessException before any listener hears of the saved
                // file.
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
            // formatFileSize turns the byte length into a readable size, such as 1.2 MB, for the
            // log.
            Log.d("logTextToSpeechManager", "fileName: " + fileName + "  fileSize: " + Formatter.formatFileSize(context, file.length()) + "  ");
        } else {
            Log.d("logTextToSpeechManager", "fileName: " + fileName + " no exist  ");
        }
        Iterator it = TtsManager.listeners.iterator();
        while (it.hasNext()) {
            Reference reference = (WeakReference) it.next();
            if (reference.get() == null) {
                it.remove();
            } else {
                Object listener = reference.get();
                if (listener == null) continue;
                ((SpeechListener) listener).onFileSaved(fileName);
            }
        }
    }

    @Override // listener.SpeechListener
    public final void onError(String text, Integer code, String msg) {
        Iterator it = TtsManager.listeners.iterator();
        while (it.hasNext()) {
            Reference reference = (WeakReference) it.next();
            if (reference.get() == null) {
                it.remove();
            } else {
                Object listener = reference.get();
                if (listener == null) continue;
                ((SpeechListener) listener).onError(text, code, msg);
            }
        }
    }
}
