package app.functions;

/**
 * The guide banner's button callback: gets the position of the page whose button was clicked.
 */
public interface PageClickCallback {
    void invoke(int position);
}
