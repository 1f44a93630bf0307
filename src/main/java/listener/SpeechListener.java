package listener;

/**
 * What a speech engine tells its listener about one utterance, and what TtsManager hands on to its
 * own listeners. The engine's words come from its word-boundary events.
 */
public interface SpeechListener {
    /** status 0: the engine is ready; anything else: it is not. */
    void onInit(int status, String msg);

    /** Synthesis of the utterance has started. */
    void onStart(String utteranceId);

    /** The first audio of the utterance is there (or a cached file is prepared to play). */
    void onDone(String utteranceId);

    /** The utterance's audio was saved to fileName. */
    void onFileSaved(String fileName);

    /** The utterance is finished; words are the words spoken, joined as their boundaries gave them. */
    void onComplete(String utteranceId, String words);

    void onError(String utteranceId, Integer code, String msg);
}
