package com.alterix.ai.ui.muyu;

import android.text.TextUtils;

import com.alterix.ai.StringRes;
import com.alterix.ai.base.utils.MainThreadUtils;
import com.alterix.ai.data.ServiceProvider;

/**
 * The wood fish's label with its in-memory copies.
 */
public final class WoodFishLabel {

    /** The wood fish's chosen label (SP_KEY_WOOD_FISH_SELECTED_TEXT), once read or set. */
    public static String selected = "";

    /** The user's own label text (SP_KEY_WOOD_FISH_SELECTED_TEXT_USE_DEFINE), once read or set. */
    public static String userDefined = "";

    /** The wood fish's label: the chosen one, or the merit label when none was chosen yet. */
    public static String current() {
        if (TextUtils.isEmpty(selected)) {
            selected = ServiceProvider.getPrefsStore().getString("SP_KEY_WOOD_FISH_SELECTED_TEXT",
                    MainThreadUtils.getContext().getString(StringRes.woodfish_text_merit));
        }
        return selected;
    }
}
