package androidx.datastore.preferences.core;

import android.util.Log;

import com.youth.banner.listener.OnPageChangeListener;

/**
 * The app's log line (message first, then tag), and a banner page listener that does nothing.
 */
public final class h_2 implements OnPageChangeListener {

    public static void t(String message, String tag) {
        Log.i(tag, message);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
