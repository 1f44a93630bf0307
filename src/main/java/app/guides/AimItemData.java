package app.guides;

/**
 * One aim of the role guide's aim page: its backgrounds when chosen and when not, and its title.
 */
public final class AimItemData {
    public final int selectedBackground;
    public final int normalBackground;
    public final String title;

    public AimItemData(int selectedBackground, int normalBackground, String title) {
        this.selectedBackground = selectedBackground;
        this.normalBackground = normalBackground;
        this.title = title;
    }
}
