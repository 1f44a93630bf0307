/*
 * Puts a speech SDK synthesizer behind the SpeechController interface. init reads the voice,
 * credentials and SSML mode from a Bundle, then builds the SpeechConfig and synthesizer, registers
 * SynthesisEventHandler instances, reports onInit and opens the connection; startSpeaking and
 * changeVoice do nothing until this has succeeded. The event handlers run on the SDK's callback
 * threads and write the public fields speaking, firstChunkReported and textBuffer directly. lock
 * lets changeVoice wait for a running synthesis to end before it replaces the synthesizer. The
 * listener is read when each call or event happens, so setListener must come before init for
 * onInit to be delivered.
 */
package app.tts;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.microsoft.cognitiveservices.speech.Connection;
import com.microsoft.cognitiveservices.speech.SpeechConfig;
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer;

import listener.SpeechListener;
import speech.SpeechController;
import speech.SpeechLogger;

public final class TtsEngine implements SpeechController {
    /**
     * Built in init from the key and region; changeVoice updates its voice and builds a
     * replacement synthesizer from it.
     */
    public SpeechConfig config;

    public SpeechListener listener;

    /**
     * Set on each startSpeaking call and read by the completed event to decide whether to write a
     * WAV file, and where.
     */
    public String outputPath;
    public boolean saveToFile;

    public SpeechSynthesizer synthesizer;

    public String voiceName;
    /**
     * Cleared by the started event and set after the first audio chunk has been reported.
     */
    public boolean firstChunkReported;
    /**
     * Set only after init has built the synthesizer and sent onInit(0). A listener that calls
     * startSpeaking from inside that onInit call still sees false and returns early.
     */
    public boolean initialized;
    /**
     * Set true by the started event and false by the completed or canceled event; changeVoice
     * waits on lock until it is false.
     */
    public boolean speaking;
    /**
     * When true, the voice name goes into the SSML of each request; when false, the voice comes
     * from config, and changing it needs a new synthesizer.
     */
    public boolean useSsml = true;
    public String language;
    public final String logTag = "logTextToSpeechMirco";
    public String subscriptionKey = "";
    public String region = "";
    /**
     * Monitor shared with SynthesisEventHandler for the speaking flag and its notifications.
     */
    public final Object lock = new Object();

    public final SpeechLogger logger = new SpeechLogger();

    /** Collects the words reported by word-boundary events of the current synthesis. */
    public final StringBuilder textBuffer = new StringBuilder();

    /** Writes to the log only when the engine's logger is enabled. */
    public static void log(TtsEngine ttsEngine, String message) {
        SpeechLogger speechLogger = ttsEngine.getLogger();
        if (speechLogger != null && speechLogger.enabled) {
            Log.i(ttsEngine.logTag, message);
        }
    }

    /**
     * Must run after each new synthesizer is created, because handlers belong to that instance.
     * Types 0 to 4 match the branches of SynthesisEventHandler.
     */
    public final void registerEventHandlers() {
        SpeechSynthesizer speechSynthesizer = this.synthesizer;
        if (speechSynthesizer != null && speechSynthesizer.SynthesisStarted != null) {
            speechSynthesizer.SynthesisStarted.addEventListener(new SynthesisEventHandler(this, 0));
        }
        speechSynthesizer = this.synthesizer;
        if (speechSynthesizer != null && speechSynthesizer.Synthesizing != null) {
            speechSynthesizer.Synthesizing.addEventListener(new SynthesisEventHandler(this, 1));
        }
        speechSynthesizer = this.synthesizer;
        if (speechSynthesizer != null && speechSynthesizer.SynthesisCompleted != null) {
            speechSynthesizer.SynthesisCompleted.addEventListener(new SynthesisEventHandler(this, 2));
        }
        speechSynthesizer = this.synthesizer;
        if (speechSynthesizer != null && speechSynthesizer.SynthesisCanceled != null) {
            speechSynthesizer.SynthesisCanceled.addEventListener(new SynthesisEventHandler(this, 3));
        }
        speechSynthesizer = this.synthesizer;
        if (speechSynthesizer != null && speechSynthesizer.WordBoundary != null) {
            speechSynthesizer.WordBoundary.addEventListener(new SynthesisEventHandler(this, 4));
        }
        speechSynthesizer = this.synthesizer;
        if (speechSynthesizer != null && speechSynthesizer.VisemeReceived != null) {
            speechSynthesizer.VisemeReceived.addEventListener(new VisemeEventHandler());
        }
    }

    @Override // speech.SpeechController
    public SpeechLogger getLogger() {
        return this.logger;
    }

    @Override // speech.SpeechController
    public String getVoiceName() {
        return this.voiceName;
    }

    @Override // speech.SpeechController
    public boolean isSpeaking() {
        return this.speaking;
    }

    @Override // speech.SpeechController
    public void changeVoice(String voiceName) {
        log(this, "changVoiceName " + voiceName + " " + this.initialized);
        // Does nothing (after logging) before init, for a null name, or when the name is
        // unchanged.
        if (this.initialized && voiceName != null && !voiceName.equals(this.voiceName)) {
            this.voiceName = voiceName;
            // In SSML mode, the updated voiceName takes effect in the markup of the next
            // startSpeaking call, so no rebuild is needed.
            if (!this.useSsml) {
                SpeechConfig speechConfig = this.config;
                if (speechConfig != null) {
                    speechConfig.setSpeechSynthesisVoiceName(voiceName);
                }
                // A running synthesis is stopped and waited for before the old synthesizer is
                // closed. The wait ends only when the completed or canceled event clears speaking.
                if (this.speaking) {
                    SpeechSynthesizer speechSynthesizer = this.synthesizer;
                    if (speechSynthesizer != null) {
                        speechSynthesizer.StopSpeakingAsync();
                    }
                    Object lock = this.lock;
                    try {
                        // Wait until the completed or canceled event clears the speaking flag.
                        synchronized (lock) {
                            while (this.speaking) {
                                lock.wait();
                            }
                        }
                    } catch (InterruptedException interruptedException) {
                        // If the thread is interrupted, the wait ends early and the synthesizer is
                        // still replaced.
                        interruptedException.printStackTrace();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                // The old synthesizer is closed and a new one is built from the updated config;
                // its handlers are then registered again.
                if (this.synthesizer != null) {
                    this.synthesizer.close();
                }
                this.synthesizer = null;
                this.synthesizer = new SpeechSynthesizer(this.config);
                registerEventHandlers();
            }
        }
    }

    @Override // speech.SpeechController
    public void init(Context context, String language, Bundle bundle) {
        this.language = language;
        // With a null bundle, the earlier field values are kept: empty credentials by default and
        // SSML on.
        if (bundle != null) {
            this.voiceName = bundle.getString("voiceName");
            String key = bundle.getString("MircoSoftSpeechSubscriptionKey", "");
            this.subscriptionKey = key;
            String region = bundle.getString("MircoSoftSpeechRegion", "");
            this.region = region;
            this.useSsml = bundle.getBoolean("useSSML", true);
        }
        // A missing region or key fails init with code -1 and a null message, and initialized
        // stays false.
        if (TextUtils.isEmpty(this.region) || TextUtils.isEmpty(this.subscriptionKey)) {
            log(this, "Synthesis init failed account is null");
            SpeechListener listener = this.listener;
            if (listener != null) {
                listener.onInit(-1, null);
                return;
            }
            return;
        }
        try {
            SpeechConfig newConfig = SpeechConfig.fromSubscription(this.subscriptionKey, this.region);
            this.config = newConfig;
            if (!TextUtils.isEmpty(this.voiceName)) {
                SpeechConfig speechConfig = this.config;
                if (speechConfig != null) {
                    speechConfig.setSpeechSynthesisVoiceName(this.voiceName);
                }
            }
            SpeechConfig speechConfig = this.config;
            if (speechConfig != null) {
                // A null language falls back to "en-US".
                speechConfig.setSpeechSynthesisLanguage(this.language == null ? "en-US" : this.language);
            }
            SpeechSynthesizer speechSynthesizer = new SpeechSynthesizer(this.config);
            this.synthesizer = speechSynthesizer;
            registerEventHandlers();
            SpeechListener listener = this.listener;
            if (listener != null) {
                listener.onInit(0, null);
            }
            this.initialized = true;
            log(this, "Synthesis initTTS. voiceName:" + this.voiceName + ", language:" + this.language + "");
            // Opens the service connection now, so the first request does not have to wait to
            // connect.
            Connection connection = Connection.fromSpeechSynthesizer(this.synthesizer);
            if (connection != null) {
                connection.openConnection(true);
            }
        } catch (Exception exception) {
            SpeechListener listener = this.listener;
            if (listener != null) {
                listener.onInit(-1, exception.getMessage());
            }
            exception.printStackTrace();
        }
        getLogger();
    }

    @Override // speech.SpeechController
    public void setListener(SpeechListener speechListener) {
        this.listener = speechListener;
    }

    @Override // speech.SpeechController
    public void startSpeaking(final String text, final boolean saveToFile, final boolean enableEq, final String outputPath) {
        log(this, "startSpeaking hasInit:" + this.initialized);
        // Empty text, or a call before init has succeeded, returns without speaking and leaves
        // saveToFile and outputPath unchanged.
        if (TextUtils.isEmpty(text) || !this.initialized) {
            return;
        }
        this.saveToFile = saveToFile;
        this.outputPath = outputPath;
        if (this.useSsml) {
            // The text goes inside the voice element as it is, so it may carry its own SSML tags;
            // language and voiceName fill the xml:lang and name attributes.
            String ssml = "<speak version=\"1.0\" xmlns=\"http://www.w3.org/2001/10/synthesis\"  xmlns:mstts=\"https://www.w3.org/2001/mstts\" xml:lang=\"" + this.language + "\">\n    <voice name=\"" + this.voiceName + "\">\n            " + text + "    </voice>\n</speak>";
            SpeechSynthesizer speechSynthesizer = this.synthesizer;
            if (speechSynthesizer != null) {
                speechSynthesizer.SpeakSsmlAsync(ssml);
            }
        } else {
            SpeechSynthesizer speechSynthesizer = this.synthesizer;
            if (speechSynthesizer != null) {
                speechSynthesizer.SpeakTextAsync(text);
            }
        }
    }

    @Override // speech.SpeechController
    public void stopSpeaking() {
        log(this, "stopSpeaking " + this.initialized);
        SpeechSynthesizer speechSynthesizer = this.synthesizer;
        if (speechSynthesizer != null) {
            // Stopping is asynchronous; speaking is left to the completed or canceled event to
            // clear.
            speechSynthesizer.StopSpeakingAsync();
        }
    }
}
