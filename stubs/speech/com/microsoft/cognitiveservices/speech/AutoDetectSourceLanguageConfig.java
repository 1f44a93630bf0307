// Stand-in for the Microsoft speech SDK (no Azure service, no native library here): the
// languages a recognizer may hear. The stand-in microphone hands over text, so the language
// changes nothing.
package com.microsoft.cognitiveservices.speech;

import java.util.List;

public final class AutoDetectSourceLanguageConfig {
    private AutoDetectSourceLanguageConfig() {
    }

    public static AutoDetectSourceLanguageConfig fromLanguages(List<String> languages) {
        return new AutoDetectSourceLanguageConfig();
    }
}
