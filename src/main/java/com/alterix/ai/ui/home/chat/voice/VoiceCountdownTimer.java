/*
 * Caps one recording at the given duration, ticking once per second. Each tick stores the elapsed
 * milliseconds in the VoiceRecordInput and posts the whole seconds to the home view model's
 * recordSeconds. When time runs out, it stops the recognizer and cancels the input's timer.
 */
package com.alterix.ai.ui.home.chat.voice;

import android.os.CountDownTimer;
import android.util.Log;

import asr.AsrEngine;

public final class VoiceCountdownTimer extends CountDownTimer {
    public final VoiceRecordInput recordInput;

    public VoiceCountdownTimer(VoiceRecordInput voiceRecordInput, long durationRecordingMs) {
        super(durationRecordingMs, 1000L);
        this.recordInput = voiceRecordInput;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        final VoiceRecordInput voiceRecordInput = this.recordInput;
        AsrEngine asrEngine = voiceRecordInput.recognizer;
        if (asrEngine != null) {
            asrEngine.stop();
        }

        AsrEngine asrEngine2 = voiceRecordInput.recognizer;
        if (asrEngine2 != null) {
            asrEngine2.stop();
        }
        CountDownTimer countDownTimer = voiceRecordInput.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        final VoiceRecordInput voiceRecordInput = this.recordInput;
        Log.i(voiceRecordInput.logTag, "millisUntilFinished " + millisUntilFinished);
        // Elapsed time uses maxDurationMs from the input, not the duration passed to the
        // constructor, so the two must match. For example, with 60000 ms and 45000 left, elapsed
        // is 16000 and the view shows 16. The extra 1000 makes the first tick show 1 instead of 0.
        voiceRecordInput.elapsedMillis = (voiceRecordInput.maxDurationMs - millisUntilFinished) + 1000;
        voiceRecordInput.homeViewModel.recordSeconds.postValue(Integer.valueOf((int) (voiceRecordInput.elapsedMillis / 1000)));
    }
}
