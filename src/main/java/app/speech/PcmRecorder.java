/*
 * Feeds microphone audio to the speech SDK as a pull stream and copies every byte read into a PCM
 * file. The constructor opens the file, starts a 16 kHz mono 16-bit recorder and schedules a
 * repeating timer task. The SDK then calls read for each chunk. When levelPending is set, read
 * also averages that chunk's sample magnitudes and then clears the flag. close stops the timer,
 * releases the recorder and converts the finished PCM file to WAV at outputPath.
 */
package app.speech;

import static android.media.AudioFormat.CHANNEL_IN_MONO;
import static android.media.AudioFormat.ENCODING_PCM_16BIT;
import static android.media.MediaRecorder.AudioSource.VOICE_RECOGNITION;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.util.Log;

import com.microsoft.cognitiveservices.speech.audio.AudioStreamFormat;
import com.microsoft.cognitiveservices.speech.audio.PullAudioInputStreamCallback;

import com.alterix.ai.data.user.BuddhaAppUtils;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Timer;

public final class PcmRecorder extends PullAudioInputStreamCallback {
    public AudioRecord audioRecord;
    public final RecognizerHolder holder;
    public final String outputPath;
    public final String pcmFilePath;
    public final FileOutputStream pcmOutput;
    public final int sampleRate;
    public Timer timer;

    // When set, the next read computes the input level once
    public boolean levelPending;

    public PcmRecorder(String pcmFilePath, String outputPath, RecognizerHolder recognizerHolder) throws FileNotFoundException {
        this.pcmFilePath = pcmFilePath;
        this.outputPath = outputPath;
        this.holder = recognizerHolder;
        this.sampleRate = 16000;
        // Opening the stream truncates any existing file at pcmFilePath. If the file cannot be
        // opened, the constructor throws before any recorder is built.
        this.pcmOutput = new FileOutputStream(pcmFilePath);
        AudioStreamFormat.getWaveFormatPCM(16000L, (short) 16, (short) 2);
        AudioFormat audioFormat = new AudioFormat.Builder()
                .setSampleRate(16000)
                .setEncoding(ENCODING_PCM_16BIT)
                .setChannelMask(CHANNEL_IN_MONO)
                .build();

        AudioRecord.Builder builder = new AudioRecord.Builder()
                .setAudioSource(VOICE_RECOGNITION)
                .setAudioFormat(audioFormat);
        AudioRecord recorder = builder.build();
        this.audioRecord = recorder;
        if (recorder != null) {
            recorder.startRecording();
        }

        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
            this.timer = null;
        }
        Timer newTimer = new Timer();
        this.timer = newTimer;
        WoodFishTimerTask levelTask = new WoodFishTimerTask(this, 0);
        Timer levelTimer = this.timer;
        if (levelTimer != null) {
            // The first run comes after 100 ms and then one every 1000 ms, on the Timer's own
            // background thread.
            levelTimer.schedule(levelTask, 100L, 1000L);
        }
    }


    @Override // com.microsoft.cognitiveservices.speech.audio.PullAudioInputStreamCallback
    public void close() {
        Log.d("logSpeechRecognizer", "close");
        // The level timer started in the constructor ends with the stream.
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        AudioRecord audioRecord = this.audioRecord;
        if (audioRecord != null) {
            audioRecord.release();
        }
        // With the field cleared, any later read returns 0 instead of touching the released
        // recorder.
        this.audioRecord = null;
        FileOutputStream fileOutputStream = this.pcmOutput;
        try {
            if (fileOutputStream != null) {
                fileOutputStream.flush();
            }
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
            // The WAV conversion gets the minimum buffer size for 16 kHz mono 16-bit input, not
            // the size of the buffers the SDK passed to read.
            int minBufferSize = AudioRecord.getMinBufferSize(this.sampleRate, CHANNEL_IN_MONO, ENCODING_PCM_16BIT);
            BuddhaAppUtils.convertPcmToWav(this.pcmFilePath, minBufferSize, this.sampleRate, this.outputPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int read(byte[] dataBuffer) {
        AudioRecord audioRecord = this.audioRecord;
        if (audioRecord == null)
            return 0;
        // AudioRecord.read returns the number of bytes read, or a negative error code.
        long read = audioRecord.read(dataBuffer, 0, dataBuffer.length);
        try {
            // Only the bytes read are audio; an error code writes nothing.
            int length = (int) Math.max(read, 0);
            FileOutputStream fileOutputStream = this.pcmOutput;
            if (fileOutputStream != null) {
                fileOutputStream.write(dataBuffer, 0, length);
            }
            if (this.levelPending) {
                double sum = 0;
                for (int i = 0; i < dataBuffer.length; i += 2) {
                    // 拼接低字节和高字节得到 16-bit 样本
                    int sample = (dataBuffer[i] & 0xFF) | ((dataBuffer[i + 1] & 0xFF) << 8);
                    // 负样本折算为幅值
                    if (sample >= 32768) {
                        // For example, bytes 0xFF,0xFF give 65535 and fold to 0, while 0x00,0x80
                        // give 32768 and fold to 32767.
                        sample = 65535 - sample;
                    }

                    sum += Math.abs(sample); // 使用绝对值累加
                }
                // 归一化后取对数；结果未被转交
                double mean = sum / dataBuffer.length / 2;
                Math.log10(1 + mean);
                // Clearing the flag means one request gives one level computation, whatever the
                // number of reads after it.
                this.levelPending = false;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The raw result goes back to the SDK, so a negative error code passes through unchanged.
        return (int) read;
    }
}
