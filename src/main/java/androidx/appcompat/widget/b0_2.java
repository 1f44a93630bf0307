package androidx.appcompat.widget;

import android.view.View;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;

/**
 * The app's two-view bindings: a layout's root (d) and the one child the code needs (e). Built
 * with kind 8 for the role-creation screen (FrameLayout and its fragment container), 9 for the
 * splash (ConstraintLayout and iv_top), 10 for a chat row's menus (LinearLayoutCompat and
 * iv_copy). Built from an insert and an update adapter, it is a DAO's upsert: P hands each entity
 * to Room's EntityUpsertionAdapter.
 */
public final class b0_2 {
    public final View d;
    public final View e;
    public final EntityUpsertionAdapter upsertAdapter;

    public b0_2(View root, int kind, View child) {
        this.d = root;
        this.e = child;
        this.upsertAdapter = null;
    }

    public b0_2(EntityInsertionAdapter insertAdapter, EntityDeletionOrUpdateAdapter updateAdapter) {
        this.d = null;
        this.e = null;
        this.upsertAdapter = new EntityUpsertionAdapter(insertAdapter, updateAdapter);
    }

    /** Inserts the entity, or updates its row when the insert meets a unique conflict. */
    public final void P(Object entity) {
        upsertAdapter.upsert(entity);
    }

    /** Binds a chat row's message text, whose root is the text view itself. */
    public static b0_2 o(View view) {
        return new b0_2(view, 11, view);
    }
}
