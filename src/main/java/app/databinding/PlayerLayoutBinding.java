/*
 * Holds the views of a media-player screen in fourteen final fields, filled by two constructors
 * from different view trees. Field names follow neither constructor's argument names, and each
 * constructor assigns by its own mapping. For example, the first stores its ConstraintLayout root
 * in container, while the second stores a LinearLayout there. toolbar, speedLayout and
 * qualityLayout are Object because the first constructor passes a CalendarStyles, a
 * HomeLayoutBinding and a ThemeTintUtil into them.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.taldetia.ThemeTintUtil;

import com.alterix.ai.ui.view.scene.SceneContainerView;

public final class PlayerLayoutBinding {
    public final LinearLayout controls;
    public final ImageView playButton;
    public final TextView timeText;
    public final ImageView nextButton;
    public final ImageView prevButton;
    public final ViewGroup container;
    public final Object toolbar;
    public final TextView durationText;
    public final View seekBarArea;
    public final View bufferView;
    public final View seekBar;
    public final Object speedLayout;
    public final Object qualityLayout;
    /**
     * Holds a RelativeLayout from the first constructor or a TextView from the second.
     */
    public final View scene;

    /**
     * For example, the RecyclerView goes to seekBarArea and the SceneContainerView to seekBar. The
     * last two TextViews go to timeText and durationText.
     */
    public PlayerLayoutBinding(ConstraintLayout root, FrameLayout frame, ImageView ivSpeed, ImageView video, ImageView gif, CalendarStyles content, HomeLayoutBinding progress, ThemeTintUtil titleContainer, LinearLayout speedButton, RecyclerView youtubePlayerView, RelativeLayout titleText, RelativeLayout container, SceneContainerView header, TextView qualityButton, TextView right) {
        this.container = root;
        this.playButton = ivSpeed;
        this.nextButton = video;
        this.prevButton = gif;
        this.toolbar = content;
        this.speedLayout = progress;
        this.qualityLayout = titleContainer;
        this.controls = speedButton;
        this.seekBarArea = youtubePlayerView;
        this.bufferView = titleText;
        this.scene = container;
        this.seekBar = header;
        this.timeText = qualityButton;
        this.durationText = right;
    }

    /**
     * For example, the SeekBar goes to seekBar and the TextView named ivNext to timeText. Three
     * LinearLayouts fill toolbar, speedLayout and qualityLayout, and the last TextView goes to
     * scene.
     */
    public PlayerLayoutBinding(FrameLayout root, LinearLayout playerController, ImageView ivPlay, TextView ivNext, ImageView ivPrev, ImageView titleText, LinearLayout progressSeekBar, LinearLayout timeText, TextView durationTextView, TextView ivFullscreen, TextView loadingProgressBar, SeekBar loadingIndicator, LinearLayout bufferIndicator, LinearLayout durationText, TextView settingsOverlay) {
        this.controls = playerController;
        this.playButton = ivPlay;
        this.timeText = ivNext;
        this.nextButton = ivPrev;
        this.prevButton = titleText;
        this.container = progressSeekBar;
        this.toolbar = timeText;
        this.durationText = durationTextView;
        this.seekBarArea = ivFullscreen;
        this.bufferView = loadingProgressBar;
        this.seekBar = loadingIndicator;
        this.speedLayout = bufferIndicator;
        this.qualityLayout = durationText;
        this.scene = settingsOverlay;
    }
}
