// Stand-in for the Microsoft speech SDK (no Azure service, no native library here): why a
// recognition or synthesis result came.
package com.microsoft.cognitiveservices.speech;

public enum ResultReason {
    NoMatch,
    Canceled,
    RecognizingSpeech,
    RecognizedSpeech,
    SynthesizingAudio,
    SynthesizingAudioCompleted,
    SynthesizingAudioStarted
}
