package recordbinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The "last recording" bubble (chat_voice_recording_item_view); its root is also the tap target
 * rlLastVoiceRecord.
 */
public final class LastVoiceRecordLayoutBinding {
    public final RelativeLayout root;
    public final RelativeLayout rlLastVoiceRecord;
    public final RelativeLayout rlWaveContainer;
    public final TextView tvVoiceTime;
    public final TextView tvVoiceWave;

    /** ivRecordingPlay only has to exist; nothing reads it. */
    public LastVoiceRecordLayoutBinding(RelativeLayout root, ImageView ivRecordingPlay, RelativeLayout rlLastVoiceRecord, RelativeLayout rlWaveContainer, TextView tvVoiceTime, TextView tvVoiceWave) {
        this.root = root;
        this.rlLastVoiceRecord = rlLastVoiceRecord;
        this.rlWaveContainer = rlWaveContainer;
        this.tvVoiceTime = tvVoiceTime;
        this.tvVoiceWave = tvVoiceWave;
    }
}
