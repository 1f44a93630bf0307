/*
 * Drives the garvonor draw screen and its records screen under Robolectric: the theme chips, a
 * draw by button and by shake, the results dialog with its resolve and share actions, and the
 * records list with check and delete. Each test starts from WishAreaKit.newUser() with an
 * accelerometer registered on the shadow SensorManager, and ends by closing the Room database
 * through HomeStandIn. Results are read back from the views and from the stored records through
 * draws(), which blocks until the DAO call returns. infoDialog waits until the dialog's front card
 * is visible before any of its views are read.
 */
package com.alterix.ai.ui.home;

import static com.alterix.ai.ui.home.WishAreaKit.call;
import static com.alterix.ai.ui.home.WishAreaKit.idle;
import static com.alterix.ai.ui.home.WishAreaKit.text;
import static com.alterix.ai.ui.home.WishAreaKit.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alterix.ai.R;
import com.alterix.ai.base.utils.MainThreadUtils;
import com.alterix.ai.data.ServiceProvider;
import com.alterix.ai.data.room.AiBudhhaDatabase;
import com.alterix.ai.ui.home.garvonor.GarvonorActivityAiBuddha;
import com.alterix.ai.ui.home.garvonor.GarvonorMyRecordsActivityAiBuddha;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import java.time.Duration;
import java.util.List;

import app.garvonor.db.GarvonorRecordEntry;
import kotlin.coroutines.Continuation;

/** The garvonor draw's jobs against the server stand-in, from the draw screen. */
@RunWith(RobolectricTestRunner.class)
public class GarvonorJobsTest {
    /**
     * Kept from setup so shake() can push accelerometer readings to the listeners the draw screen
     * registered.
     */
    private SensorManager sensors;

    @Before
    public void user() throws Exception {
        WishAreaKit.newUser();
        // The accelerometer is added to the shadow SensorManager before any screen is built, so
        // the screen can register for it and getDefaultSensor in shake() finds it.
        sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    }

    /** The draws a test stores stay out of the database that the next test class opens. */
    @After
    public void dropTheDatabase() {
        HomeStandIn.closeDatabase();
    }

    @Test
    public void themes_builtInThenFromTheServer_aChipSelectsItsTheme() {
        // An empty cached theme list makes the first screen fall back to its built-in chips, of
        // which the next assertion expects four.
        ServiceProvider.getPrefsStore().put("SP_KEY_GARVONOR_THEME", "");
        GarvonorActivityAiBuddha garvonor = Robolectric.buildActivity(GarvonorActivityAiBuddha.class).setup().get();
        RecyclerView chips = garvonor.findViewById(R.id.recyclerView);
        // The four chips here are the built-in set; the wait then holds until the screen has
        // written a list containing theme_peace into the prefs.
        assertEquals(4, chips.getAdapter().getItemCount());
        waitFor(() -> ServiceProvider.getPrefsStore().getString("SP_KEY_GARVONOR_THEME", "").contains("theme_peace"));

        // A second screen reads that cached list, which gives five chips.
        chips = Robolectric.buildActivity(GarvonorActivityAiBuddha.class).setup().get().findViewById(R.id.recyclerView);
        assertEquals(5, chips.getAdapter().getItemCount());
        // Clicking the fifth chip selects it: its label takes default_txt_color while the first
        // chip's label turns white.
        chips.getChildAt(4).findViewById(R.id.ll_theme).performClick();
        idle();
        assertEquals(chips.getContext().getColor(R.color.default_txt_color), ((android.widget.TextView) chips.getChildAt(4).findViewById(R.id.tv_theme)).getCurrentTextColor());
        assertEquals(chips.getContext().getColor(R.color.white), ((android.widget.TextView) chips.getChildAt(0).findViewById(R.id.tv_theme)).getCurrentTextColor());

        // A stored list that is malformed gives the built-in themes too.
        ServiceProvider.getPrefsStore().put("SP_KEY_GARVONOR_THEME", "[{\"themeCode\":");
        chips = Robolectric.buildActivity(GarvonorActivityAiBuddha.class).setup().get().findViewById(R.id.recyclerView);
        assertEquals(4, chips.getAdapter().getItemCount());
    }

    @Test
    public void leavingBeforeTheResultsDialogOpens_itOpensOnReturn() {
        // The controller is kept so the screen can be paused, stopped and later restarted around
        // the moment the dialog would open.
        ActivityController<GarvonorActivityAiBuddha> screen = Robolectric.buildActivity(GarvonorActivityAiBuddha.class).setup();
        GarvonorActivityAiBuddha garvonor = screen.get();
        garvonor.findViewById(R.id.tv_garvonor_request).performClick();
        // The test waits for garvonorResult to hold 3, then pauses and stops the screen before the
        // dialog has been shown.
        waitFor(() -> Integer.valueOf(3).equals(garvonor.viewModel.garvonorResult.getValue()));
        screen.pause().stop();
        // Advancing 2.5 s of looper time lets any delayed work run while the screen is stopped;
        // the null lookup shows no dialog was added in that state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertNull(garvonor.getSupportFragmentManager().findFragmentByTag("GarvonorInfoDialog"));

        // Restarting and resuming brings up the pending dialog, whose fourth line holds seven
        // characters.
        screen.restart().resume();
        assertEquals(7, text(infoDialog(garvonor), R.id.garvonor_info_content_4).length());
    }

    @Test
    public void aStoredDrawWithWindowsLineEndsShowsItsFourLines() {
        String[] lines = {"福星高照满门庭", "勤耕必有好收成", "谨言慎行避是非", "鲤跃龙门志气高"};
        // The content joins the four lines with a full stop and CRLF and ends with one more stop,
        // so the records dialog must split on the Windows line end and drop the stops for each
        // view to hold exactly one line; the raw Continuation cast lets the Java lambda hand its
        // continuation to the suspend insert.
        call((scope, c) -> AiBudhhaDatabase.getInstance(MainThreadUtils.getContext()).wishRecordDao().insert(
                new GarvonorRecordEntry(String.join("。\r\n", lines) + "。", "garvonor_crlf", "1700000000000", 1, "", null), (Continuation) c));
        FragmentActivity records = Robolectric.buildActivity(GarvonorMyRecordsActivityAiBuddha.class).setup().get();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // The records list loads asynchronously, so the test waits for its single row before
        // tapping Check.
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.tv_check).performClick();
        View dialog = infoDialog(records);
        int[] views = {R.id.garvonor_info_content_1, R.id.garvonor_info_content_2, R.id.garvonor_info_content_3, R.id.garvonor_info_content_4};
        for (int i = 0; i < 4; i++) {
            assertEquals(lines[i], text(dialog, views[i]));
        }
    }

    @Test
    public void drawByButton_verseAndLuckInTheDialog_explanationStoredAndShared_drawAgain() throws Exception {
        GarvonorActivityAiBuddha garvonor = Robolectric.buildActivity(GarvonorActivityAiBuddha.class).setup().get();
        garvonor.findViewById(R.id.tv_garvonor_request).performClick();
        View dialog = infoDialog(garvonor);
        for (int line : new int[]{R.id.garvonor_info_content_1, R.id.garvonor_info_content_2, R.id.garvonor_info_content_3, R.id.garvonor_info_content_4}) {
            // Each of the four verse lines holds seven characters; the luck label ends with 签, and
            // the draw is stored once as it is shown.
            assertEquals(7, text(dialog, line).length());
        }
        assertTrue(text(dialog, R.id.tv_lucky_type).endsWith("签"));
        assertEquals(1, draws().size());

        dialog.findViewById(R.id.tv_garvonor_resolve).performClick();
        // The resolve tap fetches an explanation; the wait holds until it is stored on the record
        // and the same text fills tv_garvonor_suggest.
        waitFor(() -> draws().get(0).resolveContent != null && text(dialog, R.id.tv_garvonor_suggest).equals(draws().get(0).resolveContent));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.rl_garvonor_resolve).getVisibility());
        assertTrue(draws().get(0).resolveContent.contains("第一句"));

        dialog.findViewById(R.id.iv_garvonor_info_share).performClick();
        waitFor(() -> shadowOf(garvonor).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(garvonor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent, which carries an EXTRA_STREAM, so the draw is shared
        // as an attached stream.
        assertNotNull(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));

        // The resolve button takes a second tap within 500 ms for a double tap and ignores it.
        Thread.sleep(600);
        // After the 600 ms sleep this tap falls outside the double-tap window and counts on its
        // own.
        dialog.findViewById(R.id.tv_garvonor_resolve).performClick();
        idle();
        // That second resolve tap closes the dialog while the draw screen stays open.
        assertTrue(garvonor.getSupportFragmentManager().findFragmentByTag("GarvonorInfoDialog") == null);
        assertTrue(!garvonor.isFinishing());
    }

    @Test
    public void drawByShake_thenMyDraws_checkAndDelete_closeAndHistoryIcons() throws Exception {
        GarvonorActivityAiBuddha garvonor = Robolectric.buildActivity(GarvonorActivityAiBuddha.class).setup().get();
        // Two accelerometer readings 60 ms apart, zero and then 30 on every axis, are sent as a
        // shake, after which the draw's dialog opens and is closed.
        shake(0f);
        Thread.sleep(60);
        shake(30f);
        infoDialog(garvonor).findViewById(R.id.iv_garvonor_info_close).performClick();
        idle();

        garvonor.findViewById(R.id.iv_garvonor_history).performClick();
        // The records screen is built from the intent the history icon started, so it gets
        // whatever extras the draw screen put there.
        FragmentActivity records = Robolectric.buildActivity(GarvonorMyRecordsActivityAiBuddha.class,
                shadowOf(garvonor).getNextStartedActivity()).setup().get();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 1);
        // The row shows the same content as the one stored draw.
        assertEquals(draws().get(0).content, text(list.getChildAt(0), R.id.tv_garvonor_content));

        list.getChildAt(0).findViewById(R.id.tv_check).performClick();
        View dialog = infoDialog(records);
        assertEquals(7, text(dialog, R.id.garvonor_info_content_1).length());
        dialog.findViewById(R.id.tv_garvonor_request_again).performClick();
        // Draw-again from the records dialog finishes the records screen.
        assertTrue(records.isFinishing());

        // A new records screen is opened for the delete; tv_ok confirms it in the dialog the
        // delete raises, then the empty-state layout shows.
        records = Robolectric.buildActivity(GarvonorMyRecordsActivityAiBuddha.class).setup().get();
        RecyclerView again = records.findViewById(R.id.recyclerView);
        waitFor(() -> again.getChildCount() == 1);
        again.getChildAt(0).findViewById(R.id.tv_garvonor_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        waitFor(() -> draws().isEmpty());
        assertEquals(View.VISIBLE, records.findViewById(R.id.ll_garvonor_no_records).getVisibility());

        // The close icon finishes the draw screen itself.
        garvonor.findViewById(R.id.iv_garvonor_close).performClick();
        assertTrue(garvonor.isFinishing());
    }

    /**
     * Sends one reading with the same value on all three axes to every listener registered for the
     * accelerometer.
     */
    private void shake(float value) {
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{value, value, value}).build());
    }

    /** The info dialog once its front card shows the draw. */
    private static View infoDialog(FragmentActivity host) {
        // The fragment and its dialog appear in steps, so each check guards the next against null
        // before the card's visibility is read.
        waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("GarvonorInfoDialog") != null
                && ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag("GarvonorInfoDialog")).getDialog() != null
                && ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag("GarvonorInfoDialog")).getDialog()
                        .findViewById(R.id.rl_garvonor_info).getVisibility() == View.VISIBLE);
        // The decor view is returned so findViewById reaches every view of the dialog.
        return ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag("GarvonorInfoDialog")).getDialog().getWindow().getDecorView();
    }

    private static List<GarvonorRecordEntry> draws() {
        // Reads every stored garvonor record through the suspend DAO call, blocking until it
        // returns.
        return call((scope, c) -> AiBudhhaDatabase.getInstance(MainThreadUtils.getContext()).wishRecordDao().getAllGarvonorRecordEntry((Continuation) c));
    }
}
