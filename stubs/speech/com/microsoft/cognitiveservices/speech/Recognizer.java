// Stand-in for the Microsoft speech SDK (no Azure service, no native library here): what all
// recognizers share.
package com.microsoft.cognitiveservices.speech;

import com.microsoft.cognitiveservices.speech.util.EventHandlerImpl;

public class Recognizer {
    public final EventHandlerImpl<SessionEventArgs> sessionStarted = new EventHandlerImpl<>();
    public final EventHandlerImpl<SessionEventArgs> sessionStopped = new EventHandlerImpl<>();

    /** Set by close: a running session ends without further events. */
    volatile boolean closed;

    Recognizer() {
    }

    public void close() {
        closed = true;
    }
}
