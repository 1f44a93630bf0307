/*
 * Runs one recording UI step on the main thread, chosen by the action code. Codes 0 and 2 call
 * switchBottomView(false), code 1 calls switchBottomView(true), and any other code passes an empty
 * string to resultCallback.
 */
package com.alterix.ai.ui.home.chat.voice;

public final class VoiceRecordRunnable implements Runnable {


    public final int action;
    public final VoiceRecordInput recordInput;

    public VoiceRecordRunnable(VoiceRecordInput voiceRecordInput, int action) {
        this.action = action;
        this.recordInput = voiceRecordInput;
    }

    @Override
    public final void run() {
        VoiceRecordInput voiceRecordInput = this.recordInput;
        switch (action) {
            case 0:
                voiceRecordInput.switchBottomView(false);
                return;
            case 1:
                voiceRecordInput.switchBottomView(true);
                return;
            case 2:
                voiceRecordInput.switchBottomView(false);
                return;
            default:
                // VoiceRecordCallback posts 3 on errors, so an error reaches resultCallback as
                // empty text.
                voiceRecordInput.resultCallback.invoke("");
                return;
        }
    }
}
