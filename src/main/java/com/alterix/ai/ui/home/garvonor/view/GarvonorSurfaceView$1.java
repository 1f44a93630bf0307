package com.alterix.ai.ui.home.garvonor.view;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * GarvonorSurfaceViewObserver under the name the view registers it by.
 */
public final class GarvonorSurfaceView$1 implements DefaultLifecycleObserver {
    public final GarvonorSurfaceViewObserver observer;

    public GarvonorSurfaceView$1(GarvonorSurfaceView holder) {
        this.observer = new GarvonorSurfaceViewObserver(holder);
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
