/*
 * Handles the two voice-input buttons of a VoiceRecordInput, chosen by the action code. Action 0
 * silences background music and TTS, vibrates for 200 ms, and then starts recording if
 * RECORD_AUDIO is granted. Otherwise it stores a StartRecordPermissionCallback in the fragment's
 * grantCallback and asks for the permission with the fragment's request code. Any other action
 * stops the recognizer and cancels the recording countdown.
 */
package com.alterix.ai.ui.home.chat.voice;

import android.os.Build;
import android.os.CountDownTimer;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;


import com.alterix.ai.ui.home.HomeFragment;

import asr.AsrEngine;
import music.BackgroundMusicPlayer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.core.content.PermissionChecker;
import app.tts.TtsManager;

public final class VoiceClickListener implements View.OnClickListener {

    public final int action;
    public final VoiceRecordInput recordInput;

    public VoiceClickListener(VoiceRecordInput voiceRecordInput, int action) {
        this.action = action;
        this.recordInput = voiceRecordInput;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VoiceRecordInput voiceRecordInput = this.recordInput;
        switch (action) {
            case 0:
                // Music and speech are stopped before recording so they are not playing during it.
                BackgroundMusicPlayer.stop();
                TtsManager ttsManager = TtsManager.INSTANCE;
                ttsManager.stop();

                HomeFragment fragment = voiceRecordInput.fragment;
                Vibrator vibrator = (Vibrator) fragment.requireActivity().getSystemService("vibrator");
                if (vibrator != null) {
                    if (vibrator.hasVibrator()) {
                        // VibrationEffect exists only from API 26. Older versions use the plain
                        // duration overload.
                        if (Build.VERSION.SDK_INT >= 26) {
                            VibrationEffect vibrationEffect = VibrationEffect.createOneShot(200L, VibrationEffect.DEFAULT_AMPLITUDE);
                            vibrator.vibrate(vibrationEffect);
                        } else {
                            vibrator.vibrate(200L);
                        }
                    }
                }
                // PermissionChecker returns 0 only when the permission is granted. Any denial
                // value leads into the request path.
                if (PermissionChecker.checkSelfPermission(fragment.requireContext(), "android.permission.RECORD_AUDIO") != 0) {
                    // The callback is stored before the second check so either branch below can
                    // use it.
                    fragment.grantCallback = new StartRecordPermissionCallback(voiceRecordInput);
                    int requestCode = fragment.permissionRequestCode;

                    if (PermissionChecker.checkSelfPermission(fragment.requireContext(), "android.permission.RECORD_AUDIO") != 0) {
                        fragment.requestPermissions(new String[]{"android.permission.RECORD_AUDIO"}, requestCode);
                        return;
                    }
                    // If the permission turned up granted on the second check, the stored callback
                    // is run with true instead of showing a request.
                    Function1<Boolean, Unit> booleanCallback = fragment.grantCallback;
                    if (booleanCallback != null) {
                        booleanCallback.invoke(Boolean.TRUE);
                        return;
                    }
                    return;
                }
                voiceRecordInput.startRecord();
                return;
            default:
                // Either object may be null if recording never started, so each is only stopped
                // when present.
                AsrEngine asrEngine = voiceRecordInput.recognizer;
                if (asrEngine != null) {
                    asrEngine.stop();
                }
                CountDownTimer countDownTimer = voiceRecordInput.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    return;
                }
                return;
        }
    }
}
