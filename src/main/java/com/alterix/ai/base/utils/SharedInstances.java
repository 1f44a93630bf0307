package com.alterix.ai.base.utils;

import android.media.MediaPlayer;
import android.widget.Toast;

/**
 * Two app-wide holders: the player that replays the last voice record and the last toast shown.
 */
public final class SharedInstances {

    /** The one player that replays the last voice record; null when none is prepared. */
    public static MediaPlayer voiceRecordPlayer;

    /** The last toast shown, cancelled before the next one is shown. */
    public static Toast lastToast;
}
