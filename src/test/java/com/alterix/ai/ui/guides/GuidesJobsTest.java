/*
 * Drives the onboarding activities under Robolectric, with the shared PreferenceStore that
 * GuidesStandIn.fresh() empties before each test. Outcomes are checked three ways: what was
 * started next (read from the application's started-intent queue by nextStarted), what was written
 * to preferences, and which screen or fragment is showing. Timed steps such as the splash delay
 * and banner paging advance the paused main looper with idleFor. Steps that wait on the server use
 * waitFor, which polls until a condition holds and fails after ten seconds.
 */
package com.alterix.ai.ui.guides;

import static com.alterix.ai.ui.guides.GuidesStandIn.idleFor;
import static com.alterix.ai.ui.guides.GuidesStandIn.nextStarted;
import static com.alterix.ai.ui.guides.GuidesStandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alterix.ai.R;
import com.alterix.ai.ui.home.HomeActivityAiBuddha;
import com.shawnlin.numberpicker.NumberPicker;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import prefs.PreferenceStore;

/** Start-up and onboarding: splash, terms, activation, banner guides, the two role steps. */
@RunWith(RobolectricTestRunner.class)
public class GuidesJobsTest {
    /**
     * This is the same object as ServiceProvider.prefsStore, so values put here are the ones the
     * activities read.
     */
    private PreferenceStore prefs;

    @Before
    public void fresh() throws Exception {
        prefs = GuidesStandIn.fresh();
    }

    @Test
    public void splashOpensTheGuidesOrHomeWhenRegistered() {
        // With no registered monk stored, the splash opens the banner guides after its delay and
        // finishes itself.
        Activity splash = Robolectric.buildActivity(AISplashActivityAiBuddha.class).setup().get();
        idleFor(300);
        assertEquals(AIBannerGuidesActivityAiBuddha.class.getName(), nextStarted());
        assertTrue(splash.isFinishing());

        // Storing a registered-monk JSON before the second launch makes the splash go to home
        // instead.
        prefs.putString("SP_KEY_USER_REGISTER_MONK", "{\"monkName\":\"慧远\"}");
        Robolectric.buildActivity(AISplashActivityAiBuddha.class).setup();
        idleFor(300);
        assertEquals(HomeActivityAiBuddha.class.getName(), nextStarted());
    }

    @Test
    public void termsLinksOpenThePagesAndOkStoresConsentAndActivates() throws Exception {
        Robolectric.buildActivity(AIBannerGuidesActivityAiBuddha.class).setup();
        // Consent has not been stored yet, so the banner guides show the terms dialog as soon as
        // they are created.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        // Every clickable span must open a page. nextStarted returns an intent's data string when
        // it has no component, so the assertion compares URLs: the span over 隐私政策 opens policyUrl
        // and every other span opens termsUrl.
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            span.onClick(content);
            String word = text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
            assertEquals(word, word.equals("隐私政策") ? AIBannerGuidesActivityAiBuddha.policyUrl : AIBannerGuidesActivityAiBuddha.termsUrl, nextStarted());
        }

        // OK stores consent at once, but activation runs in the background. waitFor therefore
        // polls until the user id, user info and config info are all non-empty.
        dialog.findViewById(R.id.tv_ok).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(prefs.getPrefs().getBoolean("SP_KEY_BUDDHA_USER_AGREE_TERMS", false));
        waitFor(() -> !prefs.getString("SP_KEY_USERID", "").isEmpty()
                && !prefs.getString("SP_KEY_USER_INFO", "").isEmpty()
                && !prefs.getString("SP_KEY_BUDDHA_CONFIG_INFO", "").isEmpty());

        // The recorded dialogs are reset first, so a null latest dialog proves that the reopened
        // screen showed no terms dialog once consent was stored.
        ShadowDialog.reset();
        Robolectric.buildActivity(AIBannerGuidesActivityAiBuddha.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void termsCancelClosesTheApp() {
        Activity banner = Robolectric.buildActivity(AIBannerGuidesActivityAiBuddha.class).setup().get();
        // Cancel finishes the activity and leaves consent unstored.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(banner.isFinishing());
        assertFalse(prefs.getPrefs().getBoolean("SP_KEY_BUDDHA_USER_AGREE_TERMS", false));
    }

    @Test
    public void bannerButtonsTurnTheFourPagesThenOpenTheRoleGuide() {
        // Storing consent beforehand skips the terms dialog, so the banner can be reached.
        prefs.putBoolean("SP_KEY_BUDDHA_USER_AGREE_TERMS", true);
        Activity activity = Robolectric.buildActivity(AIBannerGuidesActivityAiBuddha.class).setup().get();
        Banner<?, ?> banner = activity.findViewById(R.id.banner_guide);
        // Pages 0 to 2 are each advanced with their own continue button. One second of looper time
        // lets each page change settle before the next check.
        for (int page = 0; page < 3; page++) {
            idleFor(1000);
            assertEquals(page, banner.getCurrentItem());
            pageView(banner, page, R.id.tv_continue_btn).performClick();
        }
        idleFor(1000);
        assertEquals(3, banner.getCurrentItem());
        // On the last page the skip control is gone, and continue leads to the role guide rather
        // than to home.
        assertEquals(View.GONE, pageView(banner, 3, R.id.tv_jump_guide).getVisibility());
        pageView(banner, 3, R.id.tv_continue_btn).performClick();
        assertEquals(AICreateRoleGuidesActivityAiBuddha.class.getName(), nextStarted());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerSkipGoesHomeWhenRegistered() {
        prefs.putBoolean("SP_KEY_BUDDHA_USER_AGREE_TERMS", true);
        prefs.putString("SP_KEY_USER_REGISTER_MONK", "{\"monkName\":\"慧远\"}");
        Activity activity = Robolectric.buildActivity(AIBannerGuidesActivityAiBuddha.class).setup().get();
        idleFor(1000);
        pageView(activity.findViewById(R.id.banner_guide), 0, R.id.tv_jump_guide).performClick();
        assertEquals(HomeActivityAiBuddha.class.getName(), nextStarted());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void roleStepOneStoresTheGenderAndGoesToStepTwo() {
        AICreateRoleGuidesActivityAiBuddha activity = Robolectric.buildActivity(AICreateRoleGuidesActivityAiBuddha.class).setup().get();
        NumberPicker ages = activity.findViewById(R.id.np_choose_ages);
        // The age picker starts on 18 before any choice is made.
        assertEquals("18", ages.getDisplayedValues()[ages.getValue()]);
        activity.findViewById(R.id.tv_sex_female).performClick();
        activity.findViewById(R.id.tv_continue_next).performClick();
        idleFor(1000);
        assertEquals(1, prefs.getPrefs().getInt("SP_KEY_USER_GENDER", -1));
        // Navigation is checked through the nav host's current destination id rather than through
        // visible views.
        assertEquals(R.id.navigation_create_role_flow_2, host(activity).getNavController().getCurrentDestination().getId());
    }

    @Test
    public void roleStepTwoNamesPicksATempleAndRegisters() throws Exception {
        prefs.putString("SP_KEY_USERID", "100777");
        AICreateRoleGuidesActivityAiBuddha activity = Robolectric.buildActivity(AICreateRoleGuidesActivityAiBuddha.class).setup().get();
        AiCreateRoleGuides4Fragment step = stepTwo(activity);
        // Tapping the name field fills it asynchronously, so the test waits for text before going
        // on.
        step.binding.tvName.performClick();
        waitFor(() -> step.binding.tvName.getText().length() > 0);
        step.binding.tvSchoolName.performClick();
        assertTrue(step.popupWindow.isShowing());
        // The temple popup must list 11 names, and choosing position 1 writes 禅心寺 into the temple
        // field.
        assertEquals(11, step.templateNameList.size());
        step.popupWindow.performItemClick(1);
        assertEquals("禅心寺", step.binding.tvSchoolName.getText().toString());

        String name = step.binding.tvName.getText().toString();
        step.binding.tvContinueNext.performClick();
        // Registration is asynchronous, and the activity finishing marks its end. After that, home
        // must have been started and the stored monk JSON must contain both the chosen name and
        // the temple.
        waitFor(() -> activity.isFinishing());
        assertEquals(HomeActivityAiBuddha.class.getName(), nextStarted());
        String monk = prefs.getString("SP_KEY_USER_REGISTER_MONK", "");
        assertTrue(monk, monk.contains(name) && monk.contains("禅心寺"));
    }

    @Test
    public void roleStepTwoStaysWithAnEmptyNameOrARefusedOne() throws Exception {
        prefs.putString("SP_KEY_USERID", "100778");
        AICreateRoleGuidesActivityAiBuddha activity = Robolectric.buildActivity(AICreateRoleGuidesActivityAiBuddha.class).setup().get();
        AiCreateRoleGuides4Fragment step = stepTwo(activity);
        // With the name still empty, continue sends no registration, so registerResult stays null
        // even after a second of looper time.
        step.binding.tvContinueNext.performClick();
        idleFor(1000);
        assertNull(step.getViewModel().registerResult.getValue());

        // A name that the server refuses makes registerResult false. The activity stays open and
        // no monk is stored.
        step.binding.tvName.setText("赌博");
        step.binding.tvSchoolName.setText("雪山寺");
        step.binding.tvContinueNext.performClick();
        waitFor(() -> step.getViewModel().registerResult.getValue() != null);
        assertFalse(step.getViewModel().registerResult.getValue());
        assertFalse(activity.isFinishing());
        assertEquals("", prefs.getString("SP_KEY_USER_REGISTER_MONK", ""));
    }

    /**
     * The ViewPager2's first child is its internal RecyclerView. A page's view holder exists only
     * once it is laid out, so callers idle the looper first; otherwise
     * findViewHolderForAdapterPosition returns null.
     */
    private static View pageView(Banner<?, ?> banner, int page, int id) {
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        return pages.findViewHolderForAdapterPosition(page).itemView.findViewById(id);
    }

    private static NavHostFragment host(AICreateRoleGuidesActivityAiBuddha activity) {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fcv_create_role_guide_container);
    }

    /**
     * Clicking continue on step one and idling for one second navigates to step two. The nav
     * host's primary navigation fragment is then the step-two fragment.
     */
    private static AiCreateRoleGuides4Fragment stepTwo(AICreateRoleGuidesActivityAiBuddha activity) {
        activity.findViewById(R.id.tv_continue_next).performClick();
        idleFor(1000);
        return (AiCreateRoleGuides4Fragment) host(activity).getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
