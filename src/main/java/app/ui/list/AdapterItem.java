package app.ui.list;

public abstract class AdapterItem {
    public abstract long itemId();

    /** itemId under the name the chat's row matchers read it by. */
    public final long getItemId() {
        return itemId();
    }

    /**
     * Chat mode accepts only 1 (sender) and 2 (receiver).
     */
    public abstract int viewType();
}
