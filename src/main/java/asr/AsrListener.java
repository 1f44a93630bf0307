package asr;

/**
 * What an AsrEngine tells about one recording. The engine calls it on its own threads.
 */
public interface AsrListener {
    void onBeginningOfSpeech();

    /** The text heard so far. */
    void onPartialResults(String text);

    /** Everything recognized in the session, joined. */
    void onResults(String text);

    void onEndOfSpeech();

    void onError(String errorMsg);

    void onVoiceFileResult(String filePath, String fileFormat);

    default void onProgressUpdated(int level) {
    }
}
