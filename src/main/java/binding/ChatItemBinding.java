package binding;

import android.widget.LinearLayout;

import com.alterix.ai.databinding.TwoViewBinding;

/**
 * A chat row (chat_view_holder_sender, kind 7, or chat_view_holder_receiver, kind 6): tintHolder
 * is the row's menu binding, message binds the text (its root is the TextView).
 */
public final class ChatItemBinding {
    public final LinearLayout root;
    public final Object tintHolder;
    public final TwoViewBinding message;

    /** chatBody only has to exist; nothing reads it. */
    public ChatItemBinding(LinearLayout root, LinearLayout chatBody, Object tintHolder, TwoViewBinding message, int kind) {
        this.root = root;
        this.tintHolder = tintHolder;
        this.message = message;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
