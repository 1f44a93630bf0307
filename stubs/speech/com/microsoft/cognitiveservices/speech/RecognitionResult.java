// Stand-in for the Microsoft speech SDK (no Azure service, no native library here): what a
// recognizer heard.
package com.microsoft.cognitiveservices.speech;

public class RecognitionResult {
    private final ResultReason reason;
    private final String text;
    final CancellationReason cancellationReason;

    RecognitionResult(ResultReason reason, String text, CancellationReason cancellationReason) {
        this.reason = reason;
        this.text = text;
        this.cancellationReason = cancellationReason;
    }

    public ResultReason getReason() {
        return reason;
    }

    public String getText() {
        return text;
    }
}
