package app.media;

import android.database.Cursor;
import android.media.MediaPlayer;
import android.widget.Toast;

import androidx.room.util.CursorUtil;

/**
 * Room's column lookup under the name the DAOs use, and two app-wide holders: the player that
 * replays the last voice record and the last toast shown. (Its callers name it
 * kotlin.jvm.internal.n_2; it lives here because Robolectric loads every kotlin.* class outside
 * its sandbox, where these Android types are not the app's.)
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
