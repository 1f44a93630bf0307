// Stand-in for the Microsoft speech SDK (no Azure service, no native library here): not an SDK
// class. The microphone of the stand-in: StandInMicrophone.say("words") is what the user says
// (the start's `say` command and tests call it). A running SpeechRecognizer hears each say as one
// utterance: recognizing events with the text growing word by word (a Chinese character, a word
// or a punctuation mark at a time), then a recognized event with the whole text. Words said while
// no recognizer runs wait for the next one.
package com.microsoft.cognitiveservices.speech;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class StandInMicrophone {
    private static final BlockingQueue<String> said = new LinkedBlockingQueue<>();

    private StandInMicrophone() {
    }

    public static void say(String words) {
        said.add(words);
    }

    /** The next utterance, waiting up to ms for one; null if none came. */
    static String listen(long ms) throws InterruptedException {
        return said.poll(ms, TimeUnit.MILLISECONDS);
    }
}
