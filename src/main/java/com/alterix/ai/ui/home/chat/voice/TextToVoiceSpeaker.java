/*
 * Speaks streamed answer text aloud through the shared TtsManager while following a lifecycle.
 * handleTrack accepts only tracks of type 1 and queues their text. The first chunk of a run
 * registers a SpeechCallback with TtsManager and posts a delayed message to SpeakQueueHandler.
 * Status 1 stops speech and empties the queue, while status 3 only ends the run flag. onPause
 * stops everything and makes handleTrack ignore tracks until onResume.
 */
package com.alterix.ai.ui.home.chat.voice;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.alterix.ai.base.activity.BaseViewModel;
import com.alterix.ai.data.network.stream.StreamingTrack;
import com.alterix.ai.ui.home.SpeechCallback;
import com.alterix.ai.ui.home.viewmodel.HomeChatViewModel;
import com.google.gson.Gson;

import java.util.ArrayDeque;

import app.tts.TtsManager;

public final class TextToVoiceSpeaker implements DefaultLifecycleObserver {

    public final BaseViewModel viewModel;

    public final String logTag;
    /**
     * Text chunks waiting to be spoken, filled by handleTrack and emptied by stopSpeaking.
     */
    public final ArrayDeque queue;

    public boolean ready;

    /**
     * While true, new chunks are only queued. Only a chunk arriving while it is false registers
     * the listener and posts the delayed start.
     */
    public boolean isSpeaking;

    public final SpeakQueueHandler handler;

    /**
     * Created on first need in handleTrack. stopSpeaking removes and nulls it, so the next run
     * registers a fresh one.
     */
    public SpeechCallback speechCallback;
    /**
     * Set by onPause and cleared by onResume. While true, handleTrack drops every track, including
     * stop signals.
     */
    public boolean isPaused;

    /** The home screen's welcome is asked for once per speaker. */
    public boolean isWelcomeEnabled = true;

    /** The answer being spoken has finished streaming. */
    public boolean stopped;

    /**
     * Each speaker sets the voice on the shared TtsManager instance when it is built.
     */
    public TextToVoiceSpeaker(BaseViewModel baseViewModel) {


        this.viewModel = baseViewModel;
        this.logTag = "logTextToSpeechSpeaker";
        this.queue = new ArrayDeque();

        this.ready = true;
        Log.i(logTag, "init");
        this.isSpeaking = false;
        this.handler = new SpeakQueueHandler(this);
        TtsManager ttsManager = TtsManager.INSTANCE;

        String voiceName = "zh-CN-YunzeNeural";
        ttsManager.setVoice(voiceName);

    }


    /**
     * Trace for statuses 0, 2, 2, 3: the first chunk is queued, registers the callback, sets
     * isSpeaking and posts the message 500 ms later. The next two chunks are only queued. Status 3
     * clears isSpeaking without queuing text. The text is added before the isSpeaking check, so
     * the first chunk is already queued when the delayed message fires.
     */
    public final void handleTrack(StreamingTrack streamingTrack) {
        int type = streamingTrack.type;
        if (type == 1) {
            int bufferState = streamingTrack.status;
            String text = streamingTrack.text;
            // Gson quotes and escapes the text so control characters stay visible in the log.
            String message = "isPause：" + this.isPaused + " bufferState:" + bufferState + "  receiveMessage: " + new Gson().toJson(text);
            String tag = this.logTag;
            Log.i(tag, message);
            if (!this.isPaused) {
                if (bufferState != 1) {
                    if (bufferState != 3) {
                        this.queue.add(text);
                        if (!this.isSpeaking) {
                            Log.i(tag, "receiveMessage:  isSpeaking:" + this.isSpeaking);
                            if (this.speechCallback == null) {
                                this.speechCallback = new SpeechCallback(this, 1);
                                TtsManager ttsManager = TtsManager.INSTANCE;
                                ttsManager.addListener(this.speechCallback);
                            }
                            this.isSpeaking = true;
                            // Start draining the queue shortly after the first chunk arrives
                            Handler speakHandler = this.handler;
                            if (speakHandler != null) {
                                speakHandler.sendMessageDelayed(new Message(), 500L);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    // Status 3 ends the run without stopping playback, so chunks already queued
                    // are kept. The next chunk starts a new run.
                    this.isSpeaking = false;
                    return;
                }
                // Status 1 clears the flag, then stopSpeaking halts playback and discards queued
                // text.
                this.isSpeaking = false;
                this.stopSpeaking();
            }
        }
    }

    /**
     * Halts TTS and reports not-speaking through postValue, so observers see the change later on
     * the main thread. It then empties the queue and unregisters the listener.
     */
    public final void stopSpeaking() {
        TtsManager ttsManager = TtsManager.INSTANCE;
        ttsManager.stop();
        if (this.viewModel instanceof HomeChatViewModel) {
            ((HomeChatViewModel) this.viewModel).isSpeaking.postValue(Boolean.FALSE);
        }
        this.queue.clear();
        TtsManager.removeListener(this.speechCallback);
        this.speechCallback = null;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        // isSpeaking is cleared together with the pause, so the first chunk after resume starts a
        // new run with a new listener.
        this.isPaused = true;
        this.isSpeaking = false;
        this.stopSpeaking();
    }

    // onResume
    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        this.isPaused = false;
    }

}
