// Stand-in for the Microsoft speech SDK (no Azure service, no native library here): a
// recognition session started or stopped.
package com.microsoft.cognitiveservices.speech;

public final class SessionEventArgs {
    SessionEventArgs() {
    }
}
