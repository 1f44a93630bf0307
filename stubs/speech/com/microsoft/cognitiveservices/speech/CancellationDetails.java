// Stand-in for the Microsoft speech SDK (no Azure service, no native library here): why a
// recognition was canceled. The stand-in cancels only at the end of a pulled audio stream, with
// no error.
package com.microsoft.cognitiveservices.speech;

public final class CancellationDetails {
    private final CancellationReason reason;

    private CancellationDetails(CancellationReason reason) {
        this.reason = reason;
    }

    public static CancellationDetails fromResult(RecognitionResult result) {
        return new CancellationDetails(result.cancellationReason);
    }

    public CancellationReason getReason() {
        return reason;
    }

    public CancellationErrorCode getErrorCode() {
        return CancellationErrorCode.NoError;
    }

    public String getErrorDetails() {
        return "";
    }
}
