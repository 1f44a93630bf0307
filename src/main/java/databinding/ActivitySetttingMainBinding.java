/*
 * Holds fifteen views of the settings layout as final fields, each set once by the constructor
 * from the argument of the same name. Nothing is looked up or checked here, so a null or misplaced
 * view passed by the caller is stored as given and only shows up when it is used.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * The views of activity_settting_main that the settings screen uses, under their ids' names.
 */
public final class ActivitySetttingMainBinding {
    public final FrameLayout root;
    public final LinearLayout aboutUs;
    public final ImageView backArrow;
    public final TextView deleteAccount;
    public final ImageView ivCheckboxBgMuisc;
    public final ImageView ivCheckboxVoicePlayer;
    public final LinearLayout llBgMusicSong;
    public final LinearLayout llVolumeView;
    public final TextView musicDefault;
    public final TextView musicMantra;
    public final TextView musicSurrounding;
    public final SeekBar sbMusicVolume;
    public final LinearLayout termsOfService;
    public final LinearLayout termsOfUse;
    public final TextView title;

    /**
     * The arguments include five LinearLayouts, five TextViews and three ImageViews. A swap of two
     * of the same type still compiles and leaves, for example, termsOfService holding the view
     * meant for termsOfUse.
     */
    public ActivitySetttingMainBinding(FrameLayout root, LinearLayout aboutUs, ImageView backArrow, TextView deleteAccount, ImageView ivCheckboxBgMuisc, ImageView ivCheckboxVoicePlayer, LinearLayout llBgMusicSong, LinearLayout llVolumeView, TextView musicDefault, TextView musicMantra, TextView musicSurrounding, SeekBar sbMusicVolume, LinearLayout termsOfService, LinearLayout termsOfUse, TextView title) {
        this.root = root;
        this.aboutUs = aboutUs;
        this.backArrow = backArrow;
        this.deleteAccount = deleteAccount;
        this.ivCheckboxBgMuisc = ivCheckboxBgMuisc;
        this.ivCheckboxVoicePlayer = ivCheckboxVoicePlayer;
        this.llBgMusicSong = llBgMusicSong;
        this.llVolumeView = llVolumeView;
        this.musicDefault = musicDefault;
        this.musicMantra = musicMantra;
        this.musicSurrounding = musicSurrounding;
        this.sbMusicVolume = sbMusicVolume;
        this.termsOfService = termsOfService;
        this.termsOfUse = termsOfUse;
        this.title = title;
    }
}
