// Stand-in for the Microsoft speech SDK (no Azure service, no native library here): why a
// synthesis was canceled. The stand-in cancels only when StopSpeakingAsync is called.
package com.microsoft.cognitiveservices.speech;

public final class SpeechSynthesisCancellationDetails {
    private SpeechSynthesisCancellationDetails() {
    }

    public static SpeechSynthesisCancellationDetails fromResult(SpeechSynthesisResult result) {
        return new SpeechSynthesisCancellationDetails();
    }

    @Override
    public String toString() {
        return "CancellationReason:" + CancellationReason.CancelledByUser + " ErrorCode: " + CancellationErrorCode.NoError + " ErrorDetails:";
    }
}
