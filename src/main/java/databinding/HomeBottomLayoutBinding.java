package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alterix.ai.ui.view.RingProgressBar;

/**
 * The home screen's bottom bar (home_bottom_input_layout): the microphone, the recording ring, the
 * daily-awaken and keyboard buttons.
 */
public final class HomeBottomLayoutBinding {
    public final FrameLayout flVoiceLayout;
    public final FrameLayout flVoiceRecordingLayout;
    public final ImageView ivDailyAwaken;
    public final ImageView ivKeyboard;
    public final ImageView ivRotatiionBg;
    public final RingProgressBar ivVoiceRecording;

    /** root and ivVoiceRecord only have to exist; nothing reads them. */
    public HomeBottomLayoutBinding(ConstraintLayout root, FrameLayout flVoiceLayout, FrameLayout flVoiceRecordingLayout, ImageView ivDailyAwaken, ImageView ivKeyboard, ImageView ivRotatiionBg, ImageView ivVoiceRecord, RingProgressBar ivVoiceRecording) {
        this.flVoiceLayout = flVoiceLayout;
        this.flVoiceRecordingLayout = flVoiceRecordingLayout;
        this.ivDailyAwaken = ivDailyAwaken;
        this.ivKeyboard = ivKeyboard;
        this.ivRotatiionBg = ivRotatiionBg;
        this.ivVoiceRecording = ivVoiceRecording;
    }
}
