// Stand-in for the Microsoft speech SDK (no Azure service, no native library here): the
// settings of a recognizer or synthesizer. There is no service to reach, so key and region open
// nothing, and the voice, its language and the timeouts change nothing: an utterance is one
// StandInMicrophone.say, and synthesized audio is a tone whatever the voice.
package com.microsoft.cognitiveservices.speech;

public final class SpeechConfig {
    private String speechRecognitionLanguage = "en-US";

    private SpeechConfig() {
    }

    public static SpeechConfig fromSubscription(String subscriptionKey, String region) {
        return new SpeechConfig();
    }

    public void setSpeechSynthesisVoiceName(String value) {
    }

    public void setSpeechSynthesisLanguage(String value) {
    }

    public String getSpeechRecognitionLanguage() {
        return speechRecognitionLanguage;
    }

    public void setSpeechRecognitionLanguage(String value) {
        speechRecognitionLanguage = value;
    }

    public void setProperty(PropertyId id, String value) {
    }
}
