package app.ui.list;

public abstract class AdapterItem {
    public abstract long itemId();

    /**
     * Chat mode accepts only 1 (sender) and 2 (receiver).
     */
    public abstract int viewType();
}
