/*
 * Converts between files, Base64 text and bitmaps, and turns every failure into a null result.
 */
package util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.File

/** Base64 of pictures: files are sent to the vision service so, and result images come back so. */
object Base64Codec {
    /** The file's bytes in Base64, or null when it cannot be read. */
    fun encode(filePath: String): String? = try {
        // NO_WRAP keeps the whole text on one line, with no line breaks.
        Base64.encodeToString(File(filePath).readBytes(), Base64.NO_WRAP)
    } catch (e: Exception) {
        null
    }

    /** The picture in a Base64 text (a "data:" prefix allowed), or null when it is none. */
    fun base64ToBitmap(data: String?): Bitmap? = try {
        // Text without "base64," is decoded whole. A null input throws inside the try and so also
        // yields null, as does data that is not an image.
        val bytes = Base64.decode(data!!.substringAfter("base64,"), Base64.DEFAULT)
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    } catch (e: Exception) {
        null
    }
}
