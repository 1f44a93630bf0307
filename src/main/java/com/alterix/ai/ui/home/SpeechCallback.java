/*
 * Routes text-to-speech events to one of three owners picked by kind. Kind 0 casts owner to
 * HomeFragment, kind 1 to TextToVoiceSpeaker, and any other value to TingJingWenActivityAiBuddha,
 * so kind and owner's type must agree or the cast throws ClassCastException. For the two
 * view-model owners, onDone raises isSpeaking and onComplete or onError clears it through
 * postValue, which may be called off the main thread. For kind 1, onComplete also moves speakIndex
 * along the session text. For the activity, onComplete and onError clear isPlaying and run a
 * TingJingWenDelayedTask on the UI thread; the remaining callbacks only log.
 */
package com.alterix.ai.ui.home;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import com.alterix.ai.base.activity.BaseViewModel;
import com.alterix.ai.ui.home.chat.manager.ChatHistoryManager;
import com.alterix.ai.ui.home.chat.voice.TextToVoiceSpeaker;
import com.alterix.ai.ui.home.viewmodel.HomeChatViewModel;
import com.alterix.ai.ui.jingwen.TingJingWenActivityAiBuddha;
import com.alterix.ai.ui.jingwen.TingJingWenDelayedTask;

import kotlin.text.Regex;
import listener.SpeechListener;
import app.tts.TtsManager;
import com.alterix.ai.base.utils.StringUtils;

public final class SpeechCallback implements SpeechListener {
    /**
     * Must match owner's runtime type, since every callback casts owner by it: 0 is HomeFragment,
     * 1 is TextToVoiceSpeaker, and anything else is TingJingWenActivityAiBuddha.
     */
    public final int kind;
    public final Object owner;

    public SpeechCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // speech.SpeechListener
    public final void onStart(String utteranceId) {
        // Only kind 1 reacts to onStart, and only by logging; the other kinds ignore it.
        switch (this.kind) {
            case 1:
                Log.i(((TextToVoiceSpeaker) this.owner).logTag, "onStartSpeechSynthesis");
                return;
            default:
                return;
        }
    }

    @Override // speech.SpeechListener
    public final void onDone(String utteranceId) {
        switch (this.kind) {
            case 0:
                HomeFragment fragment = (HomeFragment) this.owner;
                Log.i("logTextToSpeech" + fragment.TAG, "onStart");
                HomeChatViewModel homeChatViewModel = fragment.mViewModel;
                if (homeChatViewModel != null) {
                    homeChatViewModel.isSpeaking.postValue(Boolean.TRUE);
                    return;
                }
                // A null mViewModel means the Kotlin lateinit property was read before it was set,
                // which throws UninitializedPropertyAccessException instead of returning.
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            case 1:
                TextToVoiceSpeaker speaker = (TextToVoiceSpeaker) this.owner;
                Log.i(speaker.logTag, "onStart utteranceId " + utteranceId);
                BaseViewModel baseViewModel = speaker.viewModel;
                // A speaker whose view model is not a HomeChatViewModel gets no state updates; the
                // same check recurs in onComplete and onError.
                HomeChatViewModel homeChatViewModel2 = baseViewModel instanceof HomeChatViewModel ? (HomeChatViewModel) baseViewModel : null;
                if (homeChatViewModel2 == null) {
                    return;
                }
                Integer value = (Integer) homeChatViewModel2.pageState.getValue();
                // isSpeaking is posted only while pageState holds 0; an unset or other value
                // leaves it as it was.
                if (value != null && value.intValue() == 0) {
                    MutableLiveData mutableLiveData = ((HomeChatViewModel) baseViewModel).isSpeaking;
                    if (mutableLiveData != null) {
                        mutableLiveData.postValue(Boolean.TRUE);
                    }
                    return;
                }
                return;
            default:
                TingJingWenActivityAiBuddha activity = (TingJingWenActivityAiBuddha) this.owner;
                // The activity owner only logs here; isPlaying changes only in onComplete and
                // onError.
                Log.i("logTextToSpeech" + activity.tag, "onStart");
                return;
        }
    }

    @Override // speech.SpeechListener
    public final void onInit(int status, String message) {
        // Every kind only logs; status and message are ignored.
        switch (this.kind) {
            case 0:
                HomeFragment fragment = (HomeFragment) this.owner;
                Log.i("logTextToSpeech" + fragment.TAG, "onInit");
                return;
            case 1:
                TextToVoiceSpeaker speaker = (TextToVoiceSpeaker) this.owner;
                Log.i(speaker.logTag, "onInit");
                return;
            default:
                TingJingWenActivityAiBuddha activity = (TingJingWenActivityAiBuddha) this.owner;
                Log.i("logTextToSpeech" + activity.tag, "onInit");
                return;
        }
    }

    @Override // speech.SpeechListener
    public final void onFileSaved(String filePath) {
        switch (this.kind) {
            case 0:
                HomeFragment fragment = (HomeFragment) this.owner;
                // String.concat throws NullPointerException for a null filePath, whatever the
                // kind.
                Log.i(StringUtils.concat("logTextToSpeech", fragment.TAG), "onSaveFile  filePath:".concat(filePath));
                return;
            case 1:
                TextToVoiceSpeaker speaker = (TextToVoiceSpeaker) this.owner;
                Log.i(speaker.logTag, "onSaveFile  filePath:".concat(filePath));
                return;
            default:
                TingJingWenActivityAiBuddha activity = (TingJingWenActivityAiBuddha) this.owner;
                Log.i(StringUtils.concat("logTextToSpeech", activity.tag), "onSaveFile  filePath:".concat(filePath));
                return;
        }
    }

    @Override // speech.SpeechListener
    public final void onComplete(String utteranceId, String synString) {
        switch (this.kind) {
            case 0:
                HomeFragment fragment = (HomeFragment) this.owner;
                Log.i("logTextToSpeech" + fragment.TAG, "onDone");
                HomeChatViewModel homeChatViewModel = fragment.mViewModel;
                if (homeChatViewModel != null) {
                    homeChatViewModel.isSpeaking.postValue(Boolean.FALSE);
                    // Kind 0 removes this listener from TtsManager on completion, as onError does
                    // on failure.
                    TtsManager.removeListener(this);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            case 1:
                TextToVoiceSpeaker speaker = (TextToVoiceSpeaker) this.owner;
                Log.i(speaker.logTag, "onDone utteranceId  " + utteranceId + " " + speaker.isSpeaking + " queueSize:" + speaker.queue.size() + ", synString:" + synString);
                // Callbacks that arrive after the speaker was paused are ignored; the last
                // utterance of an answer ends after its stream, so isSpeaking is no gate here.
                if (!speaker.isPaused) {
                    BaseViewModel baseViewModel = speaker.viewModel;
                    HomeChatViewModel homeChatViewModel2 = baseViewModel instanceof HomeChatViewModel ? (HomeChatViewModel) baseViewModel : null;
                    if (homeChatViewModel2 == null) {
                        return;
                    }
                    Integer value = (Integer) homeChatViewModel2.pageState.getValue();
                    // speakIndex and isSpeaking change only when pageState is 0, synString is
                    // non-null and non-empty, and ChatHistoryManager.sessionCode is non-empty.
                    if (value != null && value.intValue() == 0 && synString != null) {
                        String sessionCode = ChatHistoryManager.sessionCode;
                        if (!(sessionCode == null || sessionCode.length() == 0)) {
                            if (!(synString.length() == 0)) {
                                int length = synString.length();
                                String spokenText = ChatHistoryManager.sessionCode;
                                // Whitespace is stripped from the session text only, and
                                // lastIndexOf takes the last match. A synString that contains
                                // whitespace is therefore never found, which gives lastIndex -1
                                // and a speakIndex of length - 1.
                                String text = new Regex("\\s").replace(spokenText, "");
                                int lastIndex = text.lastIndexOf(synString);
                                HomeChatViewModel homeChatViewModel3 = (HomeChatViewModel) baseViewModel;
                                if (homeChatViewModel3 != null) {
                                    MutableLiveData mutableLiveData = homeChatViewModel3.speakIndex;
                                    if (mutableLiveData != null) {
                                        // speakIndex receives an Integer offset here, lastIndex
                                        // plus the length of synString, not a message text.
                                        mutableLiveData.postValue(Integer.valueOf(lastIndex + length));
                                    }
                                }
                                // Logs the match size and offset next to the session length before
                                // and after whitespace removal, which shows how far stripping
                                // shifted the offsets.
                                int sessionLength = ChatHistoryManager.sessionCode.length();
                                int textLength = text.length();
                                String message = StringUtils.startBuilder("matchSize  ", length, " lastIndex：", lastIndex,
                                        "  monky:").append(sessionLength).append("  ").append(textLength).toString();
                                Log.i(speaker.logTag, message);
                                // Only a match that ends exactly at the end of the stripped text
                                // clears isSpeaking. For example, sessionCode "ab cd ef" becomes
                                // "abcdef" (6). synString "ef" gives lastIndex 4 and speakIndex 6,
                                // which equals 6, so isSpeaking becomes false. "cd" gives 2 + 2 =
                                // 4, so it stays true.
                                if (text.length() == lastIndex + length) {
                                    HomeChatViewModel homeChatViewModel4 = (HomeChatViewModel) baseViewModel;
                                    if (homeChatViewModel4 != null) {
                                        MutableLiveData mutableLiveData2 = homeChatViewModel4.isSpeaking;
                                        if (mutableLiveData2 != null) {
                                            mutableLiveData2.postValue(Boolean.FALSE);
                                            return;
                                        }
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                TingJingWenActivityAiBuddha activity = (TingJingWenActivityAiBuddha) this.owner;
                Log.i("logTextToSpeech" + activity.tag, "onDone");
                // isPlaying is cleared even when the activity is finishing or destroyed; only the
                // follow-up task is skipped then.
                activity.isPlaying = false;
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    // runOnUiThread runs the task at once when already on the UI thread and posts
                    // it otherwise; completion uses task kind 0 and onError uses kind 1.
                    activity.runOnUiThread(new TingJingWenDelayedTask(activity, 0));
                    return;
                }
                return;
        }
    }

    @Override // speech.SpeechListener
    public final void onError(String utteranceId, Integer errorCode, String errorMessage) {
        switch (this.kind) {
            case 0:
                HomeFragment fragment = (HomeFragment) this.owner;
                HomeChatViewModel homeChatViewModel = fragment.mViewModel;
                if (homeChatViewModel != null) {
                    // Kind 0 clears isSpeaking on failure just as on completion, but without a log
                    // line.
                    homeChatViewModel.isSpeaking.postValue(Boolean.FALSE);
                    TtsManager.removeListener(this);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            case 1:
                TextToVoiceSpeaker speaker = (TextToVoiceSpeaker) this.owner;
                // Unlike onComplete, kind 1 does not check isPaused here, so an error after a
                // pause still clears isSpeaking when pageState is 0.
                Log.i(speaker.logTag, "onError " + errorCode + "  " + errorMessage);
                BaseViewModel baseViewModel = speaker.viewModel;
                HomeChatViewModel homeChatViewModel2 = baseViewModel instanceof HomeChatViewModel ? (HomeChatViewModel) baseViewModel : null;
                if (homeChatViewModel2 == null) {
                    return;
                }
                Integer value = (Integer) homeChatViewModel2.pageState.getValue();
                if (value != null && value.intValue() == 0) {
                    MutableLiveData mutableLiveData = ((HomeChatViewModel) baseViewModel).isSpeaking;
                    if (mutableLiveData != null) {
                        mutableLiveData.postValue(Boolean.FALSE);
                    }
                    return;
                }
                return;
            default:
                TingJingWenActivityAiBuddha activity = (TingJingWenActivityAiBuddha) this.owner;
                activity.isPlaying = false;
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.runOnUiThread(new TingJingWenDelayedTask(activity, 1));
                    return;
                }
                return;
        }
    }
}
