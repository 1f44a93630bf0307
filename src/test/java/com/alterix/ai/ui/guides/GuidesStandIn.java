package com.alterix.ai.ui.guides;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alterix.ai.data.ServiceProvider;
import com.alterix.ai.data.user.BuddhaAppUtils;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import activation.ActivateState;
import prefs.PreferenceStore;
import standin.BuddhaServer;

/**
 * For the guides, settings, wood fish and scripture tests: the server stand-in (one per run,
 * named through aibuddha.server before the app's clients are built), a clean store, and waiting.
 */
public final class GuidesStandIn {

    /**
     * Starts the server unless a test before has, lets the music's MediaPlayer play any source, and
     * empties what the app keeps between screens.
     */
    public static PreferenceStore fresh() throws Exception {
        synchronized (GuidesStandIn.class) {
            if (System.getProperty("aibuddha.server") == null) {
                System.setProperty("aibuddha.server", BuddhaServer.start(0).url());
            }
        }
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        ServiceProvider.prefsStore.getSharedPreferences().edit().clear().commit();
        BuddhaAppUtils.userId = null;
        BuddhaAppUtils.monkNickName = null;
        BuddhaAppUtils.templeName = null;
        ActivateState.isActivating = false;
        return ServiceProvider.prefsStore;
    }

    /** Runs the main looper and lets background work go on until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!condition.getAsBoolean()) throw new AssertionError("condition not reached");
    }

    public static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The class name of the next activity the app started, or null. */
    public static String nextStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() == null ? intent.getDataString() : intent.getComponent().getClassName();
    }
}
