/*
 * Tests the settings screen on state reset by GuidesStandIn.fresh, built anew before each test.
 * Each switch tap is checked against the stored preference and BackgroundMusicPlayer, and each
 * link row against what nextStarted returns. Account deletion is checked end to end: the
 * confirmation, the user's removal on the server, wiping the preferences and database, and a
 * restart to the splash screen with the task cleared. DeleteAccountAndRestartKt.exitProcess is
 * replaced, so the test JVM keeps running and the exit code is recorded.
 */
package com.alterix.ai.ui.settings;

import static com.alterix.ai.ui.guides.GuidesStandIn.nextStarted;
import static com.alterix.ai.ui.guides.GuidesStandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.widget.SeekBar;

import com.alterix.ai.R;
import com.alterix.ai.base.utils.Intents;
import com.alterix.ai.data.ServiceProvider;
import com.alterix.ai.data.network.beans.request.user.AiBuddhaUserRequest;
import com.alterix.ai.data.network.beans.response.user.AiBuddhaUserInfo;
import com.alterix.ai.data.network.services.AiBuddhaResponse;
import com.alterix.ai.data.user.AiBuddhaActivateManager;
import com.alterix.ai.ui.guides.AISplashActivityAiBuddha;
import com.alterix.ai.ui.guides.GuidesStandIn;
import com.alterix.ai.ui.settings.viewmodel.DeleteAccountAndRestartKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import music.BackgroundMusicPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import prefs.PreferenceStore;

/** The settings screen: switches, songs, volume, links and deleting the account. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    private PreferenceStore prefs;
    private SettingsActivityAiBuddha settings;

    @Before
    public void fresh() throws Exception {
        prefs = GuidesStandIn.fresh();
        settings = Robolectric.buildActivity(SettingsActivityAiBuddha.class).setup().get();
    }

    @Test
    public void theVoiceSwitchIsStoredAndBackCloses() {
        settings.findViewById(R.id.iv_checkbox_voice_player).performClick();
        // The stored default is true, so a single tap must store false.
        assertFalse(prefs.getPrefs().getBoolean("SP_KEY_APP_SETTING_VOICE_PLAYER", true));
        settings.findViewById(R.id.backArrow).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void theMusicSwitchSongTilesAndVolumeBar() {
        // Music off hides the song and volume rows and releases the player; a second tap brings
        // the rows back and plays again.
        settings.findViewById(R.id.iv_checkbox_bg_muisc).performClick();
        assertFalse(prefs.getPrefs().getBoolean("SP_KEY_APP_SETTING_BG_MUISC", true));
        assertEquals(View.GONE, settings.findViewById(R.id.ll_bg_music_song).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.ll_volume_view).getVisibility());
        assertNull(BackgroundMusicPlayer.player);

        settings.findViewById(R.id.iv_checkbox_bg_muisc).performClick();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ll_bg_music_song).getVisibility());
        assertTrue(BackgroundMusicPlayer.player.isPlaying());

        settings.findViewById(R.id.musicMantra).performClick();
        // Picking the mantra tile stores song 2 and keeps the music playing.
        assertEquals(2, prefs.getPrefs().getInt("SP_KEY_APP_SETTING_BG_MUISC_SELECTED_SONG", 0));
        assertTrue(BackgroundMusicPlayer.player.isPlaying());

        SeekBar volume = settings.findViewById(R.id.sb_music_volume);
        volume.setProgress(3);
        // setProgress alone does not call onStopTrackingTouch, so the listener is called directly
        // before the stored value and the stream volume are read.
        shadowOf(volume).getOnSeekBarChangeListener().onStopTrackingTouch(volume);
        assertEquals(3, prefs.getPrefs().getInt("SP_KEY_APP_SETTING_BG_MUISC_VOLUMN", -1));
        assertEquals(3, BackgroundMusicPlayer.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void aboutTermsAndPrivacyOpenTheBrowser() {
        int[] rows = {R.id.aboutUs, R.id.termsOfUse, R.id.termsOfService};
        Intents.WebUrlConfig[] pages = {Intents.WebUrlConfig.APP_ABOUT_US, Intents.WebUrlConfig.APP_TERMS, Intents.WebUrlConfig.APP_POLICY};
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            // Each row must start something whose nextStarted result equals its page's web URL, in
            // the order aboutUs, terms, policy.
            assertEquals(pages[i].getWebUrl(), nextStarted());
        }
    }

    @Test
    public void deleteAccountAsksDeactivatesWipesAndRestarts() throws Exception {
        int[] exit = {-1};
        // Records the code instead of ending the process; exit[0] stays -1 until deletion reaches
        // its exit call.
        DeleteAccountAndRestartKt.exitProcess = code -> {
            exit[0] = code;
            return Unit.INSTANCE;
        };
        // Activation creates the user on the server, so deletion has a real user to remove.
        AiBuddhaActivateManager.INSTANCE.deviceActivate();
        waitFor(() -> !prefs.getString("SP_KEY_USERID", "").isEmpty());
        String userId = prefs.getString("SP_KEY_USERID", "");
        // Creates the database file, so the later check shows it was deleted rather than never
        // made.
        RuntimeEnvironment.getApplication().openOrCreateDatabase("aiBuddhaDatabase", 0, null).close();

        settings.findViewById(R.id.deleteAccount).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> exit[0] == 0);

        assertTrue(prefs.getPrefs().getAll().isEmpty());
        assertFalse(RuntimeEnvironment.getApplication().getDatabasePath("aiBuddhaDatabase").exists());
        AiBuddhaResponse<AiBuddhaUserInfo> user = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> ServiceProvider.getApiServices().getUserInfo(new AiBuddhaUserRequest(userId), c));
        // After deletion the server must return no data for the old user id.
        assertNull(user.getData());
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AISplashActivityAiBuddha.class.getName(), restart.getComponent().getClassName());
        // The restart intent must have FLAG_ACTIVITY_CLEAR_TASK set, so the splash screen starts
        // on a cleared task.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(settings.isFinishing());
    }
}
