package com.alterix.ai.ui.muyu;

import android.content.Context;
import android.media.SoundPool;

import com.alterix.ai.RawRes;

import java.util.HashMap;
import java.util.Map;

/**
 * The wood fish's sound player (one shared instance): the SoundPool and the map from 1 to the
 * knock sound's id.
 */
public final class WoodFishSoundPlayer {

    /** The shared sound player, made by the first wood fish screen. */
    public static WoodFishSoundPlayer instance;

    public final SoundPool soundPool;
    public final Map<Integer, Integer> soundIds;

    public WoodFishSoundPlayer(Context context) {
        SoundPool soundPool = new SoundPool.Builder().setMaxStreams(5).build();
        Map<Integer, Integer> sounds = new HashMap<>();
        sounds.put(1, soundPool.load(context, RawRes.click, 1));
        this.soundPool = soundPool;
        this.soundIds = sounds;
    }
}
