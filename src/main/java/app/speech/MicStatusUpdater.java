/*
 * Each updateMicStatus call logs and then posts updateRunnable to run once, one second later, on
 * the Handler's thread.
 */
package app.speech;

import android.os.Handler;
import android.util.Log;

import callback.LevelCallback;
import com.alterix.ai.base.utils.PostedTask;

public final class MicStatusUpdater {
    public LevelCallback callback;
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so this object must be
     * created on a thread that has one.
     */
    public final Handler handler = new Handler();

    public final PostedTask updateRunnable = new PostedTask(this, 7);

    public final void updateMicStatus() {
        Log.e("17kouyu", "=== onTouch_ACTION_DOWN===>startRecord==>updateMicStatus ");
        double random = (Math.random() * 10) + 2;
        if (random > 1.0) {
            Math.log10(random);
        }
        this.handler.postDelayed(this.updateRunnable, 1000L);
    }
}
