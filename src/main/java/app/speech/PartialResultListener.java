/*
 * Forwards the speech SDK's interim recognition text to the owning service. Each event's text is
 * logged under the owner's logTag and passed to the owner's listener through onPartialResults;
 * when no listener is set, the text is only logged.
 */
package app.speech;

import android.util.Log;

import asr.AsrListener;

import com.microsoft.cognitiveservices.speech.SpeechRecognitionEventArgs;
import com.microsoft.cognitiveservices.speech.util.EventHandler;

import kotlin.jvm.internal.Intrinsics;

public final class PartialResultListener implements EventHandler {
    public final SpeechAsrService owner;

    public PartialResultListener(SpeechAsrService speechAsrService) {
        this.owner = speechAsrService;
    }

    @Override
    public final void onEvent(Object sender, Object eventArgs) {
        // A wrong event-args type fails at this cast, while a null argument passes the cast and is
        // caught by the check below.
        SpeechRecognitionEventArgs speechRecognitionEventArgs = (SpeechRecognitionEventArgs) eventArgs;
        Intrinsics.checkNotNullParameter(sender, "sender");
        Intrinsics.checkNotNullParameter(speechRecognitionEventArgs, "speechRecognitionEventArgs");
        String text = speechRecognitionEventArgs.getResult().getText();
        Log.d(this.owner.logTag, "recognizing text:" + text);
        AsrListener callback = this.owner.listener;
        if (callback != null) {
            callback.onPartialResults(text);
        }
    }
}
