// Stand-in for the Microsoft speech SDK (no Azure service, no native library here): a
// recognizing (partial text) or recognized (whole utterance) event.
package com.microsoft.cognitiveservices.speech;

public class SpeechRecognitionEventArgs {
    private final SpeechRecognitionResult result;

    SpeechRecognitionEventArgs(SpeechRecognitionResult result) {
        this.result = result;
    }

    public SpeechRecognitionResult getResult() {
        return result;
    }
}
