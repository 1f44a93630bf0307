/*
 * Runs the home screen under Robolectric against the BuddhaServer that HomeStandIn starts,
 * covering the startup config and theme fetch, the welcome greeting, the daily page's 24-hour
 * gate, voice questions, replay and the speaker, the expandable top text, scene buttons, the
 * right-side tips and their buttons, and leaving or recreating mid-answer. Each test begins from
 * HomeStandIn.freshStart, which clears prefs and static state that outlives an activity, and ends
 * by closing the Room database. Most waits go through HomeStandIn.waitFor, which advances the main
 * looper alongside real time so network and speech threads can finish; where a state must be
 * caught mid-stream, runOneTask steps the looper one task at a time.
 */
package com.alterix.ai.ui.home;

import static com.alterix.ai.ui.home.HomeStandIn.open;
import static com.alterix.ai.ui.home.HomeStandIn.viewModel;
import static com.alterix.ai.ui.home.HomeStandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alterix.ai.R;
import com.alterix.ai.data.ServiceProvider;
import com.alterix.ai.data.room.AiBudhhaDatabase;
import com.alterix.ai.data.room.message.MessageEntry;
import com.alterix.ai.data.user.BuddhaAppUtils;
import com.alterix.ai.ui.home.chat.AiBuddhaChatFragment;
import com.alterix.ai.ui.home.chat.manager.ChatHistoryManager;
import com.alterix.ai.ui.home.chat.manager.LastVoiceRecord;
import com.alterix.ai.ui.home.viewmodel.HomeChatViewModel;
import com.alterix.ai.ui.view.RingProgressBar;
import com.microsoft.cognitiveservices.speech.StandInMicrophone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;

import com.alterix.ai.base.utils.SharedInstances;
import app.tts.TtsManager;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import standin.BuddhaServer;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Before
    public void start() throws Exception {
        HomeStandIn.freshStart();
    }

    @After
    public void close() {
        HomeStandIn.closeDatabase();
    }

    private static String text(HomeActivityAiBuddha home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void startUpFetchesTheConfigIntoTheSpeechEngineAndTheThemes() throws Exception {
        HomeActivityAiBuddha home = open().get();
        // Startup fetches the config and the theme prompts, so the test waits for both the speech
        // engine to be ready and the prompt cache to fill.
        waitFor(() -> TtsManager.ready && !ServiceProvider.getPrefsStore().getString("SP_KEY_THEME_PROMPTS", "").isEmpty());
        assertTrue(TtsManager.ready);
        assertFalse(BuddhaAppUtils.Companion.getSpeechSubscriptionKey().isEmpty());
        assertTrue(ServiceProvider.getPrefsStore().getString("SP_KEY_THEME_PROMPTS", "").contains("theme_worry"));
        // The scene themes are cached separately and are waited for on their own.
        waitFor(() -> !ServiceProvider.getPrefsStore().getString("SP_KEY_SPECIAL_SCENE_THEME", "").isEmpty());
        assertTrue(ServiceProvider.getPrefsStore().getString("SP_KEY_SPECIAL_SCENE_THEME", "").contains("scene_start_welcome"));
        // the monk video waits, hidden, under the home screen
        assertEquals(View.INVISIBLE, home.findViewById(R.id.fl_surfaceview).getVisibility());
    }

    @Test
    public void welcomeStreamsAndSpeaksAGreetingAfterTheDailyPageThenShowsTheLastAnswer() throws Exception {
        // A last daily-page time of zero makes the page due, so opening home starts it first.
        ServiceProvider.getPrefsStore().getPreferences().edit().putLong("SP_KEY_DAILY_AWAKEN_TIP_TIME", 0L).commit();
        ActivityController<HomeActivityAiBuddha> controller = open();
        HomeActivityAiBuddha home = controller.get();
        HomeChatViewModel model = viewModel(home);
        assertEquals(".ui.home.dailyawaken.DailyAwakenActivityAiBuddha", shadowOf(home).getNextStartedActivity().getComponent().getShortClassName());
        // Until the greeting arrives the top text shows an ellipsis.
        assertEquals("...", text(home, R.id.tv_top_tip));
        waitFor(() -> !ServiceProvider.getPrefsStore().getString("SP_KEY_SPECIAL_SCENE_THEME", "").isEmpty());
        // Pausing and resuming brings home back to the front, after which the greeting streams and
        // is spoken with the monk video visible.
        controller.pause().resume();
        waitFor(() -> Boolean.TRUE.equals(model.isSpeaking.getValue()));
        assertEquals(View.VISIBLE, home.findViewById(R.id.fl_surfaceview).getVisibility());
        waitFor(() -> Boolean.FALSE.equals(model.isSpeaking.getValue()));
        assertTrue(text(home, R.id.tv_top_tip).startsWith("阿弥陀佛，施主"));
        // A second home screen shows the same text, so the last answer outlives the activity that
        // showed it.
        HomeActivityAiBuddha again = open().get();
        assertEquals(text(home, R.id.tv_top_tip), text(again, R.id.tv_top_tip));
    }

    @Test
    public void dailyPageOpensOnceIn24Hours() throws Exception {
        long hour = 3600_000L;
        // 23 hours after the last showing nothing starts; at 25 hours the daily page opens, and
        // the third open starts nothing, so that showing renewed the 24-hour gate.
        ServiceProvider.getPrefsStore().getPreferences().edit().putLong("SP_KEY_DAILY_AWAKEN_TIP_TIME", System.currentTimeMillis() - 23 * hour).commit();
        assertNull(shadowOf(open().get()).getNextStartedActivity());
        ServiceProvider.getPrefsStore().getPreferences().edit().putLong("SP_KEY_DAILY_AWAKEN_TIP_TIME", System.currentTimeMillis() - 25 * hour).commit();
        assertNotNull(shadowOf(open().get()).getNextStartedActivity());
        assertNull(shadowOf(open().get()).getNextStartedActivity());
    }

    @Test
    public void voiceQuestionIsRecordedSavedAndAnsweredAloud() throws Exception {
        HomeActivityAiBuddha home = open().get();
        HomeChatViewModel model = viewModel(home);
        // The welcome must have finished streaming and speaking, and the speech engine be ready,
        // before the voice button is tapped.
        waitFor(() -> !model.isStreaming().getValue() && Boolean.FALSE.equals(model.isSpeaking.getValue()) && TtsManager.ready);
        home.findViewById(R.id.fl_voice_layout).performClick();
        // The first tap only asks for RECORD_AUDIO; the grant is then passed to the fragment in
        // homeFragmentContainer with request code 10009 and result 0, which is
        // PackageManager.PERMISSION_GRANTED.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        home.getSupportFragmentManager().findFragmentById(R.id.homeFragmentContainer)
                .onRequestPermissionsResult(10009, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{0});
        waitFor(() -> home.findViewById(R.id.fl_voice_recording_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.fl_voice_layout).getVisibility());
        assertNotNull(home.findViewById(R.id.iv_rotatiion_bg).getAnimation());
        // StandInMicrophone.say feeds the phrase as spoken input, and three seconds of looper time
        // let the recording ring's progress rise above zero.
        StandInMicrophone.say("我想学习打坐");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(((RingProgressBar) home.findViewById(R.id.iv_voice_recording)).progress > 0);
        // Tapping the recording layout again ends the recording and sends the question.
        home.findViewById(R.id.fl_voice_recording_layout).performClick();
        waitFor(() -> Boolean.TRUE.equals(model.isSpeaking.getValue()));
        // The answer counts as complete once it holds its closing phrase and streaming has
        // stopped.
        waitFor(() -> text(home, R.id.tv_top_tip).contains("心定则智生") && !model.isStreaming().getValue());
        assertTrue(text(home, R.id.tv_top_tip).startsWith("阿弥陀佛。贫僧听到你说：「我想学习打坐」"));
        // the stream ended on [DONE]: the pause control is gone and the answer is the last one
        assertEquals(home.getString(R.string.open_text), text(home, R.id.tv_tip_open));
        // ChatHistoryManager.sessionCode holds the same text as the top tip.
        assertEquals(text(home, R.id.tv_top_tip), ChatHistoryManager.sessionCode);
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_last_voice_record).getVisibility());
        // The duration label is the recording's length followed by two apostrophes.
        assertEquals(BuddhaAppUtils.lastVoiceInfo.getFileVoiceTimeLength() + "''", text(home, R.id.tv_voice_time));
        String session = ServiceProvider.getPrefsStore().getString("fix_session_code", "");
        // Three messages are expected under the session code read from prefs; the second is the
        // user's question, stored with sendOrReceive 1.
        waitFor(() -> saved(session).size() == 3);
        assertTrue(saved(session).get(1).message.contains("我想学习打坐"));
        assertEquals(1, saved(session).get(1).sendOrReceive);
    }

    @Test
    public void replayTheRecordingSpeakTheAnswerAgainAndControlTheTopText() throws Exception {
        HomeActivityAiBuddha home = open().get();
        HomeChatViewModel model = viewModel(home);
        // Waits for the welcome answer to be stored and spoken before the replay controls are
        // used.
        waitFor(() -> !ChatHistoryManager.sessionCode.isEmpty() && Boolean.FALSE.equals(model.isSpeaking.getValue()));
        // 10: the last recording plays, its wave moving
        String wav = RuntimeEnvironment.getApplication().getFilesDir() + "/last.wav";
        // ShadowMediaPlayer needs media info for the path before it can play; a 2000 ms length
        // lets the three-second idle below run playback to its end, after which the player is set
        // to null.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(wav), new ShadowMediaPlayer.MediaInfo(2000, 0));
        BuddhaAppUtils.lastVoiceInfo = new LastVoiceRecord.VoiceInfo(wav, "2");
        home.findViewById(R.id.layout_last_voice_record).performClick();
        assertTrue(SharedInstances.voiceRecordPlayer.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(SharedInstances.voiceRecordPlayer);
        // 11: the speaker says the last answer again, with the monk video
        home.findViewById(R.id.iv_speaker).performClick();
        waitFor(() -> Boolean.TRUE.equals(model.isSpeaking.getValue()));
        assertEquals(View.VISIBLE, home.findViewById(R.id.fl_surfaceview).getVisibility());
        // 13: expands and folds the text, the box growing and going back, and cancels a running stream
        int height = home.findViewById(R.id.rl_top_tip).getLayoutParams().height;
        home.findViewById(R.id.ll_top_tip_bottom_view).performClick();
        assertEquals(home.getString(R.string.fold_text), text(home, R.id.tv_tip_open));
        assertNotEquals(height, home.findViewById(R.id.rl_top_tip).getLayoutParams().height);
        home.findViewById(R.id.ll_top_tip_bottom_view).performClick();
        assertEquals(home.getString(R.string.open_text), text(home, R.id.tv_tip_open));
        assertEquals(height, home.findViewById(R.id.rl_top_tip).getLayoutParams().height);
        // openWithThemes gives a home screen whose scene buttons are built from themes already
        // cached.
        HomeActivityAiBuddha withScenes = HomeStandIn.openWithThemes().get();
        HomeChatViewModel sceneModel = viewModel(withScenes);
        ((ViewGroup) withScenes.findViewById(R.id.scene_container)).getChildAt(0).performClick();
        // Stepping one task at a time stops as soon as streaming starts, so the fold tap below
        // lands while the welcome request is still running and cancels it.
        while (!Boolean.TRUE.equals(sceneModel.isStreaming().getValue())) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        withScenes.findViewById(R.id.ll_top_tip_bottom_view).performClick();
        HomeFragment fragment = (HomeFragment) withScenes.getSupportFragmentManager().findFragmentById(R.id.homeFragmentContainer);
        assertTrue(fragment.getWelcomeRequestCall().isCanceled());
    }

    @Test
    public void sceneButtonsSendTheirPromptAndWaitWhileTheAnswerStreams() throws Exception {
        HomeActivityAiBuddha home = HomeStandIn.openWithThemes().get();
        HomeChatViewModel model = viewModel(home);
        ViewGroup scenes = home.findViewById(R.id.scene_container);
        assertEquals(4, scenes.getChildCount());
        TextView career = scenes.getChildAt(1).findViewById(R.id.tv_content);
        assertEquals("问事业", career.getText().toString());
        scenes.getChildAt(1).performClick();
        // While the career answer streams the buttons take the d6d6d6 colour, and the tap on the
        // third button is ignored: once canSend is true the top text holds the career question and
        // its answer, and the colour is back to 8e3517.
        assertEquals(home.getColor(R.color.buddha_color_d6d6d6), career.getCurrentTextColor());
        scenes.getChildAt(2).performClick();
        waitFor(() -> Boolean.TRUE.equals(model.getCanSend().getValue()));
        assertTrue(text(home, R.id.tv_top_tip).contains("「我对工作前途感到迷茫，该怎么办？」"));
        assertTrue(text(home, R.id.tv_top_tip).contains("做好眼前的一件事"));
        assertEquals(home.getColor(R.color.buddha_color_8e3517), career.getCurrentTextColor());
    }

    @Test
    public void rightTipsPulseForTheFirstKeywordAtMostOnceInFiveMinutesAndTheButtonsOpenTheirScreens() throws Exception {
        HomeActivityAiBuddha home = open().get();
        HomeFragment fragment = (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.homeFragmentContainer);
        // A text matching both the woodfish and the garvonor keywords pulses only the woodfish
        // tip, the first match.
        fragment.showRightTip("想在打坐之前求签");
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_woodfish_tip_surround).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rl_garvonor_tip_surround).getVisibility());
        // A second tip inside the five-minute window shows nothing.
        fragment.showRightTip("请为我祈福");
        assertEquals(View.GONE, home.findViewById(R.id.rl_wishtree_tip_surround).getVisibility());
        home.findViewById(R.id.ll_woodfish).performClick();
        assertEquals(".ui.muyu.WoodFishActivityAiBuddha", shadowOf(home).getNextStartedActivity().getComponent().getShortClassName());
        // Five seconds of looper time end the pulse; a second woodfish tap right after starts no
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, home.findViewById(R.id.rl_woodfish_tip_surround).getVisibility());
        home.findViewById(R.id.ll_woodfish).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        // Moving lastPulseTime back by 300001 ms puts the last pulse just past five minutes ago,
        // so the next tip pulses.
        HomeRightTipViewManager.lastPulseTime -= 5 * 60 * 1000 + 1;
        fragment.showRightTip("请为我祈福");
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_wishtree_tip_surround).getVisibility());
        int[] buttons = {R.id.iv_garvonor_icon, R.id.iv_book_icon, R.id.iv_wood_fish, R.id.iv_wishtree_icon, R.id.iv_daily_awaken};
        String[] screens = {".ui.home.garvonor.GarvonorActivityAiBuddha", ".ui.jingwen.TingJingWenActivityAiBuddha",
                ".ui.muyu.WoodFishActivityAiBuddha", ".ui.home.wishtree.WishTreeActivityAiBuddha", ".ui.home.dailyawaken.DailyAwakenActivityAiBuddha"};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i], shadowOf(home).getNextStartedActivity().getComponent().getShortClassName());
        }
        home.findViewById(R.id.iv_setting).performClick();
        // The settings screen starts only after a delay, hence 400 ms of looper time before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(".ui.settings.SettingsActivityAiBuddha", shadowOf(home).getNextStartedActivity().getComponent().getShortClassName());
    }

    @Test
    public void anAnswerAfterLeavingInTheMiddleOfOneIsSpokenWithTheMonk() throws Exception {
        ActivityController<HomeActivityAiBuddha> controller = HomeStandIn.openWithThemes();
        HomeActivityAiBuddha home = controller.get();
        HomeChatViewModel model = viewModel(home);
        HomeFragment fragment = (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.homeFragmentContainer);
        // The welcome must end first so the scene tap starts a new answer.
        waitFor(() -> !model.isStreaming().getValue() && Boolean.FALSE.equals(model.isSpeaking.getValue()));
        ViewGroup scenes = home.findViewById(R.id.scene_container);
        scenes.getChildAt(2).performClick();
        // Stepping until the speaker reports speaking catches the answer mid-stream before the
        // pause.
        while (!fragment.getTextToVoiceSpeaker().isSpeaking) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // the user leaves while the answer streams, and comes back after its end
        controller.pause();
        waitFor(() -> !model.isStreaming().getValue());
        controller.resume();
        // After returning, the next scene's answer is spoken, so the interrupted answer left no
        // speaking state stuck.
        scenes.getChildAt(3).performClick();
        waitFor(() -> Boolean.TRUE.equals(model.isSpeaking.getValue()));
        assertEquals(Boolean.TRUE, model.isSpeaking.getValue());
    }

    @Test
    public void aStartWithTheServerDownKeepsTheCachedThemesForTheSceneButtons() throws Exception {
        open();
        // The test waits for two logPrompts entries after each start; ShadowLog.reset clears the
        // first start's entries so the count applies to the second, made with the server down.
        waitFor(() -> ShadowLog.getLogsForTag("logPrompts").size() == 2);
        ShadowLog.reset();
        BuddhaServer.down = true;
        open();
        waitFor(() -> ShadowLog.getLogsForTag("logPrompts").size() == 2);
        BuddhaServer.down = false;
        // The themes cached by the first start survive the failed fetch and still build four scene
        // buttons.
        assertTrue(ServiceProvider.getPrefsStore().getString("SP_KEY_SPECIAL_SCENE_THEME", "").contains("scene_start_welcome"));
        assertEquals(4, ((ViewGroup) open().get().findViewById(R.id.scene_container)).getChildCount());
    }

    @Test
    public void aTipAfterComingBackFromTheChatShowsOnTheScreen() throws Exception {
        HomeActivityAiBuddha home = open().get();
        home.findViewById(R.id.iv_keyboard).performClick();
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.homeFragmentContainer) instanceof AiBuddhaChatFragment);
        home.findViewById(R.id.iv_chat_close).performClick();
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.homeFragmentContainer) instanceof HomeFragment);
        // lastPulseTime is zeroed so the five-minute window cannot block the tip on the new
        // HomeFragment.
        HomeRightTipViewManager.lastPulseTime = 0;
        ((HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.homeFragmentContainer)).showRightTip("想学打坐");
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_woodfish_tip_surround).getVisibility());
    }

    @Test
    public void aVoiceAnswerEndingAfterTheScreenIsRecreatedCrashesNothing() throws Exception {
        Throwable[] crash = {null};
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        // Uncaught exceptions on this thread are captured into crash[0] so a failing callback
        // after the recreate is caught by the final assertion; the previous handler is restored in
        // finally.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            // Granting RECORD_AUDIO up front lets the first voice tap start recording without the
            // permission round trip.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
            ActivityController<HomeActivityAiBuddha> controller = open();
            HomeActivityAiBuddha home = controller.get();
            HomeChatViewModel model = viewModel(home);
            waitFor(() -> !model.isStreaming().getValue() && Boolean.FALSE.equals(model.isSpeaking.getValue()) && TtsManager.ready);
            home.findViewById(R.id.fl_voice_layout).performClick();
            StandInMicrophone.say("我想学习打坐");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            home.findViewById(R.id.fl_voice_recording_layout).performClick();
            while (!Boolean.TRUE.equals(model.isStreaming().getValue())) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            // The screen is recreated while the answer streams, so the answer ends on a view model
            // whose first activity is gone.
            controller.recreate();
            waitFor(() -> !model.isStreaming().getValue());
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
        // The answer still lands in sessionCode after the recreate.
        assertTrue(ChatHistoryManager.sessionCode.contains("心定则智生"));
        assertNull(crash[0]);
    }

    private static List<MessageEntry> saved(String session) {
        try {
            // runBlocking calls the suspend queryMessages from Java; an interrupt is rethrown as
            // an AssertionError so callers need no checked exception.
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                    AiBudhhaDatabase.getInstance(RuntimeEnvironment.getApplication()).messageDao().queryMessages(session, c));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
