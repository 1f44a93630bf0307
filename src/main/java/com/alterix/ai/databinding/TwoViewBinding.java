package com.alterix.ai.databinding;

import android.view.View;

/**
 * The app's two-view bindings: a layout's root and the one child the code needs. Built
 * with kind 8 for the role-creation screen (FrameLayout and its fragment container), 9 for the
 * splash (ConstraintLayout and iv_top), 10 for a chat row's menus (LinearLayoutCompat and
 * iv_copy).
 */
public final class TwoViewBinding {
    public final View root;
    public final View child;

    public TwoViewBinding(View root, int kind, View child) {
        this.root = root;
        this.child = child;
    }

    /** Binds a chat row's message text, whose root is the text view itself. */
    public static TwoViewBinding ofView(View view) {
        return new TwoViewBinding(view, 11, view);
    }
}
