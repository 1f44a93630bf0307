/*
 * Checks the daily awakening screen against the server. Each test registers a new user with
 * WishAreaKit.newUser, opens DailyAwakenActivityAiBuddha, and waits until the quote text is shown.
 * On-screen text is compared with what the dailyAwaken endpoint returns for that user through
 * today(). Drawables and started intents are checked through Robolectric shadows.
 */
package com.alterix.ai.ui.home;

import static com.alterix.ai.ui.home.WishAreaKit.call;
import static com.alterix.ai.ui.home.WishAreaKit.idle;
import static com.alterix.ai.ui.home.WishAreaKit.text;
import static com.alterix.ai.ui.home.WishAreaKit.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alterix.ai.R;
import com.alterix.ai.data.ServiceProvider;
import com.alterix.ai.data.network.beans.request.user.AiBuddhaUserRequest;
import com.alterix.ai.data.network.beans.response.user.AIBuddhaDailyAwaken;
import com.alterix.ai.data.network.services.AiBuddhaResponse;
import com.alterix.ai.ui.home.dailyawaken.DailyAwakenActivityAiBuddha;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import kotlin.coroutines.Continuation;

/** The daily awakening's jobs against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DailyAwakenJobsTest {
    private String userId;
    private DailyAwakenActivityAiBuddha awaken;

    @Before
    public void open() throws Exception {
        userId = WishAreaKit.newUser();
        awaken = Robolectric.buildActivity(DailyAwakenActivityAiBuddha.class).setup().get();
        // The content loads asynchronously, so no test starts until the quote text is non-empty.
        waitFor(() -> !text(awaken.getWindow().getDecorView(), R.id.tv_daily_awaken_content).isEmpty());
    }

    @Test
    public void todaysQuote_dateAndLikeCount() {
        AIBuddhaDailyAwaken today = today();
        // The day string is parsed as an ISO date and then formatted the way the screen must show
        // it. For example, day of month 5 becomes "05", and month 3 becomes the year followed by
        // "/03".
        LocalDate day = LocalDate.parse(today.getDay());
        assertEquals(today.getAwaken().getContent(), text(awaken.getWindow().getDecorView(), R.id.tv_daily_awaken_content));
        assertEquals(String.format("%02d", day.getDayOfMonth()), text(awaken.getWindow().getDecorView(), R.id.tv_day_d));
        assertEquals(String.format("%d/%02d", day.getYear(), day.getMonthValue()), text(awaken.getWindow().getDecorView(), R.id.tv_day_ym));
        // getLikeNum is compared directly with the shown text, so it must already be the string
        // the screen displays.
        assertEquals(today.getAwaken().getLikeNum(), text(awaken.getWindow().getDecorView(), R.id.tv_daily_awaken_nice_nums));
    }

    @Test
    public void likeTogglesIconCountAndTheServersLike() {
        View nice = awaken.findViewById(R.id.iv_daily_awaken_nice);
        // The starting count is read from the screen, so the test works for any initial like
        // count. The gray icon means not liked.
        int likes = Integer.parseInt(text(awaken.getWindow().getDecorView(), R.id.tv_daily_awaken_nice_nums));
        assertEquals(R.drawable.daily_awaken_nice_gray_icon, shadowOf(nice.getBackground()).getCreatedFromResId());

        // The icon and the count change as soon as the button is clicked, but the server's
        // collected flag updates later, which is why the test waits.
        nice.performClick();
        assertEquals(String.valueOf(likes + 1), text(awaken.getWindow().getDecorView(), R.id.tv_daily_awaken_nice_nums));
        assertEquals(R.drawable.daily_awaken_nice_icon, shadowOf(nice.getBackground()).getCreatedFromResId());
        waitFor(() -> today().isCollected());

        // A second click undoes both the local change and the server's like.
        nice.performClick();
        assertEquals(String.valueOf(likes), text(awaken.getWindow().getDecorView(), R.id.tv_daily_awaken_nice_nums));
        assertEquals(R.drawable.daily_awaken_nice_gray_icon, shadowOf(nice.getBackground()).getCreatedFromResId());
        waitFor(() -> !today().isCollected());
    }

    @Test
    public void shareOpensTheShareSheet_closeAndAcceptFinish() {
        awaken.findViewById(R.id.iv_daily_awaken_share).performClick();
        // The share chooser can be started after background work, so the test waits for it to
        // appear.
        waitFor(() -> shadowOf(awaken).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(awaken).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser must wrap an inner intent that carries an EXTRA_STREAM extra.
        assertNotNull(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));

        awaken.findViewById(R.id.iv_close).performClick();
        assertTrue(awaken.isFinishing());
        // A new instance is needed because the first one is already finishing. The receive button
        // finishes this one as well once the looper idles.
        DailyAwakenActivityAiBuddha again = Robolectric.buildActivity(DailyAwakenActivityAiBuddha.class).setup().get();
        again.findViewById(R.id.tv_receive_awaken).performClick();
        idle();
        assertTrue(again.isFinishing());
    }

    private AIBuddhaDailyAwaken today() {
        // Asks the endpoint directly for this test's user through WishAreaKit.call. The raw
        // Continuation cast makes the lambda's parameter fit the signature of dailyAwaken.
        AiBuddhaResponse<AIBuddhaDailyAwaken> response = call((scope, c) -> ServiceProvider.getApiServices().dailyAwaken(new AiBuddhaUserRequest(userId), (Continuation) c));
        return response.getData();
    }
}
