package callback;

/**
 * Receives the microphone level.
 */
public interface LevelCallback {
    void levelExecute(int level);
}
