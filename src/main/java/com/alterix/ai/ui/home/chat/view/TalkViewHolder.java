/*
 * A view holder for one chat item that keeps the item's binding and the action handler. The
 * constructor gives three child views of the binding's tintHolder their own ItemClickListener,
 * with actions 0, 1 and 2. ItemClickListener turns these into handler codes 1, 2 and 3.
 */
package com.alterix.ai.ui.home.chat.view;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alterix.ai.ui.home.chat.manager.MessageActionHandler;

import binding.ChatItemBinding;
import holder.BaseViewHolder;
import app.taldetia.TaldeTiaRecordDaoImpl;

public final class TalkViewHolder extends BaseViewHolder {
    public final ChatItemBinding binding;
    /**
     * Read by each ItemClickListener at click time to report the action.
     */
    public final MessageActionHandler clicker;

    public TalkViewHolder(ChatItemBinding binding, MessageActionHandler messageActionHandler) {
        super(binding.getRoot());
        this.binding = binding;
        this.clicker = messageActionHandler;
        ((ImageView) ((TaldeTiaRecordDaoImpl) binding.tintHolder).deleteAdapter).setOnClickListener(new ItemClickListener(this, 0));
        ((ImageView) ((TaldeTiaRecordDaoImpl) binding.tintHolder).insertAdapter).setOnClickListener(new ItemClickListener(this, 1));
        ((LinearLayout) ((TaldeTiaRecordDaoImpl) binding.tintHolder).deleteByLogIdStatement).setOnClickListener(new ItemClickListener(this, 2));
    }

    @Override
    public ChatItemBinding getBinding() {
        return binding;
    }
}
