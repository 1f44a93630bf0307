// Stand-in for the Microsoft speech SDK (no Azure service, no native library here): a mouth
// shape reached by the synthesis; the stand-in sends one as each word starts. The app reads none
// of its members.
package com.microsoft.cognitiveservices.speech;

public final class SpeechSynthesisVisemeEventArgs {
    SpeechSynthesisVisemeEventArgs() {
    }
}
