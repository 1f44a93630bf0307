// Stand-in for the Microsoft speech SDK (no Azure service, no native library here): why a
// recognition or synthesis was canceled.
package com.microsoft.cognitiveservices.speech;

public enum CancellationReason {
    Error,
    EndOfStream,
    CancelledByUser
}
