package listener

/** The recognizer's listener, under the name the speech service gives it. */
typealias RecordResultListener = asr.AsrListener
