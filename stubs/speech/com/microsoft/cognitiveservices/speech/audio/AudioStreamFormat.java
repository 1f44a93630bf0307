// Stand-in for the Microsoft speech SDK (no Azure service, no native library here): the format
// of a stream given to a recognizer.
package com.microsoft.cognitiveservices.speech.audio;

public final class AudioStreamFormat {
    private AudioStreamFormat() {
    }

    public static AudioStreamFormat getWaveFormatPCM(long samplesPerSecond, short bitsPerSample, short channels) {
        return new AudioStreamFormat();
    }
}
