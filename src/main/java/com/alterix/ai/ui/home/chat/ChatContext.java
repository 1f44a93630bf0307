/*
 * Holds a reference to the chat fragment and nothing else.
 */
package com.alterix.ai.ui.home.chat;

public final class ChatContext {
    public final AiBuddhaChatFragment chatFragment;

    public ChatContext(AiBuddhaChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

}
