package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * The views of activity_settting_main, under the names the settings code uses: controls is
 * aboutUs, playButton backArrow, timeText deleteAccount, nextButton iv_checkbox_bg_muisc,
 * prevButton iv_checkbox_voice_player, container ll_bg_music_song, toolbar ll_volume_view, seekBar
 * sb_music_volume, speedLayout termsOfService, qualityLayout termsOfUse, scene title.
 */
public final class ActivitySetttingMainBinding {
    public final FrameLayout root;
    public final LinearLayout controls;
    public final ImageView playButton;
    public final TextView timeText;
    public final ImageView nextButton;
    public final ImageView prevButton;
    public final LinearLayout container;
    public final LinearLayout toolbar;
    public final TextView musicDefault;
    public final TextView musicMantra;
    public final TextView musicSurrounding;
    public final SeekBar seekBar;
    public final LinearLayout speedLayout;
    public final LinearLayout qualityLayout;
    public final TextView scene;

    public ActivitySetttingMainBinding(FrameLayout root, LinearLayout controls, ImageView playButton, TextView timeText, ImageView nextButton, ImageView prevButton, LinearLayout container, LinearLayout toolbar, TextView musicDefault, TextView musicMantra, TextView musicSurrounding, SeekBar seekBar, LinearLayout speedLayout, LinearLayout qualityLayout, TextView scene) {
        this.root = root;
        this.controls = controls;
        this.playButton = playButton;
        this.timeText = timeText;
        this.nextButton = nextButton;
        this.prevButton = prevButton;
        this.container = container;
        this.toolbar = toolbar;
        this.musicDefault = musicDefault;
        this.musicMantra = musicMantra;
        this.musicSurrounding = musicSurrounding;
        this.seekBar = seekBar;
        this.speedLayout = speedLayout;
        this.qualityLayout = qualityLayout;
        this.scene = scene;
    }
}
