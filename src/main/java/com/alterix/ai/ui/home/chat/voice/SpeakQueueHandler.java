package com.alterix.ai.ui.home.chat.voice;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.tts.TtsManager;

/**
 * Speaks the speaker's queued answer chunks. Each message speaks what has been queued since the
 * last one, then looks again 500 ms later for as long as the answer is still streaming.
 */
public final class SpeakQueueHandler extends Handler {
    public final TextToVoiceSpeaker speaker;

    public SpeakQueueHandler(TextToVoiceSpeaker speaker) {
        super(Looper.getMainLooper());
        this.speaker = speaker;
    }

    @Override
    public final void handleMessage(Message msg) {
        StringBuilder text = new StringBuilder();
        while (!this.speaker.queue.isEmpty()) {
            text.append(this.speaker.queue.poll());
        }
        if (text.length() > 0) {
            TtsManager.instance.startSpeaking(text.toString(), false, false, null);
        }
        if (this.speaker.isSpeaking) {
            sendMessageDelayed(new Message(), 500L);
        }
    }
}
