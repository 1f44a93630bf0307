package function;

import app.ui.list.AdapterItem;

/**
 * Tells whether a list's existing item (first) is the one a new item (second) replaces.
 */
public interface ItemMatcher {
    Object match(AdapterItem oldItem, AdapterItem newItem);

    default Object invoke(Object oldItem, Object newItem) {
        return match((AdapterItem) oldItem, (AdapterItem) newItem);
    }
}
