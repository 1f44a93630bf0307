package holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.AdapterItem;
import binding.ChatItemBinding;
import chatitem.ChatItem;

/**
 * A chat row's holder: it keeps the item and position it shows, for its menu's clicks.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public AdapterItem item;
    public int position;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract ChatItemBinding getBinding();

    /** Shows the item's text: the answer of a ChatItem, the words of a VoiceChatItem. */
    public void bind(int position, AdapterItem item) {
        this.position = position;
        this.item = item;
        TextView text = (TextView) getBinding().message.root;
        if (item instanceof ChatItem) {
            text.setText(((ChatItem) item).getMessage().getContent());
        } else if (item instanceof VoiceChatItem) {
            text.setText(((VoiceChatItem) item).getMessage().getContent());
        }
    }
}
