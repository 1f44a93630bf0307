/*
 * Handles four speech SDK events with one class, and every branch works directly on the owning
 * SpeechAsrService's fields; the eventType given at construction fixes which branch an instance
 * runs. Recognized events append non-empty text to the service's results and report non-speech
 * result reasons to the listener as errors. Session start sets isRecording and calls
 * onBeginningOfSpeech, and cancel only logs and clears isRecording. Session stop is where a
 * session's output leaves: it joins the stored segments into one onResults call and reports the
 * recorded file when saving is on. It then clears results, closes the audio stream and recognizer,
 * and calls onEndOfSpeech.
 */
package app.speech;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;

import asr.AsrListener;

import com.microsoft.cognitiveservices.speech.CancellationDetails;
import com.microsoft.cognitiveservices.speech.CancellationReason;
import com.microsoft.cognitiveservices.speech.RecognitionResult;
import com.microsoft.cognitiveservices.speech.Recognizer;
import com.microsoft.cognitiveservices.speech.ResultReason;
import com.microsoft.cognitiveservices.speech.SessionEventArgs;
import com.microsoft.cognitiveservices.speech.SpeechRecognitionCanceledEventArgs;
import com.microsoft.cognitiveservices.speech.SpeechRecognitionEventArgs;
import com.microsoft.cognitiveservices.speech.util.EventHandler;

import java.io.File;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import com.alterix.ai.base.utils.StringUtils;

/** Handles recognized (0), canceled (1), session started (2) and session stopped events. */
public final class SpeechRecognitionListener implements EventHandler {
    /**
     * Any value other than 0, 1 or 2 selects the session-stopped branch.
     */
    public final int eventType;

    public final SpeechAsrService owner;

    public SpeechRecognitionListener(SpeechAsrService speechAsrService, int eventType) {
        this.eventType = eventType;
        this.owner = speechAsrService;
    }

    /**
     * eventArgs is cast to the event-args type that matches eventType, so each instance must be
     * registered only on the matching SDK event.
     */
    @Override
    public final void onEvent(Object sender, Object eventArgs) {
        int eventType = this.eventType;
        SpeechAsrService speechAsrService = this.owner;
        // Only the cancel branch sets this, and only when the event carries a result; otherwise it
        // is logged as null.
        String text = null;
        switch (eventType) {
            case 0:
                SpeechRecognitionEventArgs speechRecognitionEventArgs = (SpeechRecognitionEventArgs) eventArgs;
                Intrinsics.checkNotNullParameter(speechAsrService, "this$0");
                String recognizedText = speechRecognitionEventArgs.getResult().getText();
                // TextUtils.isEmpty treats null as empty, so this branch only ever adds non-empty
                // segments to results; an empty recognition still runs the checks below.
                if (!TextUtils.isEmpty(recognizedText)) {
                    Intrinsics.checkNotNullExpressionValue(recognizedText, "text");
                    speechAsrService.results.add(recognizedText);
                }
                RecognitionResult result = speechRecognitionEventArgs.getResult();
                Intrinsics.checkNotNullExpressionValue(result, "speechRecognitionEventArgs.result");
                ResultReason reason = result.getReason();
                StringBuilder sb = new StringBuilder("recognized text:");
                sb.append(recognizedText);
                sb.append("   reason:");
                sb.append(reason);
                sb.append("  mIsSpeechIng:");
                boolean isRecording = speechAsrService.isRecording;
                sb.append(isRecording);
                String message = sb.toString();
                String tag = speechAsrService.logTag;
                Log.d(tag, message);
                // Auto-talk ends the recording on the first empty recognition that follows at
                // least one stored segment. For example, results holding one phrase plus an empty
                // result while recording calls stopRecord, but an empty result before any stored
                // segment does not.
                if (speechAsrService.isRecording && TextUtils.isEmpty(recognizedText) && speechAsrService.isAutoTalk && !speechAsrService.results.isEmpty()) {
                    Log.d(tag, "stop record with auto talk");
                    speechAsrService.stopRecord();
                }
                // Only a result other than RecognizedSpeech that arrives while recording is
                // reported; NoMatch, Canceled and every other reason each reach onError with the
                // reason's enum name.
                if (speechAsrService.isRecording && result.getReason() != ResultReason.RecognizedSpeech) {
                    if (result.getReason() == ResultReason.NoMatch) {
                        Log.d(tag, "NOMATCH: Speech could not be recognized.");
                        AsrListener noMatchCallback = speechAsrService.listener;
                        if (noMatchCallback != null) {
                            String noMatchReason = result.getReason().toString();
                            noMatchCallback.onError(noMatchReason);
                            return;
                        }
                        return;
                    }
                    if (result.getReason() != ResultReason.Canceled) {
                        Log.d(tag, "Recognition failed: " + result.getReason());
                        AsrListener failedCallback = speechAsrService.listener;
                        if (failedCallback != null) {
                            String failedReason = result.getReason().toString();
                            failedCallback.onError(failedReason);
                            return;
                        }
                        return;
                    }
                    // CancellationDetails.fromResult extracts the cancellation reason and error
                    // information carried by the result.
                    CancellationDetails cancellationDetails = CancellationDetails.fromResult(result);
                    Log.d(tag, "CANCELED: Reason=" + cancellationDetails.getReason());
                    AsrListener canceledCallback = speechAsrService.listener;
                    if (canceledCallback != null) {
                        // The listener gets the result reason's name, which is always Canceled
                        // here, not the finer cancellation reason, which is only logged.
                        String canceledReason = result.getReason().toString();
                        canceledCallback.onError(canceledReason);
                    }
                    // Error code and details are written to the log only, and only for an Error
                    // cancellation.
                    if (cancellationDetails.getReason() == CancellationReason.Error) {
                        Log.d(tag, "CANCELED: ErrorCode=" + cancellationDetails.getErrorCode());
                        Log.d(tag, "CANCELED: ErrorDetails=" + cancellationDetails.getErrorDetails());
                        Log.d(tag, "CANCELED: Did you set the speech resource key and region values?");
                        return;
                    }
                    return;
                }
                return;
            case 1:
                SpeechRecognitionCanceledEventArgs speechRecognitionCanceledEventArgs = (SpeechRecognitionCanceledEventArgs) eventArgs;
                Intrinsics.checkNotNullParameter(speechAsrService, "this$0");
                StringBuilder canceledMessage = new StringBuilder("canceled reason0:");
                CancellationReason cancellationReason = speechRecognitionCanceledEventArgs.getReason();
                RecognitionResult canceledResult = speechRecognitionCanceledEventArgs.getResult();
                // The canceled event's result may be null, in which case only the reason is
                // logged.
                if (canceledResult != null) {
                    text = canceledResult.getText();
                }
                canceledMessage.append(cancellationReason);
                canceledMessage.append("  text:");
                canceledMessage.append(text);
                String canceledText = canceledMessage.toString();
                String cancelTag = speechAsrService.logTag;
                Log.d(cancelTag, canceledText);
                if (speechRecognitionCanceledEventArgs.getReason() == CancellationReason.Error) {
                    System.out.println("CANCELED: ErrorCode=" + speechRecognitionCanceledEventArgs.getErrorCode());
                    System.out.println("CANCELED: ErrorDetails=" + speechRecognitionCanceledEventArgs.getErrorDetails());
                    Log.d(cancelTag, " ErrorCode=" + speechRecognitionCanceledEventArgs.getErrorCode() + ", ErrorDetails:" + speechRecognitionCanceledEventArgs.getErrorDetails());
                }
                // Clears the recording flag without notifying the listener or releasing the audio
                // stream or recognizer; those steps live in the session-stopped branch.
                speechAsrService.isRecording = false;
                return;
            case 2:
                // Only the state change and the callback matter here; the session event args are
                // not read.
                SessionEventArgs sessionEventArgs = (SessionEventArgs) eventArgs;
                Intrinsics.checkNotNullParameter(speechAsrService, "this$0");
                Log.d(speechAsrService.logTag, " Session started event.");
                // isRecording gates both the error reports and the auto-talk stop in the
                // recognized branch, so results that arrive before this event are not reported as
                // errors.
                speechAsrService.isRecording = true;
                AsrListener startCallback = speechAsrService.listener;
                if (startCallback != null) {
                    startCallback.onBeginningOfSpeech();
                    return;
                }
                return;
            default:
                SessionEventArgs stoppedEventArgs = (SessionEventArgs) eventArgs;
                Intrinsics.checkNotNullParameter(speechAsrService, "this$0");
                String stopTag = speechAsrService.logTag;
                Log.d(stopTag, " Session stopped event.");
                // The late stop of a session that startRecognizer has already replaced closes only
                // its own recognizer and leaves the running session's state alone.
                if (sender != speechAsrService.recognizer) {
                    ((Recognizer) sender).close();
                    return;
                }
                // Removes the mic status updater's pending runnable so that no further updates run
                // once the session has stopped.
                MicStatusUpdater micStatusUpdater = speechAsrService.micStatus;
                if (micStatusUpdater != null) {
                    micStatusUpdater.handler.removeCallbacks(micStatusUpdater.updateRunnable);
                }
                // Segments are folded in arrival order with StringUtils.concat from an empty
                // start, so segments a and b give concat(concat("", a), b); with no segments,
                // onResults is not called at all.
                if (speechAsrService.results.size() > 0) {
                    Iterator<String> it = speechAsrService.results.iterator();
                    String emptyResult = "";
                    String joinedText = emptyResult;
                    while (it.hasNext()) {
                        joinedText = StringUtils.concat(joinedText, it.next());
                    }
                    AsrListener resultCallback = speechAsrService.listener;
                    if (resultCallback != null) {
                        resultCallback.onResults(joinedText);
                    }
                }
                // With file saving on, recordFilePath, fileFormat and context must all be set or
                // the checks throw. A missing file is only logged, and onVoiceFileResult is still
                // called with the path.
                if (speechAsrService.isSaveFile) {
                    String recordFilePath = speechAsrService.recordFilePath;
                    Intrinsics.checkNotNull(recordFilePath);
                    File file = new File(recordFilePath);
                    // The size is formatted for the device locale by Formatter.formatFileSize, for
                    // example 2048 bytes as about 2.0 kB.
                    if (file.exists()) {
                        Context context = speechAsrService.context;
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mContext");
                            throw null;
                        }
                        Log.d(stopTag, "fileName: " + recordFilePath + "  fileSize: " + Formatter.formatFileSize(context, file.length()) + "  ");
                    } else {
                        Log.d(stopTag, "fileName: " + recordFilePath + " no exist  ");
                    }
                    AsrListener fileCallback = speechAsrService.listener;
                    if (fileCallback != null) {
                        String filePath = speechAsrService.recordFilePath;
                        String fileFormat = speechAsrService.fileFormat;
                        Intrinsics.checkNotNull(fileFormat);
                        fileCallback.onVoiceFileResult(filePath, fileFormat);
                    }
                }
                // Results are cleared only after delivery, so the next session starts empty. The
                // audio stream is then closed and its field nulled, and onEndOfSpeech follows
                // onResults and onVoiceFileResult.
                speechAsrService.results.clear();
                PcmRecorder pcmRecorder = speechAsrService.audioStream;
                if (pcmRecorder != null) {
                    pcmRecorder.close();
                    speechAsrService.audioStream = null;
                }
                speechAsrService.isRecording = false;
                AsrListener endCallback = speechAsrService.listener;
                if (endCallback != null) {
                    endCallback.onEndOfSpeech();
                }
                // The recognizer is closed but the field keeps its reference, so the sender
                // comparison above still matches it until startRecognizer replaces it.
                Recognizer recognizer = speechAsrService.recognizer;
                if (recognizer != null) {
                    recognizer.close();
                    return;
                }
                return;
        }
    }
}
