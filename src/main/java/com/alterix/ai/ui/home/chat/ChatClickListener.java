/*
 * Turns a click into one of two chat actions, chosen by the action code fixed when the listener is
 * built. Action 0 reads the text in the bottom bar's input field. If the text is not empty, it
 * wraps the text and the current time in a VoiceMessage inside a VoiceChatItem and passes it to
 * the fragment's chatManager, then clears the field. Any other code runs the hosting activity's
 * back handling.
 */
package com.alterix.ai.ui.home.chat;

import android.view.View;
import android.widget.EditText;

import com.alterix.ai.ui.home.chat.manager.ChatMsgHandler;
import com.alterix.ai.databinding.ThreeViewBinding;

import databinding.FragmentBuddhaChatBinding;
import holder.VoiceChatItem;
import chatmessage.VoiceMessage;

public final class ChatClickListener implements View.OnClickListener {
    public final int action;
    public final AiBuddhaChatFragment chatFragment;

    public ChatClickListener(AiBuddhaChatFragment chatFragment, int action) {
        this.action = action;
        this.chatFragment = chatFragment;
    }

    @Override
    public final void onClick(View view) {
        final AiBuddhaChatFragment chatFragment = this.chatFragment;
        switch (action) {
            case 0:
                FragmentBuddhaChatBinding binding = chatFragment.binding;
                String text = ((EditText) ((ThreeViewBinding) binding.layoutHomeBottom).first).getText().toString();
                // Empty input sends nothing and leaves the field untouched.
                if (!text.isEmpty()) {
                    VoiceChatItem voiceChatItem = new VoiceChatItem(
                            new VoiceMessage(text, System.currentTimeMillis()));

                    // With no chatManager the item is dropped, but the field below is still
                    // cleared.
                    ChatMsgHandler chatMsgHandler = chatFragment.chatManager;
                    if (chatMsgHandler != null) {
                        chatMsgHandler.sendUserMessage(voiceChatItem);
                    }

                    ((EditText) ((ThreeViewBinding) binding.layoutHomeBottom).first).getText().clear();

                }
                return;
            default:
                chatFragment.requireActivity().onBackPressed();
                return;
        }
    }
}
