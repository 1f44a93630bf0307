package com.alterix.ai.databinding;

import android.view.View;

/**
 * The app's two-view bindings: a layout's root (d) and the one child the code needs (e). Built
 * with kind 8 for the role-creation screen (FrameLayout and its fragment container), 9 for the
 * splash (ConstraintLayout and iv_top), 10 for a chat row's menus (LinearLayoutCompat and
 * iv_copy).
 */
public final class TwoViewBinding {
    public final View d;
    public final View e;

    public TwoViewBinding(View root, int kind, View child) {
        this.d = root;
        this.e = child;
    }

    /** Binds a chat row's message text, whose root is the text view itself. */
    public static TwoViewBinding ofView(View view) {
        return new TwoViewBinding(view, 11, view);
    }
}
