package asrengine

/** The speech recognition engine, under the package the voice input names. */
typealias AsrEngine = asr.AsrEngine
