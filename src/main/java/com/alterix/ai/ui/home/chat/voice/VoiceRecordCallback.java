package com.alterix.ai.ui.home.chat.voice;

import android.util.Log;

import com.alterix.ai.base.utils.MainThreadUtils;
import com.alterix.ai.data.user.BuddhaAppUtils;
import com.alterix.ai.ui.home.chat.manager.LastVoiceRecord;

import speech.AsrListener;

/**
 * Recognizer callback. Both outcomes are posted to the main thread before any view is touched.
 */
public final class VoiceRecordCallback implements AsrListener {
    public final VoiceRecordInput recordInput;

    public VoiceRecordCallback(VoiceRecordInput recordInput) {
        this.recordInput = recordInput;
    }

    @Override
    public void onError(String errorMsg) {
        // The error code in this log is always -1.
        Log.i(recordInput.logTag, "onError:errorCode:" + "-1" + ", msg:" + errorMsg);
        MainThreadUtils.post(new VoiceRecordRunnable(recordInput, 3));
    }


    @Override
    public void onVoiceFileResult(String req,String fileName) {
        long l = 1000;
        Log.i(this.recordInput.logTag, "onVoiceFileResult " + req + " , time: " + (this.recordInput.elapsedMillis / l));
        // Duration is stored as whole seconds in text, taken from the timer's last tick, so 4500
        // ms becomes "4".
        LastVoiceRecord.VoiceInfo info = new LastVoiceRecord.VoiceInfo(req, String.valueOf(this.recordInput.elapsedMillis / l));
        BuddhaAppUtils.lastVoiceInfo = info;
        MainThreadUtils.post(new VoiceRecordRunnable(this.recordInput, 0));
    }


}
