/*
 * Receives speech recognizer events for a VoiceRecordInput and posts the UI steps to the main
 * thread as VoiceRecordRunnable codes. Start of speech posts 1, a final result posts 2 and then
 * any non-empty text, an error posts 3, and a saved voice file posts 0. Partial results and end of
 * speech are only logged.
 */
package com.alterix.ai.ui.home.chat.voice;

import android.text.TextUtils;
import android.util.Log;

import com.alterix.ai.base.utils.MainThreadUtils;
import com.alterix.ai.data.user.BuddhaAppUtils;
import com.alterix.ai.ui.home.chat.manager.LastVoiceRecord;

import asr.AsrListener;

public final class VoiceRecordCallback implements AsrListener {
    public final VoiceRecordInput recordInput;

    public VoiceRecordCallback(VoiceRecordInput recordInput) {
        this.recordInput = recordInput;
    }

    @Override
    public void onBeginningOfSpeech() {
        Log.i(recordInput.logTag, "onBeginningOfSpeech");
        // UI work is posted to the main thread rather than run inside the recognizer's callback.
        MainThreadUtils.post(new VoiceRecordRunnable(recordInput, 1));
    }

    @Override
    public void onPartialResults(String text) {
        Log.i(recordInput.logTag, "onPartialResults " + text);
    }

    @Override
    public void onResults(String text) {
        Log.i(recordInput.logTag, "onResults " + text);
        // The view switch is posted before the text.
        MainThreadUtils.post(new VoiceRecordRunnable(recordInput, 2));
        // Empty text never reaches resultCallback, which runs on the main thread: it changes
        // views and starts the tip's animation.
        if (!TextUtils.isEmpty(text)) {
            MainThreadUtils.post(() -> recordInput.resultCallback.invoke(text));
        }
    }

    @Override
    public void onEndOfSpeech() {
        Log.i(recordInput.logTag, "onEndOfSpeech");
    }

    @Override
    public void onError(String errorMsg) {
        Log.i(recordInput.logTag, "onError:errorCode:" + "-1" + ", msg:" + errorMsg);
        MainThreadUtils.post(new VoiceRecordRunnable(recordInput, 3));
    }


    @Override
    public void onVoiceFileResult(String req,String fileName) {
        // Duration is whole seconds from the elapsed time the countdown ticks stored, truncated by
        // integer division. For example, 15400 ms is recorded as "15".
        long millisPerSecond = 1000;
        Log.i(this.recordInput.logTag, "onVoiceFileResult " + req + " , time: " + (this.recordInput.elapsedMillis / millisPerSecond));
        LastVoiceRecord.VoiceInfo info = new LastVoiceRecord.VoiceInfo(req, String.valueOf(this.recordInput.elapsedMillis / millisPerSecond));
        // A static slot that each later file result overwrites.
        BuddhaAppUtils.lastVoiceInfo = info;
        MainThreadUtils.post(new VoiceRecordRunnable(this.recordInput, 0));
    }


}
