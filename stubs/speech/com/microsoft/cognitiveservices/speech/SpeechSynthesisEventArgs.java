// Stand-in for the Microsoft speech SDK (no Azure service, no native library here): a
// synthesis event (started, synthesizing, completed, canceled).
package com.microsoft.cognitiveservices.speech;

public final class SpeechSynthesisEventArgs {
    private final SpeechSynthesisResult result;

    SpeechSynthesisEventArgs(SpeechSynthesisResult result) {
        this.result = result;
    }

    public SpeechSynthesisResult getResult() {
        return result;
    }

    /** The SDK frees native memory here; the stand-in holds none. */
    public void close() {
    }
}
