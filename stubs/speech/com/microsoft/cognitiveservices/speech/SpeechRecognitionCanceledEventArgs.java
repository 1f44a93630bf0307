// Stand-in for the Microsoft speech SDK (no Azure service, no native library here): a
// canceled recognition; the stand-in sends one at the end of a pulled audio stream.
package com.microsoft.cognitiveservices.speech;

public final class SpeechRecognitionCanceledEventArgs extends SpeechRecognitionEventArgs {
    SpeechRecognitionCanceledEventArgs(SpeechRecognitionResult result) {
        super(result);
    }

    public CancellationReason getReason() {
        return getResult().cancellationReason;
    }

    public CancellationErrorCode getErrorCode() {
        return CancellationErrorCode.NoError;
    }

    public String getErrorDetails() {
        return "";
    }
}
