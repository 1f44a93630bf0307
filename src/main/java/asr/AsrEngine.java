package asr;

import android.content.Context;
import android.os.Bundle;

import com.ai.asrservice.AsrType;

/**
 * A speech recognizer, loaded through ServiceLoader; its results go to the AsrListener set on it.
 */
public interface AsrEngine {
    void init(Context context, String language, AsrType asrType, Bundle bundle);

    void startRecognizer(Bundle bundle);

    void setListener(AsrListener listener);

    void stopRecord();

    default void stop() {
        stopRecord();
    }
}
