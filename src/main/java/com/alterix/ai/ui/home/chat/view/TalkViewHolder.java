package com.alterix.ai.ui.home.chat.view;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alterix.ai.ui.home.chat.manager.MessageActionHandler;

import binding.ChatItemBinding;
import holder.BaseViewHolder;
import app.taldetia.ThemeTintUtil;

/**
 * Chat row holder. Each clickable child gets its own listener code.
 */
public final class TalkViewHolder extends BaseViewHolder {
    public final ChatItemBinding binding;
    public final MessageActionHandler clicker;

    public TalkViewHolder(ChatItemBinding binding, MessageActionHandler messageActionHandler) {
        super(binding.getRoot());
        this.binding = binding;
        this.clicker = messageActionHandler;
        ((ImageView) ((ThemeTintUtil) binding.tintHolder).selectedTrack).setOnClickListener(new ItemClickListener(this, 0));
        ((ImageView) ((ThemeTintUtil) binding.tintHolder).tintTypes).setOnClickListener(new ItemClickListener(this, 1));
        ((LinearLayout) ((ThemeTintUtil) binding.tintHolder).resourceIds).setOnClickListener(new ItemClickListener(this, 2));
    }

    @Override
    public ChatItemBinding getBinding() {
        return binding;
    }
}
