package model;

import com.alterix.ai.data.network.beans.response.theme.AIBuddhaThemePrompts;

/**
 * A scene button: its background while it waits and while it can be tapped, and the theme whose
 * prompt it sends.
 */
public final class ChatMessage {
    public final int disabledBackground;
    public final int enabledBackground;
    public final AIBuddhaThemePrompts scene;
    /** The theme again, under the name the home view model reads it by. */
    public final AIBuddhaThemePrompts themePrompt;

    public ChatMessage(int disabledBackground, int enabledBackground, AIBuddhaThemePrompts scene) {
        this.disabledBackground = disabledBackground;
        this.enabledBackground = enabledBackground;
        this.scene = scene;
        this.themePrompt = scene;
    }
}
