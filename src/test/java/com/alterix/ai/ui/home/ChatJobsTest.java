/*
 * Walks one keyboard chat session on the home screen. HomeStandIn.freshStart prepares each test,
 * closeDatabase runs after it, open() builds HomeActivityAiBuddha, and the HomeChatViewModel is
 * read to tell when streaming and retrying have settled. The test switches to
 * AiBuddhaChatFragment, sends a question, waits for the streamed reply, copies it and starts
 * speech. It then sends a second question, cancels that stream and closes the chat back to
 * HomeFragment.
 */
package com.alterix.ai.ui.home;

import static com.alterix.ai.ui.home.HomeStandIn.open;
import static com.alterix.ai.ui.home.HomeStandIn.viewModel;
import static com.alterix.ai.ui.home.HomeStandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alterix.ai.R;
import com.alterix.ai.ui.home.chat.AiBuddhaChatFragment;
import com.alterix.ai.ui.home.chat.view.TalkPlaying;
import com.alterix.ai.ui.home.viewmodel.HomeChatViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.tts.TtsManager;

@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    @Before
    public void start() throws Exception {
        HomeStandIn.freshStart();
    }

    @After
    public void close() {
        HomeStandIn.closeDatabase();
    }

    /**
     * Measuring and laying out the list at 1080 by 4000 first makes the rows bind, so the view
     * holder lookup does not return null. A row holds either a receiver text view or a sender text
     * view, and whichever one is present supplies the text.
     */
    private static String row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        TextView text = row.findViewById(R.id.messsageReceiver);
        return (text != null ? text : (TextView) row.findViewById(R.id.messsageSender)).getText().toString();
    }

    @Test
    public void keyboardChatShowsTheHistorySendsTextStreamsTheReplyAndActsOnIt() throws Exception {
        HomeActivityAiBuddha home = open().get();
        HomeChatViewModel model = viewModel(home);
        // Waits until streaming has stopped and the top tip no longer reads "...". That text is
        // then taken as the welcome that the chat list must begin with.
        waitFor(() -> !model.isStreaming().getValue() && !((TextView) home.findViewById(R.id.tv_top_tip)).getText().toString().equals("..."));
        String welcome = ((TextView) home.findViewById(R.id.tv_top_tip)).getText().toString();
        home.findViewById(R.id.iv_keyboard).performClick();
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.homeFragmentContainer) instanceof AiBuddhaChatFragment);
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // The history must start with exactly one row, the welcome.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals(welcome, row(list, 0));
        int[] inserted = {0};
        // Counting inserted rows shows that the question and the reply are added as new rows
        // rather than by rebuilding the list.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted[0] += count;
            }
        });
        ((EditText) home.findViewById(R.id.et_input_text)).setText("今天心情不好");
        home.findViewById(R.id.iv_send).performClick();
        // The input is cleared as soon as send is clicked, before any reply arrives.
        assertEquals("", ((EditText) home.findViewById(R.id.et_input_text)).getText().toString());
        // Three rows means welcome, question and reply. Retrying being false, together with the
        // reply's expected ending, shows that the stream has finished.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && Boolean.FALSE.equals(model.isRetrying().getValue()) && row(list, 2).endsWith("我一直在这里听。"));
        assertEquals("今天心情不好", row(list, 1));
        // the question and the reply come in as new rows
        assertEquals(2, inserted[0]);
        assertTrue(row(list, 2).startsWith("阿弥陀佛。贫僧听到你说：「今天心情不好」"));
        View reply = list.findViewHolderForAdapterPosition(2).itemView;
        reply.findViewById(R.id.iv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(row(list, 2), clipboard.getText().toString());
        reply.findViewById(R.id.iv_speaker).performClick();
        // The speaker button sets the shared playing state at once, but TtsManager starts speaking
        // later, which is why the test waits.
        assertTrue(TalkPlaying.Companion.getPlayingState().getPlayerState());
        waitFor(() -> TtsManager.instance.isSpeaking());
        // stop: the reply of a second question is cancelled while it streams
        ((EditText) home.findViewById(R.id.et_input_text)).setText("还有一件事");
        home.findViewById(R.id.iv_send).performClick();
        AiBuddhaChatFragment chat = (AiBuddhaChatFragment) home.getSupportFragmentManager().findFragmentById(R.id.homeFragmentContainer);
        // runOneTask steps the main looper one task at a time. This stops the test while the
        // second reply is still streaming, which a full idle could run past.
        while (!Boolean.TRUE.equals(model.isRetrying().getValue())) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // Called only for its measure and layout, so that row 2's view holder is bound before its
        // pause button is looked up.
        row(list, 2);
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ll_chat_pause_stream).performClick();
        // Pausing must cancel the chat manager's underlying call.
        assertTrue(chat.chatManager.getCall().isCanceled());
        home.findViewById(R.id.iv_chat_close).performClick();
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.homeFragmentContainer) instanceof HomeFragment);
        // Closing the chat brings back HomeFragment and sets pageState to 0.
        assertEquals(Integer.valueOf(0), model.pageState.getValue());
    }
}
