package app.functions;

/**
 * The guide banner's button callback: gets the position of the page whose button was clicked.
 */
public interface BooleanCallback {
    void invoke(int position);
}
