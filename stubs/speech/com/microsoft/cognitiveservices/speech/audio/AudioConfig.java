// Stand-in for the Microsoft speech SDK (no Azure service, no native library here): where a
// recognizer's audio comes from. Either way the words it hears are the ones given to
// com.microsoft.cognitiveservices.speech.StandInMicrophone.say; a stream is still pulled, as the
// SDK does, so the app's own recording goes on.
package com.microsoft.cognitiveservices.speech.audio;

public final class AudioConfig {
    private final PullAudioInputStreamCallback stream;

    private AudioConfig(PullAudioInputStreamCallback stream) {
        this.stream = stream;
    }

    public static AudioConfig fromDefaultMicrophoneInput() {
        return new AudioConfig(null);
    }

    public static AudioConfig fromStreamInput(PullAudioInputStreamCallback callback) {
        return new AudioConfig(callback);
    }

    /** Stand-in only: the stream the recognizer pulls, null for the default microphone. */
    public PullAudioInputStreamCallback pullStream() {
        return stream;
    }
}
