/*
 * Keeps only a final reference to the speech service it was created with.
 */
package app.speech;

public final class RecognizerHolder {
    public final SpeechAsrService owner;

    public RecognizerHolder(SpeechAsrService speechAsrService) {
        this.owner = speechAsrService;
    }
}
