package com.alterix.ai.ui.guides;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.ui.adapters.GuideBannerAdapter;

/**
 * Closes what it was made for. kind 1: the banner guide's skip, which leaves the guide through
 * the adapter's callback. kind 2: a dialog's close view. kind 3: a screen's arrow, which finishes
 * the screen.
 */
public final class GuideDismissListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public GuideDismissListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                ((GuideBannerAdapter) target).skipCallback.invoke();
                return;
            case 2:
                ((Dialog) target).dismiss();
                return;
            default:
                ((Activity) target).finish();
        }
    }
}
