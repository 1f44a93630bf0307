/*
 * Tests the scripture listening page and the lection page on state reset by GuidesStandIn.fresh.
 * The main test activates the device first, so a user id exists and text-to-speech is ready. It
 * then checks that the lection loads, its panel opens and folds, and reading aloud runs to its
 * end. A second test opens the page with no activation and expects a centred long toast; the third
 * checks the lection page's two arrows.
 */
package com.alterix.ai.ui.jingwen;

import static com.alterix.ai.ui.guides.GuidesStandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.alterix.ai.R;
import com.alterix.ai.data.user.AiBuddhaActivateManager;
import com.alterix.ai.ui.guides.GuidesStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.tts.TtsManager;
import music.BackgroundMusicPlayer;
import prefs.PreferenceStore;

/** Scripture listening and the lection page. */
@RunWith(RobolectricTestRunner.class)
public class JingWenJobsTest {
    /**
     * The store returned by fresh, read to see when activation has saved a user id.
     */
    private PreferenceStore prefs;

    @Before
    public void fresh() throws Exception {
        prefs = GuidesStandIn.fresh();
    }

    @Test
    public void theLectionShowsItsPanelOpensAndItIsReadAloud() throws Exception {
        AiBuddhaActivateManager.INSTANCE.deviceActivate();
        // Activation runs in the background, so the page is built only once both TTS is ready and
        // a user id is stored.
        waitFor(() -> TtsManager.ready && !prefs.getString("SP_KEY_USERID", "").isEmpty());
        TingJingWenActivityAiBuddha page = Robolectric.buildActivity(TingJingWenActivityAiBuddha.class).setup().get();
        // Background music must already be playing as soon as setup finishes.
        assertTrue(BackgroundMusicPlayer.player.isPlaying());
        TextView content = page.findViewById(R.id.tv_lection_content);
        waitFor(() -> content.getText().length() > 0);
        assertFalse(text(page, R.id.tv_lection_title).isEmpty());
        assertFalse(text(page, R.id.tv_lection_chapter_title).isEmpty());
        // The content joins the lection text and its interpretation, with a blank line and a "解读："
        // heading between them.
        assertTrue(content.getText().toString().contains("\n\n解读：\n"));

        page.findViewById(R.id.ll_lection_open).performClick();
        float density = page.getResources().getDisplayMetrics().density;
        // The open height is 523 dp turned into pixels with rounding: at density 2.0, 523 * 2 +
        // 0.5 = 1046.5, cast to 1046.
        assertEquals((int) (density * 523 + 0.5f), page.findViewById(R.id.ll_lection_view).getLayoutParams().height);
        assertEquals(page.getString(R.string.lection_fold_string), text(page, R.id.tv_lection_open));
        page.findViewById(R.id.ll_lection_open).performClick();
        // A second tap folds the panel back to 252 dp: at density 1.5, 252 * 1.5 + 0.5 = 378.5,
        // cast to 378.
        assertEquals((int) (density * 252 + 0.5f), page.findViewById(R.id.ll_lection_view).getLayoutParams().height);

        page.findViewById(R.id.tv_listen_lection).performClick();
        // The label switches to pause at once; it returns to the listen label only when reading
        // ends, after which isPlaying must be false.
        assertEquals(page.getString(R.string.lection_listen_pause), text(page, R.id.tv_listen_lection));
        waitFor(() -> text(page, R.id.tv_listen_lection).equals(page.getString(R.string.lection_listen)));
        assertFalse(page.isPlaying);
    }

    @Test
    public void withoutAUserTheLectionFailsWithTheCentredToast() throws Exception {
        // Without activation there is no user id, so loading the lection fails and the error toast
        // is shown.
        Robolectric.buildActivity(TingJingWenActivityAiBuddha.class).setup();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void theLectionPageArrowCloses() {
        JingWenActivityAiBuddha page = Robolectric.buildActivity(JingWenActivityAiBuddha.class).setup().get();
        // On this page backArrow has no click listener; closing goes through goNext.
        assertFalse(page.findViewById(R.id.backArrow).hasOnClickListeners());
        page.findViewById(R.id.goNext).performClick();
        assertTrue(page.isFinishing());
    }

    private static String text(TingJingWenActivityAiBuddha page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
