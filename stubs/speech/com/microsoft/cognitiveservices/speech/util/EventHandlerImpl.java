// Stand-in for the Microsoft speech SDK (no Azure service, no native library here): an event
// that listeners join; the stand-in's recognizer and synthesizer fire it on their own threads.
package com.microsoft.cognitiveservices.speech.util;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventHandlerImpl<T> {
    private final List<EventHandler<? super T>> handlers = new CopyOnWriteArrayList<>();

    /**
     * The SDK takes an EventHandler<T>. The app's handlers are raw EventHandler classes, each
     * serving several events, which Kotlin passes only where a supertype handler is accepted.
     */
    public void addEventListener(EventHandler<? super T> handler) {
        handlers.add(handler);
    }

    public void fireEvent(Object sender, T e) {
        for (EventHandler<? super T> handler : handlers) {
            handler.onEvent(sender, e);
        }
    }
}
