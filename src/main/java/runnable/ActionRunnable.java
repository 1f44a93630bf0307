package runnable;

import com.alterix.ai.ui.home.chat.manager.ChatMsgHandler;

/**
 * A chat list action posted for later. kind 4 scrolls the list to its last row, once the loaded
 * history is laid out.
 */
public final class ActionRunnable implements Runnable {
    public final ChatMsgHandler handler;
    public final int kind;

    public ActionRunnable(ChatMsgHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.handler.updateAtBottom();
    }
}
