package holder;

import android.view.View;

import androidx.appcompat.widget.b0_2;

import com.alterix.ai.ui.home.chat.manager.MessageActionHandler;

import binding.ChatItemBinding;

/**
 * The user's row: its menu has only the copy button (action 2).
 */
public final class SenderViewHolder extends BaseViewHolder {
    public final ChatItemBinding binding;
    public final MessageActionHandler clicker;

    public SenderViewHolder(ChatItemBinding binding, MessageActionHandler clicker) {
        super(binding.getRoot());
        this.binding = binding;
        this.clicker = clicker;
        ((b0_2) binding.tintHolder).e.setOnClickListener(this::onCopyClick);
    }

    private void onCopyClick(View view) {
        if (this.item != null) {
            this.clicker.performAction(2, this.position, this.item);
        }
    }

    @Override
    public ChatItemBinding getBinding() {
        return binding;
    }
}
