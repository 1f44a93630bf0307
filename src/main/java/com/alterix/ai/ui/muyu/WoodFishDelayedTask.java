package com.alterix.ai.ui.muyu;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/**
 * The wood fish's delayed tasks. kind 8: takes the floating merit text (held in the Ref) off the
 * screen. kind 9: turns the settings icon back and runs the listener, which opens the settings.
 */
public final class WoodFishDelayedTask implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object target;

    public WoodFishDelayedTask(Object owner, int kind, Object target) {
        this.owner = owner;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 8:
                View floating = (View) ((Ref.ObjectRef<?>) this.target).element;
                if (floating != null && floating.getParent() instanceof ViewGroup) {
                    ((ViewGroup) floating.getParent()).removeView(floating);
                }
                return;
            default:
                ((View) this.target).setRotation(0f);
                ((Function0<?>) this.owner).invoke();
        }
    }
}
