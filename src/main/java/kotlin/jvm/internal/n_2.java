package kotlin.jvm.internal;

import android.database.Cursor;
import android.media.MediaPlayer;
import android.widget.Toast;

import androidx.room.util.CursorUtil;

/**
 * Room's column lookup under the name the DAOs use, and two app-wide holders: the player that
 * replays the last voice record and the last toast shown.
 */
public final class n_2 {

    /** The one player that replays the last voice record; null when none is prepared. */
    public static MediaPlayer g_3;

    /** The last toast shown, cancelled before the next one is shown. */
    public static Toast e;

    public static int o(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
