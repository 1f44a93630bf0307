package engine

/** The speech recognition engine, under the package the speech service names. */
typealias AsrEngine = asr.AsrEngine
