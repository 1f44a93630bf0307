/*
 * Drives the wish tree screen through Robolectric against the server that WishAreaKit starts.
 * Before each test openTree makes a fresh user and opens WishTreeActivityAiBuddha. Each test then
 * taps views and waits, with real sleeps and main-looper time, until the app's background work
 * shows up in three places: views, the Room database, or the server's answers. The private helpers
 * read that state back: myWishes loads the local wish records, and replyList and replies ask the
 * server for one wish's replies. produceDialog and takeWish open the two dialogs through the
 * tree's own buttons and hand back what the tests need from them.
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

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alterix.ai.R;
import com.alterix.ai.base.utils.MainThreadUtils;
import com.alterix.ai.data.ServiceProvider;
import com.alterix.ai.data.network.beans.request.wish.AiBuddhaWishAnswerRequest;
import com.alterix.ai.data.network.beans.request.wish.AiBuddhaWishReplyListRequest;
import com.alterix.ai.data.network.beans.response.wish.AIBuddhaWishReply;
import com.alterix.ai.data.network.beans.response.wish.AIBuddhaWishReplyList;
import com.alterix.ai.data.network.services.AiBuddhaResponse;
import com.alterix.ai.data.room.AiBudhhaDatabase;
import com.alterix.ai.ui.home.wishtree.WishMyRecordsActivityAiBuddha;
import com.alterix.ai.ui.home.wishtree.WishTreeActivityAiBuddha;
import com.alterix.ai.ui.home.wishtree.dialog.WishRandSeeDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import app.taldetia.TaldeTiaRecordEntry;
import kotlin.coroutines.Continuation;

/** The wish tree's jobs against the server stand-in, from the wish tree screen. */
@RunWith(RobolectricTestRunner.class)
public class WishJobsTest {
    /**
     * Kept next to tree so a test can drive the lifecycle (pause, stop, save, start, resume,
     * destroy) of the same activity that tree points to.
     */
    private ActivityController<WishTreeActivityAiBuddha> treeScreen;
    private WishTreeActivityAiBuddha tree;

    @Before
    public void openTree() throws Exception {
        // Must run before the activity is built: it names the server to the app, clears the
        // database instance and caches the special scenes Home would have stored at start-up.
        WishAreaKit.newUser();
        // This stored name is what the produce dialog's confirmation step shows in tv_monk_name,
        // as the first test checks.
        ServiceProvider.getPrefsStore().put("SP_KEY_USER_MONK_NAME", "慧心");
        // setup() takes the activity through create, start, resume and visible, so its views can
        // be looked up straight away.
        treeScreen = Robolectric.buildActivity(WishTreeActivityAiBuddha.class).setup();
        tree = treeScreen.get();
    }

    @Test
    public void twoWishesInARow_eachShowsItsOwnAnalysisWhole_andBothAreStored() {
        // Two wishes in a row on the same screen check that the second does not keep or mix in the
        // first one's analysis; the stored list comes back newest first, so the later wish is at
        // index 0.
        for (String wish : new String[] {"愿家人平安健康", "愿考试一切顺利"}) {
            View dialog = produceDialog();
            ((EditText) dialog.findViewById(R.id.et_wish_content)).setText(wish);
            // The counter reads length over a 36-character cap: "愿家人平安健康" has 7 characters, so the
            // expected text is "7/36".
            assertEquals(wish.length() + "/36", text(dialog, R.id.tv_input_nums));
            // The first tap hides the input part and shows the confirmation with the monk name;
            // the second tap on the same button sends the wish.
            tapShown(dialog, R.id.tv_wish_produce_submit);
            assertEquals(View.GONE, dialog.findViewById(R.id.rl_wish_input_setting).getVisibility());
            assertEquals("慧心", text(dialog, R.id.tv_monk_name));
            tapShown(dialog, R.id.tv_wish_produce_submit);
            // Lets the dialog's dismissal run so that the dimmed background iv_dialog_bg is hidden
            // again.
            idle();
            assertEquals(View.GONE, tree.findViewById(R.id.iv_dialog_bg).getVisibility());

            // The whole analysis stays: the line that quotes the wish and the closing line.
            waitFor(() -> text(tree.getWindow().getDecorView(), R.id.tv_top_tip).contains("「" + wish + "」")
                    && text(tree.getWindow().getDecorView(), R.id.tv_top_tip).contains("心灯"));
            assertEquals(View.VISIBLE, tree.findViewById(R.id.rl_wish_make_analys).getVisibility());
        }
        // Saving on the server and writing to the database take real time, so the count is waited
        // on rather than checked at once.
        waitFor(() -> myWishes().size() == 2);
        assertEquals("愿考试一切顺利", myWishes().get(0).content);
        assertEquals("愿家人平安健康", myWishes().get(1).content);
    }

    @Test
    public void refusedWish_showsTheSensitiveWordsToast_emptyWishIsNotSent() {
        View dialog = produceDialog();
        // With the text still empty, a tap must leave the input part visible, so nothing moves on
        // to the confirmation step or is sent.
        tapShown(dialog, R.id.tv_wish_produce_submit);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.rl_wish_input_setting).getVisibility());

        ((EditText) dialog.findViewById(R.id.et_wish_content)).setText("想去赌博发财");
        tapShown(dialog, R.id.tv_wish_produce_submit);
        tapShown(dialog, R.id.tv_wish_produce_submit);
        // The server refuses this wish; the toast uses its own layout, so its text is read from
        // tv_toast_content in the toast's view.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(tree.getString(R.string.network_error_sensitive_words),
                text(ShadowToast.getLatestToast().getView(), R.id.tv_toast_content));
        // A refused wish must not be written to the local records.
        assertTrue(myWishes().isEmpty());
    }

    @Test
    public void takeAWish_answerIt_thenGiveOneBack() {
        WishRandSeeDialog card = takeWish();
        // Read before answering, because the card closes once the answer is sent.
        String wishLogId = card.wishLogId;
        card.getDialog().findViewById(R.id.tv_wish_answer).performClick();
        // The answer sheet is a separate Dialog, so it is taken as the latest dialog shown.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.et_answer_wish)).setText("愿你心想事成");
        sheet.findViewById(R.id.tv_wish_answer_btn).performClick();
        idle();
        // After one idle, sending must have closed both the sheet and the card; the card's
        // getDialog() is null once it has been dismissed.
        assertTrue(!sheet.isShowing() && card.getDialog() == null);
        // The answer is checked on the server, by the wish's id, and waited on since it is sent in
        // the background.
        waitFor(() -> replies(wishLogId).stream().anyMatch(r -> "愿你心想事成".equals(r.getReplyContent())));

        card = takeWish();
        // Giving the wish back to the tree closes the card and shows the iv_gif view.
        card.getDialog().findViewById(R.id.tv_wish_give_tree).performClick();
        idle();
        assertNull(card.getDialog());
        assertEquals(View.VISIBLE, tree.findViewById(R.id.iv_gif).getVisibility());
    }

    @Test
    public void takenWish_waitsWhileTheTreeIsAway_closingTheTreeRightAfterOneArrives() {
        // Checks two things: a wish taken just before the screen stops and saves its state is
        // shown as a card once the screen is back, and closing and destroying the tree right after
        // a new wish arrives throws nothing. The test has no closing assert: it passes if nothing
        // throws.
        tree.findViewById(R.id.tv_take_wish).performClick();
        waitFor(() -> tree.mViewModel.randomWish.getValue() != null);
        treeScreen.pause().stop().saveInstanceState(new Bundle());
        // A second of main-looper time while stopped runs any posted or delayed work before the
        // screen comes back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        treeScreen.start().resume();
        idle();
        // The card is looked up only after start and resume; a missing card fails on the next
        // line.
        WishRandSeeDialog card = (WishRandSeeDialog) tree.getSupportFragmentManager().findFragmentByTag("WishRandSeeDialog");
        card.getDialog().findViewById(R.id.tv_wish_give_tree).performClick();

        // Compared by identity, so the wait ends as soon as the view model holds a different wish
        // object.
        Object shown = tree.mViewModel.randomWish.getValue();
        tree.findViewById(R.id.tv_take_wish).performClick();
        waitFor(() -> tree.mViewModel.randomWish.getValue() != shown);
        // Close is tapped the moment the new wish lands; the following second of looper time runs
        // any late callbacks against the destroyed screen.
        tree.findViewById(R.id.iv_wish_tree_close).performClick();
        treeScreen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void myWishes_listRepliesShareAndDelete() throws Exception {
        View dialog = produceDialog();
        ((EditText) dialog.findViewById(R.id.et_wish_content)).setText("愿考试顺利");
        tapShown(dialog, R.id.tv_wish_produce_submit);
        tapShown(dialog, R.id.tv_wish_produce_submit);
        waitFor(() -> !myWishes().isEmpty());
        String wishLogId = myWishes().get(0).wishLogId;
        // A reply from another user is posted straight to the server, so the records screen has
        // one reply to list.
        call((scope, c) -> ServiceProvider.getApiServices().replyAWish(new AiBuddhaWishAnswerRequest("加油", "another-user", wishLogId), (Continuation) c));

        tree.findViewById(R.id.tv_my_wish).performClick();
        // Robolectric does not launch started activities, so the records screen is built from the
        // intent the tree started.
        FragmentActivity records = Robolectric.buildActivity(WishMyRecordsActivityAiBuddha.class,
                shadowOf(tree).getNextStartedActivity()).setup().get();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // The wait ends only when row 0 exists and its reply container is visible, which shows the
        // replies were loaded for that wish.
        waitFor(() -> row(list) != null && row(list).findViewById(R.id.wishReplyRecyclerViewContainer).getVisibility() == View.VISIBLE);
        assertEquals("愿考试顺利", text(row(list), R.id.tv_wish_record_content));
        // endsWith, since the reply row shows other text before the reply's content.
        assertTrue(text(row(list), R.id.tv_reply_content).endsWith("加油"));

        row(list).findViewById(R.id.tv_share).performClick();
        idle();
        // The share dialog is found under the same tag the produce dialog uses,
        // "WishProduceDialog".
        DialogFragment share = (DialogFragment) records.getSupportFragmentManager().findFragmentByTag("WishProduceDialog");
        share.getDialog().findViewById(R.id.ll_wish_produce_share).performClick();
        waitFor(() -> share.getDialog() == null);
        Intent chooser = shadowOf(records).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent in EXTRA_INTENT, and that intent must carry an
        // EXTRA_STREAM.
        assertNotNull(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));

        // Deleting the reply needs the confirmation's tv_ok; afterwards the server must list no
        // replies for the wish.
        row(list).findViewById(R.id.tv_reply_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        waitFor(() -> row(list).findViewById(R.id.wishReplyRecyclerViewContainer).getVisibility() == View.GONE);
        assertTrue(replies(wishLogId).isEmpty());

        // Deleting the wish empties the local records and shows the empty view; the server then
        // fails to list replies for that wish id.
        row(list).findViewById(R.id.iv_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        waitFor(() -> myWishes().isEmpty());
        assertEquals(View.VISIBLE, records.findViewById(R.id.ll_wish_no_records).getVisibility());
        waitFor(() -> !replyList(wishLogId).isSuccess());

        records.findViewById(R.id.tv_wish_request).performClick();
        assertTrue(records.isFinishing());
    }

    /** Taps a view as a finger can: only one that is on screen. */
    private static void tapShown(View root, int id) {
        // isShown() is true only when the view and all of its ancestors are visible and attached
        // to a window, so a tap on a hidden view fails here.
        assertTrue(root.findViewById(id).isShown());
        root.findViewById(id).performClick();
    }

    private View produceDialog() {
        tree.findViewById(R.id.tv_give_wish).performClick();
        idle();
        assertEquals(View.VISIBLE, tree.findViewById(R.id.iv_dialog_bg).getVisibility());
        // The decor view of the dialog's window is returned so findViewById can reach every view
        // in the dialog.
        return ((DialogFragment) tree.getSupportFragmentManager().findFragmentByTag("WishProduceDialog")).getDialog().getWindow().getDecorView();
    }

    private WishRandSeeDialog takeWish() {
        tree.findViewById(R.id.tv_take_wish).performClick();
        // instanceof also rejects a missing fragment; the dialog is checked too because the
        // fragment can be added before its dialog exists.
        waitFor(() -> tree.getSupportFragmentManager().findFragmentByTag("WishRandSeeDialog") instanceof WishRandSeeDialog
                && ((WishRandSeeDialog) tree.getSupportFragmentManager().findFragmentByTag("WishRandSeeDialog")).getDialog() != null);
        WishRandSeeDialog card = (WishRandSeeDialog) tree.getSupportFragmentManager().findFragmentByTag("WishRandSeeDialog");
        // The card must show exactly the content of the random wish its view model holds.
        assertEquals(card.viewModel.randomWish.getValue().getContent(), text(card.getDialog().getWindow().getDecorView(), R.id.tv_wish_content));
        return card;
    }

    private static View row(RecyclerView list) {
        // Only the first row is ever used; null while the list has no rows yet, which each wait
        // condition checks before using the row.
        return list.getChildCount() == 0 ? null : list.getChildAt(0);
    }

    private static List<TaldeTiaRecordEntry> myWishes() {
        // Goes through getInstance, so after newUser cleared INSTANCE this reads the current
        // test's database.
        return call((scope, c) -> AiBudhhaDatabase.getInstance(MainThreadUtils.getContext()).recordWishDao().loadAllRecords((Continuation) c));
    }

    private static AiBuddhaResponse<AIBuddhaWishReplyList> replyList(String wishLogId) {
        // The whole response is returned so a caller can check isSuccess, as the delete step does
        // once the wish is gone.
        return call((scope, c) -> ServiceProvider.getApiServices()
                .getWishReplyList(new AiBuddhaWishReplyListRequest(1, 100, wishLogId), (Continuation) c));
    }

    private static List<AIBuddhaWishReply> replies(String wishLogId) {
        // getData() is used without a null check, so this is only called while the wish still
        // exists on the server.
        return replyList(wishLogId).getData().getReplyList();
    }
}
