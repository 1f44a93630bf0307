package voice

/** The speech manager, under the name the home fragment imports. */
typealias VoiceManager = app.tts.TtsManager
