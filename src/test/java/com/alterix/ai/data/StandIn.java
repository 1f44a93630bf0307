package com.alterix.ai.data;

import java.io.IOException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import standin.BuddhaServer;

/**
 * For these tests: the server stand-in, started once on a free loopback port and named to the app
 * through aibuddha.server before the app's clients are first built; and a way to await the app's
 * suspend functions.
 */
final class StandIn {

    private static String url;

    static synchronized String url() throws IOException {
        if (url == null) {
            url = BuddhaServer.start(0).url();
            System.setProperty("aibuddha.server", url);
        }
        return url;
    }

    static <T> T await(Function2<CoroutineScope, Continuation<? super T>, Object> call) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
    }
}
