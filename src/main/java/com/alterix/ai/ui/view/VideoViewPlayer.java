/*
 * Lifecycle observer whose create, resume, pause and destroy callbacks each reject a null owner
 * and then call the interface's default method, which does nothing. Registering it therefore has
 * no effect beyond those null checks.
 */
package com.alterix.ai.ui.view;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.runtime.KotlinSupport;

public final class VideoViewPlayer implements DefaultLifecycleObserver {
    @Override
    public final void onCreate(LifecycleOwner owner) {
        KotlinSupport.checkNotNull(owner, "owner");
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        KotlinSupport.checkNotNull(owner, "owner");
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        KotlinSupport.checkNotNull(owner, "owner");
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        KotlinSupport.checkNotNull(owner, "owner");
        DefaultLifecycleObserver.super.onResume(owner);
    }
}
