package speech;

/**
 * The engine TtsManager loads for a TtsType other than Microsoft (the system's speech).
 */
public interface FallbackTtsEngine extends SpeechController {
}
