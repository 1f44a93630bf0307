package com.alterix.ai.ui.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.alterix.ai.data.ServiceProvider;
import com.alterix.ai.data.network.beans.response.theme.SpecilSceneTheme;
import com.alterix.ai.data.network.services.AiBuddhaResponse;
import com.alterix.ai.data.room.AiBudhhaDatabase;
import com.alterix.ai.data.user.BuddhaAppUtils;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import standin.BuddhaServer;

/**
 * For the wish area's tests: the server stand-in (started once, named to the app before its
 * clients are built), a fresh user, database and share roots per test, and waiting on the app's work.
 */
final class WishAreaKit {

    /** A new user on a fresh database, with the special scenes Home caches at start-up. */
    static String newUser() throws Exception {
        if (System.getProperty("aibuddha.server") == null) {
            System.setProperty("aibuddha.server", BuddhaServer.start(0).url());
        }
        String userId = "tester-" + UUID.randomUUID();
        BuddhaAppUtils.userId = userId;
        ServiceProvider.getPrefsStore().put("SP_KEY_USERID", userId);
        AiBudhhaDatabase.INSTANCE = null;
        // FileProvider keeps the first test's cache directory; each test has its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        AiBuddhaResponse<SpecilSceneTheme> scenes = call((scope, c) -> ServiceProvider.getApiServices().specialSceneTheme((Continuation) c));
        ServiceProvider.getPrefsStore().put("SP_KEY_SPECIAL_SCENE_THEME", new Gson().toJson(scenes.getData()));
        return userId;
    }

    /** Runs one of the app's suspend functions to its end. */
    @SuppressWarnings("unchecked")
    static <T> T call(Function2 block) {
        try {
            return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, its delays included, until the condition holds (background work takes real time). */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
