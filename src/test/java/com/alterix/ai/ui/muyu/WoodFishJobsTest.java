/*
 * Drives the wood fish screen and its settings screen on state reset by GuidesStandIn.fresh.
 * Before each test, fresh builds WoodFishActivityAiBuddha, and stopTheTimer cancels its view
 * model's Timer afterwards so the timer thread does not outlive the test. Knocks are raw down and
 * up touch events dispatched to iv_wf. Timed tips are driven by calling a WoodFishTimerTask's
 * run() directly rather than waiting on the timer. Results are read from views, the preference
 * store, the sound pool's shadow and BackgroundMusicPlayer.
 */
package com.alterix.ai.ui.muyu;

import static com.alterix.ai.ui.guides.GuidesStandIn.idleFor;
import static com.alterix.ai.ui.guides.GuidesStandIn.nextStarted;
import static com.alterix.ai.ui.guides.GuidesStandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alterix.ai.R;
import com.alterix.ai.data.user.AiBuddhaActivateManager;
import com.alterix.ai.ui.guides.GuidesStandIn;
import com.alterix.ai.ui.muyu.viewmodel.WoodFishViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import app.speech.WoodFishTimerTask;
import app.tts.TtsManager;
import listener.SpeechListener;
import music.BackgroundMusicPlayer;
import prefs.PreferenceStore;

/** The wood fish: knocking, the timed tips, and its settings. */
@RunWith(RobolectricTestRunner.class)
public class WoodFishJobsTest {
    private PreferenceStore prefs;
    private ActivityController<WoodFishActivityAiBuddha> screen;
    private WoodFishActivityAiBuddha fish;

    @Before
    public void fresh() throws Exception {
        prefs = GuidesStandIn.fresh();
        // The controller is kept so tests can pause, stop, restart or recreate this same screen.
        screen = Robolectric.buildActivity(WoodFishActivityAiBuddha.class).setup();
        fish = screen.get();
    }

    @After
    public void stopTheTimer() {
        // Uses fish as it stands at the end, so after a recreate this cancels the new screen's
        // timer.
        fish.mViewModel.timer.cancel();
    }

    @Test
    public void aKnockSwapsTheSticksFloatsTheStepCountsAndIsSavedOnClose() {
        ViewGroup wish = fish.findViewById(R.id.rl_wood_fish_wish);
        int before = wish.getChildCount();
        // Pressing swaps the raised stick for the lowered one; releasing swaps back and adds one
        // floating "功德+1" view at index before.
        touch(fish.findViewById(R.id.iv_wf), MotionEvent.ACTION_DOWN);
        assertEquals(View.GONE, fish.findViewById(R.id.iv_stick_up).getVisibility());
        assertEquals(View.VISIBLE, fish.findViewById(R.id.iv_stick_down).getVisibility());
        touch(fish.findViewById(R.id.iv_wf), MotionEvent.ACTION_UP);
        assertEquals(View.VISIBLE, fish.findViewById(R.id.iv_stick_up).getVisibility());
        assertEquals(View.GONE, fish.findViewById(R.id.iv_stick_down).getVisibility());
        assertEquals("功德+1", ((TextView) wish.getChildAt(before)).getText().toString());
        assertEquals("今日：功德 +1", title());
        assertTrue(shadowOf((SoundPool) WoodFishSoundPlayer.instance.soundPool).wasResourcePlayed(R.raw.click));
        // After 1.5 s of looper time the floating view must have been removed again.
        idleFor(1500);
        assertEquals(before, wish.getChildCount());
        assertTrue(BackgroundMusicPlayer.player.isPlaying());

        fish.findViewById(R.id.iv_wood_fish_close).performClick();
        assertTrue(fish.isFinishing());
        // The click total is checked only after pause, which is when the close has written it: one
        // knock gives 1.
        screen.pause();
        assertEquals(1, prefs.getPrefs().getInt("SP_KEY_WOOD_FISH_CLICK_TOTAL_NUMS", 0));
    }

    @Test
    public void recreatingTheScreenLeavesOneTimerRunning() {
        Timer first = fish.mViewModel.timer;
        screen.recreate();
        fish = screen.get();
        assertNotSame(first, fish.mViewModel.timer);
        // java.util.Timer throws IllegalStateException when scheduling on a cancelled timer, so
        // this shows the old screen's timer was cancelled.
        assertThrows(IllegalStateException.class, () -> first.schedule(new WoodFishTimerTask(fish.mViewModel, 1), 1000));
    }

    @Test
    public void theTipsShowAtTheirSecondsAreSpokenAndHide() throws Exception {
        List<String> spoken = new ArrayList<>();
        SpeechListener ear = new SpeechListener() {
            public void onInit(int status, String msg) {}
            public void onStart(String utteranceId) {}
            public void onDone(String utteranceId) {}
            public void onFileSaved(String fileName) {}
            public void onComplete(String utteranceId, String words) { spoken.add(words); }
            public void onError(String utteranceId, Integer code, String msg) {}
        };
        AiBuddhaActivateManager.INSTANCE.fetchConfigInfo();
        waitFor(() -> TtsManager.ready);
        TtsManager.instance.setListener(ear);
        WoodFishViewModel model = fish.mViewModel;
        // The real timer is stopped and tickCount reset, so only the test's own run() calls move
        // the count.
        model.timer.cancel();
        model.tickCount = 0;
        WoodFishTimerTask tick = new WoodFishTimerTask(model, 1);
        // Tips are expected at ticks 5, 10, 20 and 30; at tick 20 the expected text is tip 2
        // again.
        int[] tipAt = {5, 10, 20, 30};
        String[] tips = {fish.getString(R.string.wood_fish_tip_1), fish.getString(R.string.wood_fish_tip_2),
                fish.getString(R.string.wood_fish_tip_2), fish.getString(R.string.wood_fish_tip_4)};
        model.totalCounts.setValue(100);
        for (int i = 0; i < tipAt.length; i++) {
            while (model.tickCount < tipAt[i] - 1) tick.run();
            idleFor(5000);
            assertEquals(View.GONE, fish.findViewById(R.id.rl_wood_fish_right_tip).getVisibility());
            spoken.clear();
            tick.run();
            idleFor(10);
            assertEquals(View.VISIBLE, fish.findViewById(R.id.rl_wood_fish_right_tip).getVisibility());
            assertEquals(tips[i], ((TextView) fish.findViewById(R.id.tv_wood_fish_tip_content)).getText().toString());
            // Spaces are removed before comparing, since the spoken words are matched without
            // them.
            String words = tips[i].replace(" ", "");
            waitFor(() -> spoken.contains(words));
        }
        // totalCounts, set to 100 above, must read 0 after the four tips.
        assertEquals(0, (int) model.totalCounts.getValue());
        // Thirty more ticks, from 30 to 60, must show tip 3.
        for (int i = 0; i < 30; i++) tick.run();
        idleFor(10);
        assertEquals(fish.getString(R.string.wood_fish_tip_3), ((TextView) fish.findViewById(R.id.tv_wood_fish_tip_content)).getText().toString());
    }

    @Test
    public void theSettingsChangeLabelStepDirectionAndStyle() {
        // One knock before opening the settings, so the stored total is 1 before the settings
        // reset it to 0.
        touch(fish.findViewById(R.id.iv_wf), MotionEvent.ACTION_DOWN);
        touch(fish.findViewById(R.id.iv_wf), MotionEvent.ACTION_UP);
        fish.findViewById(R.id.iv_wood_fish_setting).performClick();
        idleFor(400);
        assertEquals(WoodFishSettingActivityAiBuddha.class.getName(), nextStarted());
        // The main screen is paused and stopped while settings are open, and is restarted later to
        // read the new settings.
        screen.pause().stop();

        WoodFishSettingActivityAiBuddha settings = Robolectric.buildActivity(WoodFishSettingActivityAiBuddha.class).setup().get();
        settings.findViewById(R.id.tv_wf_happy).performClick();
        ((EditText) settings.findViewById(R.id.ed_wf_unit_nums)).setText("5");
        settings.findViewById(R.id.iv_wf_plus_or_minus).performClick();
        settings.findViewById(R.id.tv_wf_style_panda).performClick();
        settings.findViewById(R.id.iv_checkbox_bg_muisc).performClick();
        settings.findViewById(R.id.iv_wf_close).performClick();
        assertTrue(settings.isFinishing());
        assertEquals(0, prefs.getPrefs().getInt("SP_KEY_WOOD_FISH_CLICK_TOTAL_NUMS", -1));
        assertEquals(2, prefs.getPrefs().getInt("SP_KEY_WOOD_FISH_STYLE", 1));
        assertEquals(false, prefs.getPrefs().getBoolean("SP_KEY_WOOD_FISH_BG_MUISC", true));
        // Turning the music off in the settings releases the player, leaving it null.
        assertNull(BackgroundMusicPlayer.player);

        screen.restart().resume();
        assertEquals("今日：快乐 +0", title());
        touch(fish.findViewById(R.id.iv_wf), MotionEvent.ACTION_DOWN);
        touch(fish.findViewById(R.id.iv_wf), MotionEvent.ACTION_UP);
        // Label 快乐, step 5 with the sign flipped: one knock goes from "+0" to "-5".
        assertEquals("今日：快乐 -5", title());
        assertEquals(R.drawable.woodfish_panda_big_icon, shadowOf(fish.findViewById(R.id.iv_wf).getBackground()).getCreatedFromResId());
    }

    @Test
    public void aCustomLabelIsSavedByBack() {
        WoodFishSettingActivityAiBuddha settings = Robolectric.buildActivity(WoodFishSettingActivityAiBuddha.class).setup().get();
        // An up event on the custom row picks the custom label; back must save it under both the
        // selected key and the custom key.
        touch(settings.findViewById(R.id.rl_wf_use_define), MotionEvent.ACTION_UP);
        ((EditText) settings.findViewById(R.id.tv_wf_use_define)).setText("平安");
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
        assertEquals("平安", prefs.getString("SP_KEY_WOOD_FISH_SELECTED_TEXT", ""));
        assertEquals("平安", prefs.getString("SP_KEY_WOOD_FISH_SELECTED_TEXT_USE_DEFINE", ""));
    }

    private String title() {
        return ((TextView) fish.findViewById(R.id.tv_wood_fish_subtitle)).getText().toString();
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // Down and up use the same timestamps at point (1, 1) with no meta state, since only the
        // action matters to these checks.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }
}
