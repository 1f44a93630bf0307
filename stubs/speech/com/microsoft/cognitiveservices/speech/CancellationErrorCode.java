// Stand-in for the Microsoft speech SDK (no Azure service, no native library here): the
// error code of a cancellation; the stand-in cancels only without error.
package com.microsoft.cognitiveservices.speech;

public enum CancellationErrorCode {
    NoError
}
