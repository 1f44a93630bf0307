// Stand-in for the Microsoft speech SDK (no Azure service, no native library here): the
// names of the properties the app sets or reads.
package com.microsoft.cognitiveservices.speech;

public enum PropertyId {
    SpeechServiceConnection_InitialSilenceTimeoutMs,
    SpeechServiceConnection_EndSilenceTimeoutMs,
    Speech_SegmentationSilenceTimeoutMs,
    SpeechServiceResponse_SynthesisFirstByteLatencyMs,
    SpeechServiceResponse_SynthesisFinishLatencyMs
}
