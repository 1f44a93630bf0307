/*
 * Checks that home opens with HomeFragment in its container and a SurfaceView as the first child
 * of the monk video frame, starting from HomeStandIn's fresh state and closing the database
 * afterwards.
 */
package com.alterix.ai.ui.home;

import static org.junit.Assert.assertTrue;

import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.alterix.ai.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    @After
    public void close() {
        HomeStandIn.closeDatabase();
    }

    @Test
    public void homeOpensWithItsFragmentOverTheMonkVideo() throws Exception {
        HomeStandIn.freshStart();
        HomeActivityAiBuddha home = HomeStandIn.open().get();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.homeFragmentContainer) instanceof HomeFragment);
        assertTrue(((FrameLayout) home.findViewById(R.id.fl_surfaceview)).getChildAt(0) instanceof SurfaceView);
    }
}
