package app.speech;

import android.media.AudioRecord;

import com.alterix.ai.data.user.BuddhaAppUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Objects;

/**
 * Mode 0 records microphone audio to a PCM file and then converts it to WAV; any other mode runs
 * nothing here (mode 1 is okio's watchdog thread, whose loop is okio's own code, left out).
 */
public final class AudioWriterThread extends Thread {
    public final int mode;

    public AudioWriterThread(int mode) {
        super();
        this.mode = mode;
        // mode 1 runs as okio's timeout watchdog
        if (mode == 1) {
            setName("Okio Watchdog");
            setDaemon(true);
        }
    }

    // Lets run() pass checked exceptions on unwrapped
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        try {
            switch (this.mode) {
                case 0:
                    // Constructed without a Runnable, so this does nothing.
                    super.run();
                    // recordBufferSize sets the buffer size, the read length and the conversion buffer.
                    byte[] data = new byte[BuddhaAppUtils.recordBufferSize];
                    File file = new File(BuddhaAppUtils.pcmPath);
                    // The path must have a parent directory; otherwise getParentFile() returns
                    // null.
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    // Removing the old file means each recording starts from an empty file.
                    if (file.exists()) {
                        file.delete();
                    }
                    file.createNewFile();

                    BufferedOutputStream bufferedStream = new BufferedOutputStream(new FileOutputStream(file));
                    // Stops when isRecording is cleared or the recorder is gone.
                    while (BuddhaAppUtils.isRecording) {
                        AudioRecord audioRecord = BuddhaAppUtils.audioRecord;
                        if (audioRecord == null) {
                            break;
                        }
                        int bytesRead = audioRecord.read(data, 0, BuddhaAppUtils.recordBufferSize);
                        if (bytesRead > 0) {
                            // A negative error code (such as -3, ERROR_INVALID_OPERATION) writes nothing
                            bufferedStream.write(data, 0, bytesRead);
                            bufferedStream.flush();
                        }
                    }
                    // Close the buffered stream after the loop ends
                    bufferedStream.close();

                    // Ensure paths are non-null before proceeding
                    String savedText = BuddhaAppUtils.pcmPath;
                    // Both checks run after the PCM file is written, so a null path ends the
                    // thread before conversion.
                    Objects.requireNonNull(savedText);

                    String savedPath = BuddhaAppUtils.savedPath;
                    Objects.requireNonNull(savedPath);

                    // Call the method to convert PCM to Wav format
                    BuddhaAppUtils.convertPcmToWav(savedText, BuddhaAppUtils.recordBufferSize, 16000, savedPath);
                    return;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
}
