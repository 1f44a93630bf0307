/*
 * Surface holder callback whose three methods only check that the holder is not null. Registering
 * it therefore adds nothing when a surface is created, resized or released.
 */
package com.alterix.ai.ui.home.garvonor;

import android.view.SurfaceHolder;

import kotlin.jvm.internal.Intrinsics;

public final class GarvonorSurfaceCallback implements SurfaceHolder.Callback {
    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceChanged(SurfaceHolder holder, int i, int i2, int i3) {
        // The format and size arguments are never read.
        Intrinsics.checkNotNullParameter(holder, "holder");
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceCreated(SurfaceHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceDestroyed(SurfaceHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
    }
}
