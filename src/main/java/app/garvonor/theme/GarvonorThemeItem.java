package app.garvonor.theme;

import com.alterix.ai.data.network.beans.response.theme.AIBuddhaGarvonorTheme;

/**
 * A theme chip of the draw screen with its backgrounds when selected and when not.
 */
public final class GarvonorThemeItem {
    public final int selectedBackground;
    public final int normalBackground;
    public final AIBuddhaGarvonorTheme theme;

    public GarvonorThemeItem(int selectedBackground, int normalBackground, AIBuddhaGarvonorTheme theme) {
        this.selectedBackground = selectedBackground;
        this.normalBackground = normalBackground;
        this.theme = theme;
    }
}
