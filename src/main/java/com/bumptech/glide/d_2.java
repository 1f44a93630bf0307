package com.bumptech.glide;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import com.alterix.ai.StringRes;
import com.alterix.ai.base.utils.Intents;
import com.alterix.ai.base.utils.MainThreadUtils;
import com.alterix.ai.base.utils.SystemShareInfo;
import com.alterix.ai.data.ServiceProvider;

import app.tts.TtsManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The list diff, the system share sheet, speaking through the TTS manager, and the wood fish's
 * label with its in-memory copies.
 */
public final class d_2 {

    /** The wood fish's chosen label (SP_KEY_WOOD_FISH_SELECTED_TEXT), once read or set. */
    public static String b_3 = "";

    /** The user's own label text (SP_KEY_WOOD_FISH_SELECTED_TEXT_USE_DEFINE), once read or set. */
    public static String c = "";

    public static DiffUtil.DiffResult b(DiffUtil.Callback callback) {
        return DiffUtil.calculateDiff(callback);
    }

    /** The app's Intents.openSystemShare. */
    public static void v(Context context, SystemShareInfo info, Function1<? super Boolean, Unit> onResult) {
        Intents.openSystemShare(context, info, onResult);
    }

    /** Speaks the text in the default language. */
    public static void y(TtsManager ttsManager, String text, boolean needSaveFile, boolean canReadFromFile, int defaults) {
        ttsManager.startSpeaking(text, needSaveFile, canReadFromFile, null);
    }

    /** The wood fish's label: the chosen one, or the merit label when none was chosen yet. */
    public static String s() {
        if (TextUtils.isEmpty(b_3)) {
            b_3 = ServiceProvider.getPrefsStore().getString("SP_KEY_WOOD_FISH_SELECTED_TEXT",
                    MainThreadUtils.getContext().getString(StringRes.woodfish_text_merit));
        }
        return b_3;
    }
}
