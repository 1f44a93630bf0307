/*
 * Adapts the Microsoft Speech SDK to the AsrEngine interface, recognising microphone speech and
 * optionally saving the recording. init turns Bundle settings into a shared SpeechConfig, creates
 * the executor and a mic level updater whose levels go to the listener. Each startRecognizer call
 * picks an audio source: the default microphone, a PcmRecorder stream given the .pcm and .wav
 * paths, or, for recordType 1, a bare AudioRecord kept in BuddhaAppUtils with no recognizer at
 * all. It then builds a fresh SpeechRecognizer and wires its events to listeners that hold this
 * instance. init must run first, because startRecognizer and createPcmFilePath read context and
 * speechConfig, and stopRecord ends whichever path the last start chose.
 */
package app.speech

import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.ai.asrservice.AsrType
import com.alterix.ai.data.user.BuddhaAppUtils
import com.microsoft.cognitiveservices.speech.AutoDetectSourceLanguageConfig
import com.microsoft.cognitiveservices.speech.PropertyId
import com.microsoft.cognitiveservices.speech.SpeechConfig
import com.microsoft.cognitiveservices.speech.SpeechRecognizer
import com.microsoft.cognitiveservices.speech.audio.AudioConfig
import asr.AsrEngine
import asr.AsrListener
import callback.LevelCallback
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Microsoft Speech Service实现类
 */
class SpeechAsrService : AsrEngine {
    @JvmField
    val logTag: String = "logSpeechRecognizer"
    /**
     * Read from the Bundle in init; together with region it decides whether a SpeechConfig is
     * built, so it stays null when either is missing.
     */
    var subscriptionKey = ""
    var region = ""
    /**
     * Shared by every session; startRecognizer rewrites its end silence property each time before
     * a recognizer is built from it.
     */
    var speechConfig: SpeechConfig? = null
    @JvmField
    var recognizer: SpeechRecognizer? = null
    //识别监听
    @JvmField
    var listener: AsrListener? = null
    //AudioStream
    @JvmField
    var audioStream: PcmRecorder? = null
    //录音中
    @JvmField
    var isRecording = false
    //结果集合
    @JvmField
    val results = mutableListOf<String>()
    //录音保存路径
    @JvmField
    var recordFilePath = ""
    //录音格式
    @JvmField
    var fileFormat : String? = null
    //是否保存录音
    @JvmField
    var isSaveFile = false
    //录音时长控制，间隔多少秒停止
    var endSilenceTimeoutMs = 60 * 1000
    /**
     * Set only in init, so startRecognizer in save mode or createPcmFilePath throws if init was
     * not called first.
     */
    lateinit var context: Context
    /**
     * Created once as a cached pool and kept across repeated init calls.
     */
    var executor: ExecutorService? = null
    //Bundle中的recordType字段，1表示直接使用AudioRecord录音保存到文件
    //其余的通过内存流把录音提供给识别器
    var recordType = 0
    @JvmField
    var micStatus: MicStatusUpdater? = null
    @JvmField
    var isAutoTalk = false
    var language: String? = null

    /**
     * 初始化
     *
     * @param bundle 外部自定义配置
     */
    override fun init(context: Context, language: String?, asrType: AsrType?, bundle: Bundle?) {
        // Context and language are stored before the credential checks, so they are kept even when
        // init returns early.
        this.context = context
        this.language = language
        try {

            //替换订阅密钥和服务区域
            if (bundle != null) {
                subscriptionKey = bundle.getString("MircoSoftSpeechSubscriptionKey", "")
                region = bundle.getString("MircoSoftSpeechRegion", "")
                endSilenceTimeoutMs = bundle.getInt("EndSilenceTimeoutMs", 60 * 1000)
                isAutoTalk = bundle.getBoolean("isAutoTalk",false)
            }
            // A key or region made only of digits makes init return here, which also skips the
            // executor and micStatus setup below.
            if (TextUtils.isDigitsOnly(subscriptionKey) || TextUtils.isDigitsOnly(region)){
                return
            }
            if (region.isNotEmpty() && subscriptionKey.isNotEmpty()) {
                speechConfig = SpeechConfig.fromSubscription(subscriptionKey, region)
                // Auto talk sets the initial silence to Int.MAX_VALUE so the service waits for
                // speech without limit, and applies the configured value to end and segmentation
                // silence; otherwise initial and end silence both use it, for example 60000 ms
                // each by default.
                if (isAutoTalk) {
                    speechConfig?.setProperty(
                        PropertyId.SpeechServiceConnection_InitialSilenceTimeoutMs,
                        Int.MAX_VALUE.toString()
                    )
                    speechConfig?.setProperty(
                        PropertyId.SpeechServiceConnection_EndSilenceTimeoutMs,
                        (endSilenceTimeoutMs).toString()
                    )
                    speechConfig?.setProperty(
                        PropertyId.Speech_SegmentationSilenceTimeoutMs,
                        (endSilenceTimeoutMs).toString()
                    )
                } else {
                    speechConfig?.setProperty(
                        PropertyId.SpeechServiceConnection_EndSilenceTimeoutMs,
                        (endSilenceTimeoutMs).toString()
                    )
                    speechConfig?.setProperty(
                        PropertyId.SpeechServiceConnection_InitialSilenceTimeoutMs,
                        (endSilenceTimeoutMs).toString()
                    )
                }
                Log.i(logTag, "init EndSilenceTimeoutMs: $endSilenceTimeoutMs")
                // Falls back to en-US when init got no language.
                speechConfig?.speechRecognitionLanguage = this.language ?: "en-US"
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            Log.i(logTag, "init failed:" + ex.message)
        }
        if (executor == null) {
            executor = Executors.newCachedThreadPool()
        }
        // A new updater replaces any earlier one on each init, and its level callback forwards to
        // whatever listener is set at that moment.
        micStatus = MicStatusUpdater()
        micStatus?.callback = object : LevelCallback {
            override fun levelExecute(level: Int) {
                listener?.onProgressUpdated(level)
            }
        }

    }

    /**
     * 开启语音识别，开启监听
     */
    override fun startRecognizer(bundle: Bundle?) {
        var supportZhHk = false
        // Used unless save mode with a recordType other than 1 swaps in the PcmRecorder stream.
        var audioConfig: AudioConfig = AudioConfig.fromDefaultMicrophoneInput()
        // Every session starts from the configured end silence; save mode below lowers it.
        speechConfig?.setProperty(
            PropertyId.SpeechServiceConnection_EndSilenceTimeoutMs,
            (endSilenceTimeoutMs).toString()
        )
        if (bundle != null) {
            fileFormat = bundle.getString("fileFormat")
            isSaveFile = bundle.getBoolean("isSaveFile", false)
            // Kept in the field because stopRecord branches on it after this call returns.
            recordType = bundle.getInt("recordType")
            supportZhHk = bundle.getBoolean("supportZh", false)
            if (isSaveFile) {
                // The .wav name comes from the current time in milliseconds, so each saved session
                // gets its own file under record in the app's external files directory.
                recordFilePath = context.getExternalFilesDir(null)
                    .toString() + "/record/" + System.currentTimeMillis() + ".wav"
                val file = File(recordFilePath)
                if (!file.parentFile.exists()) {
                    file.parentFile.mkdirs()
                }
                //recordType为1时按下录音就开始，直接保存记录在文件中。
                if (recordType == 1) {
                    val pcmPath = createPcmFilePath()
                    // A recording that BuddhaAppUtils already has running is left alone, and the
                    // method still returns without starting a recognizer.
                    if (!BuddhaAppUtils.isRecording) {
                        BuddhaAppUtils.pcmPath = pcmPath
                        BuddhaAppUtils.savedPath = recordFilePath
                        if (BuddhaAppUtils.audioRecord == null) {
                            // Buffer is the platform minimum for 16 kHz mono 16-bit PCM, and is
                            // computed only when BuddhaAppUtils holds no AudioRecord, since
                            // stopRecord nulls it.
                            BuddhaAppUtils.recordBufferSize = AudioRecord.getMinBufferSize(
                                16000,
                                AudioFormat.CHANNEL_IN_MONO,
                                AudioFormat.ENCODING_PCM_16BIT
                            )
                            BuddhaAppUtils.audioRecord = AudioRecord(
                                MediaRecorder.AudioSource.MIC,
                                16000,
                                AudioFormat.CHANNEL_IN_MONO,
                                AudioFormat.ENCODING_PCM_16BIT,
                                BuddhaAppUtils.recordBufferSize
                            )
                        }
                        BuddhaAppUtils.audioRecord?.startRecording()
                        // Set before the writer thread starts so BuddhaAppUtils already reports a
                        // running recording.
                        BuddhaAppUtils.isRecording = true
                        AudioWriterThread(0).start()
                    }
                    // recordType 1 never builds a recognizer, so only stopRecord's BuddhaAppUtils
                    // branch ends this recording.
                    return
                } else {
                    Log.d(logTag, "mIsSaveFile$isSaveFile")
                    // In save mode the end silence timeout drops to 1000 ms for this session; the
                    // next one starts from the configured value again.
                    speechConfig?.setProperty(
                        PropertyId.SpeechServiceConnection_EndSilenceTimeoutMs,
                        "1000"
                    )
                    //audioConfig配置将录音流提供给SDK的Recognizer。
                    audioStream?.close()
                    // The previous stream is closed and cleared before a new one is made, so a
                    // session never feeds two streams.
                    audioStream = null
                    val pcmPath = createPcmFilePath()
                    // The PcmRecorder gets both target paths and a RecognizerHolder built from
                    // this service; its stream then becomes the recognizer's audio input.
                    audioStream = PcmRecorder(pcmPath, recordFilePath, RecognizerHolder(this))
                    audioConfig = AudioConfig.fromStreamInput(audioStream)
                }
            }
        }
        // A session still marked as running is stopped first so two recognizers do not run at
        // once.
        if (isRecording) {
            //已经在录音了不重复录音
            stopRecord()
        }
        // Results from the previous session are dropped before new events arrive.
        results.clear()
        Log.d(logTag, "startRecognizer")
        isRecording = true
        //supportZh时自动检测当前语言和中文，识别到什么语言就输出什么语言的结果。
        recognizer = if (supportZhHk){
            // The configured language, or en-US, is paired with zh-CN so the service reports
            // whichever of the two it detects.
            val autoDetectSourceLanguageConfig =
                AutoDetectSourceLanguageConfig.fromLanguages(listOf(language ?: "en-US", "zh-CN"))
            SpeechRecognizer(
                speechConfig,
                autoDetectSourceLanguageConfig,
                audioConfig
            )
        }else{
            SpeechRecognizer(speechConfig, audioConfig)
        }
        // Partial results and the four final events each get their own listener; the number
        // passed, 0 to 3, tells SpeechRecognitionListener which event fired.
        recognizer?.recognizing?.addEventListener(PartialResultListener(this))
        recognizer?.recognized?.addEventListener(SpeechRecognitionListener(this, 0))
        recognizer?.canceled?.addEventListener(SpeechRecognitionListener(this, 1))
        recognizer?.sessionStarted?.addEventListener(SpeechRecognitionListener(this, 2))
        recognizer?.sessionStopped?.addEventListener(SpeechRecognitionListener(this, 3))
        //开始识别
        if (isAutoTalk) {
            // Auto talk recognises a single utterance and does not wait; continuous mode blocks on
            // get until the service has started.
            recognizer?.recognizeOnceAsync()
        } else {
            recognizer?.startContinuousRecognitionAsync()?.get()
        }
        micStatus?.updateMicStatus()
    }

    /**
     * 设置语音识别的监听
     *
     * @param asrResultListener
     */
    override fun setListener(asrResultListener: AsrListener) {
        listener = asrResultListener
    }

    /**
     * 停止录音，停止监听。
     */
    override fun stopRecord() {
        // Only the recordType 1 path owns the BuddhaAppUtils recorder; it is stopped, released and
        // nulled so the next start creates a new one, then the .wav path is reported with an empty
        // second argument.
        if (recordType == 1) {
            BuddhaAppUtils.audioRecord?.stop()
            BuddhaAppUtils.audioRecord?.release()
            BuddhaAppUtils.isRecording = false
            BuddhaAppUtils.audioRecord = null
            listener?.onVoiceFileResult(recordFilePath, "")
        }
        Log.d(logTag, "stopRecord isRecoding$isRecording")
        // This is not awaited, and it also runs in recordType 1 mode, where the recognizer is
        // whatever an earlier session left.
        recognizer?.stopContinuousRecognitionAsync()
        // Removing the pending runnable ends the periodic mic level updates started in
        // startRecognizer.
        micStatus?.let { it.handler.removeCallbacks(it.updateRunnable) }
    }

    /**
     * Uses the same record directory and millisecond timestamp as the .wav path, so both files of
     * a session share a base name when made in the same millisecond.
     */
    fun createPcmFilePath(): String {
        return context.getExternalFilesDir(null)
            .toString() + "/record/" + System.currentTimeMillis() + ".pcm"
    }
}
