/*
 * Calls the app's network layer against the local BuddhaServer whose URL StandIn.url() publishes
 * before each test. Device activation and wish making go through ServiceProvider.getApiServices()
 * and are awaited with StandIn.await. The chat stream goes through StreamClient on an IO scope. It
 * is observed by pumping the Robolectric main looper until its completion callback fires or ten
 * seconds pass.
 */
package com.alterix.ai.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alterix.ai.data.network.beans.request.wish.AiBuddhaMakeWishRequest;
import com.alterix.ai.data.network.beans.response.user.AiBuddhaDeviceActivate;
import com.alterix.ai.data.network.beans.response.wish.AIBuddhaWish;
import com.alterix.ai.data.network.services.AiBuddhaResponse;
import com.alterix.ai.data.network.stream.StreamClient;
import com.alterix.ai.data.network.stream.StreamingTrack;
import com.alterix.ai.data.network.stream.request.StreamRequest;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServerCallsTest {

    @Before
    public void server() throws Exception {
        // This must run before the first ServiceProvider call, because the aibuddha.server
        // property has to be set before the app's clients are first built. url() starts the server
        // only once per JVM.
        StandIn.url();
    }

    @Test
    public void activationAnswersInTheEnvelopeWithANumericUserId() throws Exception {
        AiBuddhaResponse<AiBuddhaDeviceActivate> response = StandIn.await((scope, c) -> ServiceProvider.getApiServices().deviceActivate(c));
        assertTrue(response.isSuccess());
        // The user id arrives as a string, and the pattern requires it to be one or more digits
        // and nothing else.
        assertTrue(response.getData().getUserId().matches("[0-9]+"));
    }

    @Test
    public void aWishWithABannedWordIsRefusedWith9004() throws Exception {
        AiBuddhaMakeWishRequest request = new AiBuddhaMakeWishRequest("我想去赌博", "100001", 1, "");
        AiBuddhaResponse<AIBuddhaWish> response = StandIn.await((scope, c) -> ServiceProvider.getApiServices().makeWish(request, c));
        assertFalse(response.isSuccess());
        // A plain failure is not enough here; the response must also be the wish-specific error
        // that isErrorForWishTree reports.
        assertTrue(response.isErrorForWishTree());
    }

    @Test
    public void theChatStreamRunsToItsEndOnTheMainThread() throws Exception {
        List<String> pieces = new ArrayList<>();
        // A one-element array lets the completion lambda store the final track, since Java lambdas
        // can capture only effectively final locals.
        StreamingTrack[] finished = new StreamingTrack[1];
        // The replay cache keeps the latest 100 events. The final comparison with pieces therefore
        // holds only while the reply has at most 100 pieces.
        MutableSharedFlow<StreamingTrack> events = SharedFlowKt.MutableSharedFlow(100, 0, BufferOverflow.SUSPEND);
        StreamRequest request = new StreamRequest("我最近心里有些烦恼，请开导我。", "", "theme_worry", "100001");
        StreamClient.INSTANCE.startStream(request, new StreamingTrack(1), events, track -> {
            // Every piece must be delivered on the main thread, even though the stream's scope
            // uses the IO dispatcher.
            assertSame(Looper.getMainLooper().getThread(), Thread.currentThread());
            pieces.add(track.text);
            return Unit.INSTANCE;
        }, track -> {
            finished[0] = track;
            return Unit.INSTANCE;
        }, CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
        // Callbacks that target the main thread run only when the paused Robolectric looper is
        // idled, so the loop idles it repeatedly. The sleep gives the IO work time to progress.
        // After 10 s the loop stops and assertNotNull fails.
        long deadline = System.currentTimeMillis() + 10_000;
        while (finished[0] == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        StreamingTrack track = finished[0];
        assertNotNull(track);
        assertEquals(3, track.status);
        assertEquals(200, track.errorCode);
        assertTrue(pieces.size() > 1);
        // fullText must equal every piece joined in arrival order.
        assertEquals(String.join("", pieces), track.fullText);
        List<String> emitted = new ArrayList<>();
        // The shared flow must have received the same pieces, in the same order, as the per-piece
        // callback.
        for (StreamingTrack event : events.getReplayCache()) {
            emitted.add(event.text);
        }
        assertEquals(pieces, emitted);
    }
}
