/*
 * Drives speech both ways under Robolectric. TtsManager speaks text, and the test checks the exact
 * order of its listener's events. SpeechAsrService, taken from ServiceLoader, then hears words
 * said into StandInMicrophone and must report them one character at a time, followed by a result,
 * a saved wav file and an end. Both listeners append to the single events list, which the test
 * thread polls through await while callbacks arrive. One Bundle carries the account keys to both
 * engines.
 */
package app.speech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import com.ai.asrservice.AsrType;
import com.ai.ttsservice.TtsType;
import com.microsoft.cognitiveservices.speech.StandInMicrophone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.ServiceLoader;
import java.util.concurrent.CopyOnWriteArrayList;

import app.tts.TtsManager;
import asr.AsrEngine;
import asr.AsrListener;
import listener.SpeechListener;

/** The speech path on the SDK stand-in: text spoken through TtsManager, words heard by SpeechAsrService. */
@RunWith(RobolectricTestRunner.class)
public class SpeechPathTest {
    /**
     * Each event is a short tag with its status or text attached, so a whole run can be compared
     * as one list with assertEquals.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    /**
     * Holds the path from the last onVoiceFileResult; it is read back later for the RIFF check.
     */
    private String savedFile;

    /** TtsManager holds its listeners weakly: the test keeps this one. */
    private final SpeechListener speechListener = new SpeechListener() {
        // Only the status is recorded, so "init 0" marks an engine that reported ready.
        @Override public void onInit(int status, String msg) { events.add("init " + status); }
        @Override public void onStart(String utteranceId) { events.add("start"); }
        @Override public void onDone(String utteranceId) { events.add("audio"); }
        @Override public void onFileSaved(String fileName) { events.add("saved"); }
        // The expected events require words to equal the spoken text exactly, punctuation
        // included.
        @Override public void onComplete(String utteranceId, String words) { events.add("complete " + words); }
        // Errors go into events too, so any error makes the exact-list asserts fail.
        @Override public void onError(String utteranceId, Integer code, String msg) { events.add("error " + msg); }
    };

    private final AsrListener asrListener = new AsrListener() {
        @Override public void onBeginningOfSpeech() { events.add("begin"); }
        @Override public void onPartialResults(String text) { events.add("partial " + text); }
        @Override public void onResults(String text) { events.add("result " + text); }
        @Override public void onEndOfSpeech() { events.add("end"); }
        @Override public void onError(String errorMsg) { events.add("error " + errorMsg); }
        // Only the format goes into events, which keeps the temporary path out of the expected
        // list.
        @Override public void onVoiceFileResult(String filePath, String fileFormat) { savedFile = filePath; events.add("file " + fileFormat); }
    };

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The same Bundle is passed to TtsManager.init and to the recognizer's init.
     */
    private final Bundle account = new Bundle();

    {
        account.putString("MircoSoftSpeechSubscriptionKey", "key");
        account.putString("MircoSoftSpeechRegion", "eastasia");
    }

    @Test
    public void textSpokenGivesStartWordsAndCompletion_wordsSaidComeBackAsText() throws Exception {
        // The listener is set before init, so "init 0" is the first event recorded.
        TtsManager.instance.setListener(speechListener);
        TtsManager.init(context, TtsType.Microsoft, account);
        TtsManager.instance.startSpeaking("愿你平安。", false, false, null);
        // Speaking completes asynchronously, so the test waits for completion before comparing.
        await("complete 愿你平安。");
        // The order is init, synthesis start, first audio, then completion with the words; no
        // "saved" event appears because saveToFile is false.
        assertEquals(Arrays.asList("init 0", "start", "audio", "complete 愿你平安。"), events);

        // Clearing the list lets the recognizer's events be checked on their own.
        events.clear();
        AsrEngine recognizer = ServiceLoader.load(SpeechAsrService.class).iterator().next();
        recognizer.init(context, "en-US", AsrType.Microsoft, account);
        recognizer.setListener(asrListener);
        Bundle recording = new Bundle();
        // With isSaveFile set and fileFormat "wav", onVoiceFileResult is expected to report "wav".
        recording.putBoolean("supportZh", true);
        recording.putBoolean("isSaveFile", true);
        recording.putString("fileFormat", "wav");
        recognizer.startRecognizer(recording);
        // The recorder is kept before stopping so its level timer can be checked afterwards.
        PcmRecorder stream = ((SpeechAsrService) recognizer).audioStream;
        StandInMicrophone.say("请讲一下禅修");
        // Waiting for the last partial ensures every word is heard before stopRecord.
        await("partial 请讲一下禅修");
        recognizer.stopRecord();
        await("end");
        // Each partial grows by one character, the result repeats the full text, and then the file
        // and end follow.
        assertEquals(Arrays.asList("begin", "partial 请", "partial 请讲", "partial 请讲一", "partial 请讲一下",
                "partial 请讲一下禅", "partial 请讲一下禅修", "result 请讲一下禅修", "file wav", "end"), events);
        // A wav file starts with the ASCII tag "RIFF", so the first four bytes show that a wav
        // file was written.
        assertEquals("RIFF", new String(Files.readAllBytes(new File(savedFile).toPath()), 0, 4, "US-ASCII"));
        // the level timer, due every second, ends with the stream
        stream.levelPending = false;
        // 1200 ms is longer than one 1000 ms period, so a timer still running would have set the
        // flag again.
        Thread.sleep(1200);
        assertFalse(stream.levelPending);
    }

    @Test
    public void aListenerLeavingAtCompletionLetsTheNextOneHearIt() throws Exception {
        TtsManager.instance.setListener(new SpeechListener() {
            @Override public void onInit(int status, String msg) { }
            @Override public void onStart(String utteranceId) { }
            @Override public void onDone(String utteranceId) { }
            @Override public void onFileSaved(String fileName) { }
            // This listener removes itself while completion is being delivered, and the kept
            // listener must still receive that completion.
            @Override public void onComplete(String utteranceId, String words) { TtsManager.removeListener(this); }
            @Override public void onError(String utteranceId, Integer code, String msg) { }
        });
        TtsManager.instance.setListener(speechListener);
        TtsManager.init(context, TtsType.Microsoft, account);
        // Speaking starts only once the engine has reported ready.
        await("init 0");
        TtsManager.instance.startSpeaking("南无。", false, false, null);
        // If this passes, the removal during dispatch did not drop the completion for the other
        // listener.
        await("complete 南无。");
    }

    @Test
    public void startingAgainWhileASessionRunsHearsTheNewOne() throws Exception {
        AsrEngine recognizer = ServiceLoader.load(SpeechAsrService.class).iterator().next();
        recognizer.init(context, "en-US", AsrType.Microsoft, account);
        recognizer.setListener(asrListener);
        recognizer.startRecognizer(new Bundle());
        // A second start is issued while the first session is still running.
        recognizer.startRecognizer(new Bundle());
        // the first session's stop comes in meanwhile
        Thread.sleep(300);
        StandInMicrophone.say("请讲");
        await("partial 请讲");
        recognizer.stopRecord();
        await("end");
        // Two begins are followed by a single run of partials and one result, so the first
        // session's stop did not end the second.
        assertEquals(Arrays.asList("begin", "begin", "partial 请", "partial 请讲", "result 请讲", "end"), events);
    }

    private void await(String event) throws InterruptedException {
        // 250 tries of 20 ms each give an event about 5 s before the check fails.
        for (int i = 0; i < 250 && !events.contains(event); i++) {
            Thread.sleep(20);
        }
        // The failure message lists every event seen, showing where the run stopped.
        assertTrue(events + " lacks " + event, events.contains(event));
    }
}
