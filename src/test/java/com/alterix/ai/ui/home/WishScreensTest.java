/*
 * Opens each screen of the wish tree, garvonor and daily awaken area, one per test, each with a
 * fresh user from WishAreaKit. open builds the activity through Robolectric's full setup and runs
 * the main looper once. It then asserts that the activity is not finishing and that the given key
 * view is VISIBLE.
 */
package com.alterix.ai.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.alterix.ai.R;
import com.alterix.ai.ui.home.dailyawaken.DailyAwakenActivityAiBuddha;
import com.alterix.ai.ui.home.garvonor.GarvonorActivityAiBuddha;
import com.alterix.ai.ui.home.garvonor.GarvonorMyRecordsActivityAiBuddha;
import com.alterix.ai.ui.home.wishtree.WishMyRecordsActivityAiBuddha;
import com.alterix.ai.ui.home.wishtree.WishTreeActivityAiBuddha;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each screen of the wish tree, garvonor and daily awaken area opens. */
@RunWith(RobolectricTestRunner.class)
public class WishScreensTest {

    @Before
    public void user() throws Exception {
        // Gives each screen the test server and a user of its own before it is built.
        WishAreaKit.newUser();
    }

    private static Activity open(Class<? extends Activity> screen, int shownId) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // Runs work posted during start-up, so a screen that finishes itself or hides its key view
        // just after opening fails the asserts below.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.findViewById(shownId).getVisibility());
        return activity;
    }

    @Test
    public void wishTreeOpens() {
        open(WishTreeActivityAiBuddha.class, R.id.tv_give_wish);
    }

    @Test
    public void myWishesOpen() {
        open(WishMyRecordsActivityAiBuddha.class, R.id.iv_wish_close);
    }

    @Test
    public void garvonorOpens() {
        open(GarvonorActivityAiBuddha.class, R.id.tv_garvonor_request);
    }

    @Test
    public void myDrawsOpen() {
        open(GarvonorMyRecordsActivityAiBuddha.class, R.id.iv_garvonor_close);
    }

    @Test
    public void dailyAwakenOpens() {
        open(DailyAwakenActivityAiBuddha.class, R.id.tv_receive_awaken);
    }
}
