// Stand-in for the Microsoft speech SDK (no Azure service, no native library here): what a
// speech recognizer heard.
package com.microsoft.cognitiveservices.speech;

public final class SpeechRecognitionResult extends RecognitionResult {
    SpeechRecognitionResult(ResultReason reason, String text, CancellationReason cancellationReason) {
        super(reason, text, cancellationReason);
    }
}
