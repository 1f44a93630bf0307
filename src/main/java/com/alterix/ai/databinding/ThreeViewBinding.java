package com.alterix.ai.databinding;

import android.view.View;

/**
 * The app's three-view bindings: the layout's root and the two children the code needs.
 * Built with kind 8 for the banner guides (RelativeLayout, Banner, DrawableIndicator), 9 for home
 * (FrameLayout, fl_surfaceview, homeFragmentContainer), 10 for the lection page (LinearLayout,
 * back arrow, go next), 11 for the chat input bar (RelativeLayout, et_input_text, iv_send).
 */
public final class ThreeViewBinding {
    public final Object root;
    public final Object first;
    public final Object second;

    public ThreeViewBinding(View root, View first, View second, int kind) {
        this.root = root;
        this.first = first;
        this.second = second;
    }
}
