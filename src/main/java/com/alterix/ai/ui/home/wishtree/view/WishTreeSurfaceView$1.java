package com.alterix.ai.ui.home.wishtree.view;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * WishTreeSurfaceView1 under the name the holder registers it by.
 */
public final class WishTreeSurfaceView$1 implements DefaultLifecycleObserver {
    public final WishTreeSurfaceView1 observer;

    public WishTreeSurfaceView$1(WishTreePlayerHolder holder) {
        this.observer = new WishTreeSurfaceView1(holder);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        observer.onCreate(owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        observer.onDestroy(owner);
    }
}
