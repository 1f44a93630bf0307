package com.google.common.reflect;

import android.content.Context;
import android.media.SoundPool;
import android.view.View;

import com.alterix.ai.RawRes;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's three-view bindings, and the wood fish's sound player.
 * As a binding: d is the layout's root, f and g the two children the code needs. Built with kind
 * 8 for the banner guides (RelativeLayout, Banner, DrawableIndicator), 9 for home (FrameLayout,
 * fl_surfaceview, homeFragmentContainer), 10 for the lection page (LinearLayout, back arrow, go
 * next), 11 for the chat input bar (RelativeLayout, et_input_text, iv_send).
 * As the sound player (one shared instance, o): f is the SoundPool and g maps 1 to the knock
 * sound's id.
 */
public final class v_2 {

    /** The shared sound player, made by the first wood fish screen. */
    public static v_2 o;

    public final Object d;
    public final Object f;
    public final Object g;

    public v_2(View root, View first, View second, int kind) {
        this.d = root;
        this.f = first;
        this.g = second;
    }

    public v_2(Context context) {
        SoundPool soundPool = new SoundPool.Builder().setMaxStreams(5).build();
        Map<Integer, Integer> sounds = new HashMap<>();
        sounds.put(1, soundPool.load(context, RawRes.click, 1));
        this.d = null;
        this.f = soundPool;
        this.g = sounds;
    }
}
