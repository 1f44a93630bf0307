/*
 * Turns synthesizer callbacks into changes on a TtsEngine's shared state and calls to its
 * SpeechListener. TtsEngine.registerEventHandlers creates one instance per event kind, and
 * eventType picks the branch each instance runs. The started event clears textBuffer,
 * word-boundary events append to it, and the completed event hands the joined text to onComplete
 * before clearing it again. The completed and canceled events both clear the speaking flag under
 * the engine's lock and call notifyAll, which releases TtsEngine.changeVoice when it is waiting
 * for a synthesis to end.
 */
package app.tts;

import android.text.TextUtils;

import com.microsoft.cognitiveservices.speech.AudioDataStream;
import com.microsoft.cognitiveservices.speech.PropertyId;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisCancellationDetails;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisEventArgs;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisWordBoundaryEventArgs;
import com.microsoft.cognitiveservices.speech.util.EventHandler;

import java.io.File;

import listener.SpeechListener;

/**
 * Forwards synthesizer events to the owning engine. The event type selects the event:
 * 0 started, 1 synthesizing, 2 completed, 3 canceled, anything else word boundary.
 */
public final class SynthesisEventHandler implements EventHandler {
    /**
     * Fixed at construction. Values 0 to 3 select the named branches, and any other value, such as
     * the 4 passed for word boundaries, falls to the default branch.
     */
    public final int eventType;
    public final TtsEngine owner;

    public SynthesisEventHandler(TtsEngine ttsEngine, int eventType) {
        this.eventType = eventType;
        this.owner = ttsEngine;
    }

    @Override // com.microsoft.cognitiveservices.speech.util.EventHandler
    public final void onEvent(Object source, Object eventArgs) {
        switch (this.eventType) {
            case 0: {
                SpeechSynthesisEventArgs args = (SpeechSynthesisEventArgs) eventArgs;
                TtsEngine ttsEngine = this.owner;
                TtsEngine.log(ttsEngine, "Synthesis started. Result Id: " + args.getResult().getResultId() + ".\n");
                // Marks the engine busy and re-arms the first-chunk flag, so the next Synthesizing
                // event triggers onDone again for this result.
                ttsEngine.speaking = true;
                ttsEngine.firstChunkReported = false;
                StringBuilder buffer = ttsEngine.textBuffer;
                // Drops words left over from an earlier synthesis, so onComplete reports only this
                // one's text.
                buffer.setLength(0);
                SpeechListener listener = ttsEngine.listener;
                if (listener != null) {
                    listener.onStart(args.getResult().getResultId());
                }
                args.close();
                return;
            }
            case 1: {
                SpeechSynthesisEventArgs args = (SpeechSynthesisEventArgs) eventArgs;
                TtsEngine ttsEngine = this.owner;
                TtsEngine.log(ttsEngine, "Synthesizing. received  " + args.getResult().getAudioLength() + " bytes.\n");
                // Only the first audio chunk of each synthesis reaches the listener, and it is
                // reported through onDone; later chunks are only logged.
                if (!ttsEngine.firstChunkReported) {
                    SpeechListener listener = ttsEngine.listener;
                    if (listener != null) {
                        listener.onDone(args.getResult().getResultId());
                    }
                    ttsEngine.firstChunkReported = true;
                }
                args.close();
                return;
            }
            case 2: {
                TtsEngine ttsEngine = this.owner;
                SpeechSynthesisEventArgs args = (SpeechSynthesisEventArgs) eventArgs;
                TtsEngine.log(ttsEngine, "Synthesis SynthesisCompleted  " + args.getResult().getAudioLength() + " bytes.\n");
                // speaking is cleared while holding the same monitor that changeVoice waits on, so
                // its wait loop sees the new value when notifyAll wakes it.
                Object lock = ttsEngine.lock;
                synchronized (lock) {
                    ttsEngine.speaking = false;
                    lock.notifyAll();
                }
                // The stream is built from the completed result and closed below whether or not it
                // was written to a file.
                AudioDataStream stream = AudioDataStream.fromResult(args.getResult());
                // The WAV is written, and onFileSaved sent, only when saving was
                // requested and a path is set. onComplete below is sent either way.
                if (ttsEngine.saveToFile && !TextUtils.isEmpty(ttsEngine.outputPath)) {
                    File file = new File(ttsEngine.outputPath);
                    // Creates any missing parent directories and deletes an existing file at the
                    // same path before the WAV is written.
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    if (file.exists()) {
                        file.delete();
                    }
                    stream.saveToWavFile(ttsEngine.outputPath);
                    TtsEngine.log(ttsEngine, "Synthesis SynthesisCompleted saveFile " + ttsEngine.outputPath);
                    SpeechListener listener = ttsEngine.listener;
                    if (listener != null) {
                        String outputPath = ttsEngine.outputPath;
                        listener.onFileSaved(outputPath);
                    }
                }
                stream.close();
                TtsEngine.log(ttsEngine, "\tFirst byte latency: " + args.getResult().getProperties().getProperty(PropertyId.SpeechServiceResponse_SynthesisFirstByteLatencyMs) + " ms.\n");
                TtsEngine.log(ttsEngine, "\tFinish latency: " + args.getResult().getProperties().getProperty(PropertyId.SpeechServiceResponse_SynthesisFinishLatencyMs) + " ms.\n");
                TtsEngine.log(ttsEngine, "\tFinish word: " + args.getResult() + " ms.\n");
                // The text is every word-boundary text appended since the started event, joined
                // with nothing in between; for example, "Hello" and "world" arrive as
                // "Helloworld".
                SpeechListener listener = ttsEngine.listener;
                if (listener != null) {
                    listener.onComplete(args.getResult().getResultId(), ttsEngine.textBuffer.toString());
                }
                StringBuilder buffer = ttsEngine.textBuffer;
                // Cleared after reporting so that no text carries over into the next synthesis.
                buffer.setLength(0);
                args.close();
                return;
            }
            case 3: {
                TtsEngine ttsEngine = this.owner;
                SpeechSynthesisEventArgs args = (SpeechSynthesisEventArgs) eventArgs;
                // The listener always receives -1 as the error code, with these details placed
                // between line separators in the message.
                String speechSynthesisCancellationDetails = SpeechSynthesisCancellationDetails.fromResult(args.getResult()).toString();
                Object lock = ttsEngine.lock;
                synchronized (lock) {
                    ttsEngine.speaking = false;
                    lock.notifyAll();
                }
                SpeechListener listener = ttsEngine.listener;
                if (listener != null) {
                    listener.onError(args.getResult().getResultId(), -1, "Error detail: " + System.lineSeparator() + speechSynthesisCancellationDetails + System.lineSeparator());
                }
                TtsEngine.log(ttsEngine, "Error synthesizing. Result ID: " + args.getResult().getResultId() + ". Error detail: " + System.lineSeparator() + speechSynthesisCancellationDetails + System.lineSeparator() + "Did you update the subscription info?");
                args.close();
                return;
            }
            default: {
                SpeechSynthesisWordBoundaryEventArgs args = (SpeechSynthesisWordBoundaryEventArgs) eventArgs;
                TtsEngine ttsEngine = this.owner;
                // Appends each word as it is spoken. The canceled branch leaves the buffer as it
                // is, and the next started event clears it.
                ttsEngine.textBuffer.append(args.getText());
                return;
            }
        }
    }
}
