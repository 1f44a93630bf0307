// Stand-in for the Microsoft speech SDK (no Azure service, no native library here): one
// word, Chinese character or punctuation mark reached by the synthesis. Offsets are in the text
// or SSML given to the synthesizer; the audio offset is in ticks of 100 ns.
package com.microsoft.cognitiveservices.speech;

public final class SpeechSynthesisWordBoundaryEventArgs {
    private final long audioOffset;
    private final long textOffset;
    private final long wordLength;
    private final String text;

    SpeechSynthesisWordBoundaryEventArgs(long audioOffset, long textOffset, long wordLength, String text) {
        this.audioOffset = audioOffset;
        this.textOffset = textOffset;
        this.wordLength = wordLength;
        this.text = text;
    }

    public long getAudioOffset() {
        return audioOffset;
    }

    public long getTextOffset() {
        return textOffset;
    }

    public long getWordLength() {
        return wordLength;
    }

    public String getText() {
        return text;
    }
}
