/*
 * Binds the user's chat row. The base binding sets the item, position and text, and then the child
 * of tintHolder gets a listener carrying this position and this holder.
 */
package holder;

import com.alterix.ai.databinding.TwoViewBinding;

import com.alterix.ai.ui.home.chat.manager.MessageActionHandler;

import app.ui.adapters.ForwardingClickListener;
import app.ui.list.AdapterItem;
import binding.ChatItemBinding;

/**
 * The user's row: its menu has only the copy button, which the bound row hands on as action 2.
 */
public final class SenderViewHolder extends BaseViewHolder {
    public final ChatItemBinding binding;
    public final MessageActionHandler actionListener;

    public SenderViewHolder(ChatItemBinding binding, MessageActionHandler clicker) {
        super(binding.getRoot());
        this.binding = binding;
        this.actionListener = clicker;
    }

    @Override
    public ChatItemBinding getBinding() {
        return binding;
    }

    @Override
    public void bind(int position, AdapterItem item) {
        // Super runs first so item and position are current; each bind sets a new listener that
        // replaces the old one, so a recycled holder forwards its new position.
        super.bind(position, item);
        ((TwoViewBinding) binding.tintHolder).child.setOnClickListener(new ForwardingClickListener(position, 1, this));
    }
}
