// Stand-in for the Microsoft speech SDK (no Azure service, no native library here): the audio
// of a synthesis result.
package com.microsoft.cognitiveservices.speech;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class AudioDataStream {
    private final byte[] wav;

    private AudioDataStream(byte[] wav) {
        this.wav = wav;
    }

    public static AudioDataStream fromResult(SpeechSynthesisResult result) {
        return new AudioDataStream(result.getAudioData());
    }

    public void saveToWavFile(String fileName) {
        try {
            Files.write(Paths.get(fileName), wav);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The audio is held in memory here, so there is nothing native to free. */
    public void close() {
    }
}
