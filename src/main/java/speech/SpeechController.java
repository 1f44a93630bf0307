/*
 * Lists the calls a speech engine answers: setup with a language and a Bundle, one listener,
 * speaking, stopping, voice choice and state queries.
 */
package speech;

import android.content.Context;
import android.os.Bundle;

import listener.SpeechListener;

/**
 * A text-to-speech engine, and TtsManager that fronts it.
 */
public interface SpeechController {
    void init(Context context, String language, Bundle bundle);

    void setListener(SpeechListener listener);

    /**
     * The test speaks with false, false and null, so no file is saved or read.
     */
    void startSpeaking(String text, boolean saveToFile, boolean readFromFile, String outputPath);

    void stopSpeaking();

    String getVoiceName();

    SpeechLogger getLogger();

    boolean isSpeaking();

    void changeVoice(String voiceName);
}
