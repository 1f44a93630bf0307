package tasks;

import android.view.View;

/**
 * A view change posted for later. kind 3 hides the view: the end of a right-side tip's five
 * seconds.
 */
public final class ViewTask implements Runnable {
    public final View view;
    public final int kind;

    public ViewTask(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.view.setVisibility(View.GONE);
    }
}
