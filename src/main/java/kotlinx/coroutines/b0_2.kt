package kotlinx.coroutines

import android.database.Cursor
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.room.RoomDatabase
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteQuery
import com.alterix.ai.StringRes
import com.alterix.ai.base.utils.MainThreadUtils
import com.alterix.ai.data.network.stream.StreamingTrack

/**
 * Room's query, the fragment's NavController, and the text a finished chat stream leaves.
 */
object b0_2 {

    @JvmStatic
    fun x(database: RoomDatabase, statement: SupportSQLiteQuery): Cursor = query(database, statement, false, null)

    @JvmStatic
    fun i(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    /**
     * The whole answer when the stream ended well (errorCode 200); otherwise the error the server
     * gave, or the network error tip when it gave none.
     */
    @JvmStatic
    fun c(track: StreamingTrack): String {
        if (track.errorCode == 200) {
            return track.fullText ?: ""
        }
        val message: String? = track.errorMessage
        return if (message.isNullOrEmpty()) MainThreadUtils.getContext().getString(StringRes.network_error_chat_tip) else message
    }
}
