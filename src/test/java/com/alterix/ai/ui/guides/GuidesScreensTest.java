/*
 * Opens each listed activity through the full Robolectric lifecycle with setup(), then checks that
 * the window's content root exists. A screen that throws while it is created or inflated fails the
 * test, and the failure message names that class.
 */
package com.alterix.ai.ui.guides;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.alterix.ai.ui.jingwen.JingWenActivityAiBuddha;
import com.alterix.ai.ui.jingwen.TingJingWenActivityAiBuddha;
import com.alterix.ai.ui.muyu.WoodFishActivityAiBuddha;
import com.alterix.ai.ui.muyu.WoodFishSettingActivityAiBuddha;
import com.alterix.ai.ui.settings.SettingsActivityAiBuddha;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each screen of the guides, settings, wood fish and scripture area opens. */
@RunWith(RobolectricTestRunner.class)
public class GuidesScreensTest {

    @Test
    public void everyScreenOpens() {
        Class<?>[] screens = {AISplashActivityAiBuddha.class, AIBannerGuidesActivityAiBuddha.class,
                AICreateRoleGuidesActivityAiBuddha.class, SettingsActivityAiBuddha.class,
                WoodFishActivityAiBuddha.class, WoodFishSettingActivityAiBuddha.class,
                TingJingWenActivityAiBuddha.class, JingWenActivityAiBuddha.class};
        for (Class<?> screen : screens) {
            // The array is typed Class<?>, so each entry is cast back to an Activity subclass for
            // buildActivity. Each listed class is an activity.
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) screen).setup().get();
            assertNotNull(screen.getSimpleName(), activity.getWindow().getDecorView().findViewById(android.R.id.content));
        }
    }
}
