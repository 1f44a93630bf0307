// Stand-in for the Microsoft speech SDK (no Azure service, no native library here): the listener
// type of its events.
package com.microsoft.cognitiveservices.speech.util;

public interface EventHandler<T> {
    void onEvent(Object sender, T e);
}
