package com.alterix.ai.ui.jingwen;

public final class TingJingWenDelayedTask implements Runnable{
    public final int action;
    public final TingJingWenActivityAiBuddha activity;

    public TingJingWenDelayedTask(TingJingWenActivityAiBuddha activity,
                                  int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Both action values call updatePlayButton, so the action passed in does not change what
        // runs.
        switch (action) {
            case 0:
                activity.updatePlayButton();
                return;
            default:
                activity.updatePlayButton();
                return;
        }
    }
}
