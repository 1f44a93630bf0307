// Stand-in for the Microsoft speech SDK (no Azure service, no native library here): the
// connection to the service, which the app opens ahead of time. There is none to open.
package com.microsoft.cognitiveservices.speech;

public final class Connection {
    private Connection() {
    }

    public static Connection fromSpeechSynthesizer(SpeechSynthesizer synthesizer) {
        return new Connection();
    }

    public void openConnection(boolean forContinuousRecognition) {
    }
}
