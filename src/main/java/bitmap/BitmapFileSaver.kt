package bitmap

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Saves the share pictures.
 */
object BitmapFileSaver {
    /** Writes bitmap as a PNG at path; the file, or null for no bitmap or a failed write. */
    fun saveBitmap(bitmap: Bitmap?, path: String): File? {
        if (bitmap == null) {
            return null
        }
        val file = File(path)
        return try {
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            file
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
}
