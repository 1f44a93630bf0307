package app.tts;

import com.microsoft.cognitiveservices.speech.util.EventHandler;

/**
 * Gives viseme events a listener; every event is ignored.
 */
public final class VisemeEventHandler implements EventHandler {
    @Override // com.microsoft.cognitiveservices.speech.util.EventHandler
    public final void onEvent(Object source, Object eventArgs) {
        // Viseme events are received but not used.
    }
}
