// Stand-in for the Microsoft speech SDK (no Azure service, no native library here): speech
// recognition. It hears what is given to StandInMicrophone.say. A session runs on its own thread:
// sessionStarted; then for each utterance said, one recognizing event per word (a Chinese
// character, a word or a punctuation mark) with the text so far, a tenth of a second apart, and a
// recognized event with the whole text (RecognizedSpeech; NoMatch for an utterance with no words);
// at the stop, whatever was said before it is recognized first, then sessionStopped. A stream
// given through AudioConfig.fromStreamInput is pulled as the SDK pulls it, 100 ms of 16 kHz
// 16-bit mono audio at a time, and the bytes are dropped; at its end (read returns 0) come
// canceled (EndOfStream) and sessionStopped.
package com.microsoft.cognitiveservices.speech;

import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.audio.PullAudioInputStreamCallback;
import com.microsoft.cognitiveservices.speech.util.EventHandlerImpl;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public final class SpeechRecognizer extends Recognizer {
    private static final int PULL_MS = 100;
    private static final int PULL_BYTES = 16000 * 2 * PULL_MS / 1000;

    public final EventHandlerImpl<SpeechRecognitionEventArgs> recognizing = new EventHandlerImpl<>();
    public final EventHandlerImpl<SpeechRecognitionEventArgs> recognized = new EventHandlerImpl<>();
    public final EventHandlerImpl<SpeechRecognitionCanceledEventArgs> canceled = new EventHandlerImpl<>();

    private final PullAudioInputStreamCallback stream;
    private volatile Session session;

    public SpeechRecognizer(SpeechConfig speechConfig, AudioConfig audioConfig) {
        this.stream = audioConfig.pullStream();
    }

    public SpeechRecognizer(SpeechConfig speechConfig, AutoDetectSourceLanguageConfig autoDetectSourceLangConfig, AudioConfig audioConfig) {
        this(speechConfig, audioConfig);
    }

    /** Done once the session has started. */
    public Future<Void> startContinuousRecognitionAsync() {
        return start(false).started;
    }

    /** Done with the first utterance heard (NoMatch if stopped before one). */
    public Future<SpeechRecognitionResult> recognizeOnceAsync() {
        return start(true).result;
    }

    /** Done once sessionStopped has been sent. */
    public Future<Void> stopContinuousRecognitionAsync() {
        Session running = session;
        if (running == null) {
            return CompletableFuture.completedFuture(null);
        }
        running.stopping = true;
        return running.stopped;
    }

    private Session start(boolean once) {
        Session started = new Session(once);
        session = started;
        Thread thread = new Thread(started, "SpeechRecognizer");
        thread.setDaemon(true);
        thread.start();
        return started;
    }

    private final class Session implements Runnable {
        final boolean once;
        final CompletableFuture<Void> started = new CompletableFuture<>();
        final CompletableFuture<Void> stopped = new CompletableFuture<>();
        final CompletableFuture<SpeechRecognitionResult> result = new CompletableFuture<>();
        final byte[] buffer = new byte[PULL_BYTES];
        volatile boolean stopping;
        boolean endOfStream;

        Session(boolean once) {
            this.once = once;
        }

        @Override
        public void run() {
            SpeechRecognitionResult last = null;
            try {
                sessionStarted.fireEvent(SpeechRecognizer.this, new SessionEventArgs());
                started.complete(null);
                while (!closed && !endOfStream) {
                    pull();
                    String utterance = StandInMicrophone.listen(stopping ? 0 : PULL_MS);
                    if (utterance != null) {
                        last = hear(utterance.trim());
                        if (once) {
                            break;
                        }
                    } else if (stopping) {
                        break;
                    }
                }
                if (closed) {
                    return;
                }
                if (endOfStream) {
                    last = new SpeechRecognitionResult(ResultReason.Canceled, "", CancellationReason.EndOfStream);
                    canceled.fireEvent(SpeechRecognizer.this, new SpeechRecognitionCanceledEventArgs(last));
                } else if (last == null && once) {
                    last = new SpeechRecognitionResult(ResultReason.NoMatch, "", null);
                    recognized.fireEvent(SpeechRecognizer.this, new SpeechRecognitionEventArgs(last));
                }
                if (session == this) {
                    session = null;
                }
                sessionStopped.fireEvent(SpeechRecognizer.this, new SessionEventArgs());
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } finally {
                started.complete(null);
                stopped.complete(null);
                result.complete(last);
            }
        }

        private void pull() {
            if (stream != null && !endOfStream && stream.read(buffer) == 0) {
                endOfStream = true;
            }
        }

        private SpeechRecognitionResult hear(String text) throws InterruptedException {
            List<int[]> words = Words.of(text);
            for (int[] word : words) {
                recognizing.fireEvent(SpeechRecognizer.this, new SpeechRecognitionEventArgs(new SpeechRecognitionResult(ResultReason.RecognizingSpeech, text.substring(0, word[1]), null)));
                if (!stopping) {
                    Thread.sleep(PULL_MS);
                    pull();
                }
            }
            SpeechRecognitionResult heard = words.isEmpty()
                    ? new SpeechRecognitionResult(ResultReason.NoMatch, "", null)
                    : new SpeechRecognitionResult(ResultReason.RecognizedSpeech, text, null);
            recognized.fireEvent(SpeechRecognizer.this, new SpeechRecognitionEventArgs(heard));
            return heard;
        }
    }
}
