// Stand-in for the Microsoft speech SDK (no Azure service, no native library here): speech
// synthesis. Requests run one after another on the synthesizer's own thread. For each, the text
// (SSML with its tags dropped) is cut into words, Chinese characters and punctuation marks; each
// word or character gets a tone, each mark a pause (16 kHz, 16-bit, mono PCM). Events follow as
// the SDK sends them: SynthesisStarted, then for each piece WordBoundary (its text, offset and
// length in the given text or SSML, audio offset), VisemeReceived (not for marks) and
// Synthesizing (its audio), then SynthesisCompleted with the whole WAV. The pieces come ten
// times faster than they would play. StopSpeakingAsync cancels the running request and those
// waiting (SynthesisCanceled). Nothing is played.
package com.microsoft.cognitiveservices.speech;

import com.microsoft.cognitiveservices.speech.util.EventHandlerImpl;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class SpeechSynthesizer {
    private static final int SAMPLE_RATE = 16000;
    private static final int SPEED = 10;

    public final EventHandlerImpl<SpeechSynthesisEventArgs> SynthesisStarted = new EventHandlerImpl<>();
    public final EventHandlerImpl<SpeechSynthesisEventArgs> Synthesizing = new EventHandlerImpl<>();
    public final EventHandlerImpl<SpeechSynthesisEventArgs> SynthesisCompleted = new EventHandlerImpl<>();
    public final EventHandlerImpl<SpeechSynthesisEventArgs> SynthesisCanceled = new EventHandlerImpl<>();
    public final EventHandlerImpl<SpeechSynthesisWordBoundaryEventArgs> WordBoundary = new EventHandlerImpl<>();
    public final EventHandlerImpl<SpeechSynthesisVisemeEventArgs> VisemeReceived = new EventHandlerImpl<>();

    /** Counts StopSpeakingAsync calls; a request made before the latest one is canceled. */
    private final AtomicInteger stops = new AtomicInteger();
    private final ThreadPoolExecutor worker = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), r -> {
        Thread thread = new Thread(r, "SpeechSynthesizer");
        thread.setDaemon(true);
        return thread;
    });

    public SpeechSynthesizer(SpeechConfig speechConfig) {
        worker.allowCoreThreadTimeOut(true);
    }

    public Future<SpeechSynthesisResult> SpeakTextAsync(String text) {
        Words words = Words.plain(text);
        int stopsBefore = stops.get();
        return worker.submit(() -> synthesize(words, stopsBefore));
    }

    public Future<SpeechSynthesisResult> SpeakSsmlAsync(String ssml) {
        Words words = Words.ofSsml(ssml);
        int stopsBefore = stops.get();
        return worker.submit(() -> synthesize(words, stopsBefore));
    }

    /** Ends the synthesizer's thread; requests still waiting are dropped. */
    public void close() {
        worker.shutdownNow();
    }

    /** Done once every request made before it has been canceled. */
    public Future<Void> StopSpeakingAsync() {
        stops.incrementAndGet();
        return worker.submit(() -> null);
    }

    private SpeechSynthesisResult synthesize(Words input, int stopsBefore) throws InterruptedException {
        long startedAt = System.currentTimeMillis();
        String id = UUID.randomUUID().toString().replace("-", "");
        if (stops.get() != stopsBefore) {
            return cancel(id);
        }
        List<int[]> pieces = Words.of(input.text);
        byte[][] audio = new byte[pieces.size()][];
        int pcmLength = 0;
        for (int i = 0; i < audio.length; i++) {
            audio[i] = sound(input.text.substring(pieces.get(i)[0], pieces.get(i)[1]));
            pcmLength += audio[i].length;
        }
        SynthesisStarted.fireEvent(this, new SpeechSynthesisEventArgs(new SpeechSynthesisResult(id, ResultReason.SynthesizingAudioStarted, new byte[0])));
        ByteBuffer wav = ByteBuffer.allocate(44 + pcmLength).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + pcmLength).put("WAVE".getBytes())
                .put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(pcmLength);
        long firstByteAt = 0;
        for (int i = 0; i < audio.length; i++) {
            if (stops.get() != stopsBefore) {
                return cancel(id);
            }
            int[] piece = pieces.get(i);
            String text = input.text.substring(piece[0], piece[1]);
            int from = input.start[piece[0]];
            long audioOffset = (wav.position() - 44) / 2 * 10_000_000L / SAMPLE_RATE;
            WordBoundary.fireEvent(this, new SpeechSynthesisWordBoundaryEventArgs(audioOffset, from, input.end[piece[1] - 1] - from, text));
            if (Character.isLetterOrDigit(text.codePointAt(0))) {
                VisemeReceived.fireEvent(this, new SpeechSynthesisVisemeEventArgs());
            }
            // The first chunk carries the WAV header, so the chunks add up to the whole file.
            int chunkFrom = i == 0 ? 0 : wav.position();
            wav.put(audio[i]);
            byte[] chunk = new byte[wav.position() - chunkFrom];
            System.arraycopy(wav.array(), chunkFrom, chunk, 0, chunk.length);
            if (firstByteAt == 0) {
                firstByteAt = System.currentTimeMillis();
            }
            Synthesizing.fireEvent(this, new SpeechSynthesisEventArgs(new SpeechSynthesisResult(id, ResultReason.SynthesizingAudio, chunk)));
            Thread.sleep(audio[i].length / 2 * 1000L / SAMPLE_RATE / SPEED);
        }
        if (stops.get() != stopsBefore) {
            return cancel(id);
        }
        SpeechSynthesisResult result = new SpeechSynthesisResult(id, ResultReason.SynthesizingAudioCompleted, wav.array());
        long finishedAt = System.currentTimeMillis();
        result.getProperties().setProperty(PropertyId.SpeechServiceResponse_SynthesisFirstByteLatencyMs, String.valueOf((firstByteAt == 0 ? finishedAt : firstByteAt) - startedAt));
        result.getProperties().setProperty(PropertyId.SpeechServiceResponse_SynthesisFinishLatencyMs, String.valueOf(finishedAt - startedAt));
        SynthesisCompleted.fireEvent(this, new SpeechSynthesisEventArgs(result));
        return result;
    }

    private SpeechSynthesisResult cancel(String id) {
        SpeechSynthesisResult result = new SpeechSynthesisResult(id, ResultReason.Canceled, new byte[0]);
        SynthesisCanceled.fireEvent(this, new SpeechSynthesisEventArgs(result));
        return result;
    }

    /**
     * PCM of one piece: a Chinese character 250 ms of tone, another word 80 ms a character (at
     * least 160 ms), a punctuation mark 200 ms of silence.
     */
    private static byte[] sound(String piece) {
        boolean word = Character.isLetterOrDigit(piece.codePointAt(0));
        int ms = !word ? 200 : Character.UnicodeScript.of(piece.codePointAt(0)) == Character.UnicodeScript.HAN ? 250 : Math.max(160, 80 * piece.length());
        int samples = SAMPLE_RATE * ms / 1000;
        ByteBuffer pcm = ByteBuffer.allocate(samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < samples; i++) {
            pcm.putShort(word ? (short) (3000 * Math.sin(2 * Math.PI * 440 * i / SAMPLE_RATE)) : 0);
        }
        return pcm.array();
    }
}
