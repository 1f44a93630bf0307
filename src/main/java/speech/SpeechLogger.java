package speech;

/**
 * Whether an engine writes its log; the fetched config turns it off.
 */
public final class SpeechLogger {
    public boolean enabled = true;
}
