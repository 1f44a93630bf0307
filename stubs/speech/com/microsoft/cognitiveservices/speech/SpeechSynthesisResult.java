// Stand-in for the Microsoft speech SDK (no Azure service, no native library here): the
// result of a synthesis, or of one chunk of it.
package com.microsoft.cognitiveservices.speech;

public final class SpeechSynthesisResult {
    private final String resultId;
    private final ResultReason reason;
    private final byte[] audioData;
    private final PropertyCollection properties = new PropertyCollection();

    SpeechSynthesisResult(String resultId, ResultReason reason, byte[] audioData) {
        this.resultId = resultId;
        this.reason = reason;
        this.audioData = audioData;
    }

    public String getResultId() {
        return resultId;
    }

    public ResultReason getReason() {
        return reason;
    }

    /** For a completed synthesis a whole WAV file (16 kHz, 16-bit, mono); for a chunk its bytes. */
    public byte[] getAudioData() {
        return audioData;
    }

    public long getAudioLength() {
        return audioData.length;
    }

    public PropertyCollection getProperties() {
        return properties;
    }
}
