package app.functions;

/**
 * The guide banner's skip callback.
 */
public interface SkipCallback {
    void invoke();
}
