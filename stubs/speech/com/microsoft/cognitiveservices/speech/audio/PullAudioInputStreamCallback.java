// Stand-in for the Microsoft speech SDK (no Azure service, no native library here): audio that
// the app hands to a recognizer. The stand-in recognizer pulls it at the pace of 16 kHz 16-bit
// mono audio and drops the bytes: what it hears comes from StandInMicrophone.
package com.microsoft.cognitiveservices.speech.audio;

public abstract class PullAudioInputStreamCallback {
    /** Fills dataBuffer; returns the bytes filled, 0 at the end of the stream. */
    public abstract int read(byte[] dataBuffer);

    public abstract void close();
}
