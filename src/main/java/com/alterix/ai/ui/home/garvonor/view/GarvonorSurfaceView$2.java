package com.alterix.ai.ui.home.garvonor.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * GarvonorSurfaceViewStepListener under the name the view observes garvonorResult with.
 */
public final class GarvonorSurfaceView$2 implements Function1<Object, Unit> {
    public final GarvonorSurfaceViewStepListener listener;

    public GarvonorSurfaceView$2(GarvonorSurfaceView owner) {
        this.listener = new GarvonorSurfaceViewStepListener(owner);
    }

    @Override
    public Unit invoke(Object processStep) {
        listener.invoke((Integer) processStep);
        return Unit.INSTANCE;
    }
}
