package com.alterix.ai.ui.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.alterix.ai.data.ServiceProvider;
import com.alterix.ai.data.room.AiBudhhaDatabase;
import com.alterix.ai.data.user.BuddhaAppUtils;
import com.alterix.ai.ui.home.chat.manager.ChatHistoryManager;
import com.alterix.ai.ui.home.viewmodel.HomeChatViewModel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.BuddhaServer;

/**
 * For the home and chat tests: the server stand-in (one for the whole run, since the app builds
 * its Retrofit client once), a fresh start state, and waiting while the app's threads work.
 */
final class HomeStandIn {

    /** A first start of this day: no history, no cached themes, the daily page already seen. */
    static void freshStart() throws IOException {
        if (System.getProperty("aibuddha.server") == null) {
            System.setProperty("aibuddha.server", BuddhaServer.start(0).url());
        }
        ServiceProvider.getPrefsStore().getPreferences().edit().clear()
                .putLong("SP_KEY_DAILY_AWAKEN_TIP_TIME", System.currentTimeMillis()).commit();
        ChatHistoryManager.sessionCode = "";
        HomeRightTipViewManager.lastPulseTime = 0;
        BuddhaAppUtils.lastVoiceInfo = null;
        BuddhaServer.down = false;
    }

    static void closeDatabase() {
        AiBudhhaDatabase database = AiBudhhaDatabase.getInstance(RuntimeEnvironment.getApplication());
        // An open that a background write has begun ends first: Room deadlocks when close meets it.
        database.getOpenHelper().getWritableDatabase();
        database.close();
        AiBudhhaDatabase.INSTANCE = null;
    }

    static ActivityController<HomeActivityAiBuddha> open() {
        return Robolectric.buildActivity(HomeActivityAiBuddha.class).setup();
    }

    static HomeChatViewModel viewModel(HomeActivityAiBuddha activity) {
        return new ViewModelProvider(activity).get(HomeChatViewModel.class);
    }

    /** Runs the main looper, its clock in step with real time, until done holds (at most 8 s). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 8000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Opens home and waits for the config and the themes, as a second start of the app has them. */
    static ActivityController<HomeActivityAiBuddha> openWithThemes() throws InterruptedException {
        open();
        waitFor(() -> !ServiceProvider.getPrefsStore().getString("SP_KEY_THEME_PROMPTS", "").isEmpty()
                && !ServiceProvider.getPrefsStore().getString("SP_KEY_SPECIAL_SCENE_THEME", "").isEmpty());
        return open();
    }
}
