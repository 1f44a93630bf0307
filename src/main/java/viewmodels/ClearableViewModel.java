/*
 * A ViewModel owning an IndexedStore and created through FACTORY. When it is cleared, it empties
 * the store by nulling the first count slots of its values array and resetting count and dirty.
 */
package viewmodels;

import androidx.activity.f_2;
import androidx.lifecycle.ViewModel;

import collection.IndexedStore;

public final class ClearableViewModel extends ViewModel {
    public static final ViewModelFactory FACTORY = new ViewModelFactory();
    public final IndexedStore store = new IndexedStore();

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        super.onCleared();
        IndexedStore store = this.store;
        if (store.size() > 0) {
            f_2.u(store.valueAt(0));
            throw null;
        }
        int count = store.count;
        Object[] values = store.values;
        // Nulling each slot drops the store's references to its values. count is reset only
        // afterwards, since the loop bound was read from it.
        for (int i = 0; i < count; i++) {
            values[i] = null;
        }
        store.count = 0;
        store.dirty = false;
    }
}
