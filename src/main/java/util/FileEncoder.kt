/*
 * Checks a picture against a byte bound and a side bound, then shrinks it in one of two ways: by
 * scaling an already decoded bitmap, or by sampling straight from the file. Both ways aim for a
 * longest side near 2048, which is half of MAX_SIDE.
 */
package util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

/**
 * Prepares pictures for the vision service, which takes at most 4 MB and 4096 px a side, and
 * holds the result list: what a generating screen adds, its result screen shows and saves.
 */
object FileEncoder {
    /**
     * 3 × 1024 × 1024 = 3,145,728 bytes.
     */
    private const val MAX_BYTES = 3L * 1024 * 1024
    private const val MAX_SIDE = 4096

    val resultPhotoFileArray = ArrayList<String>()

    /** True when the picture is too large for the service as it is. */
    fun needCompress(imagePath: String): Boolean {
        val file = File(imagePath)
        if (file.length() > MAX_BYTES) return true
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(imagePath, options)
        // A missing or unreadable file reports -1 for both sides, so here only its byte size can
        // mark it, and a missing file has length 0.
        return maxOf(options.outWidth, options.outHeight) > MAX_SIDE
    }

    /** The picture scaled down to fit the service's limits. */
    fun compressBitmap(bitmap: Bitmap): Bitmap {
        val side = maxOf(bitmap.width, bitmap.height)
        if (side <= MAX_SIDE / 2) return bitmap
        // 5000×3000 is scaled by 2048/5000 = 0.4096 to 2048×1228; pictures already at 2048 or less
        // come back as the same object.
        val scale = (MAX_SIDE / 2).toFloat() / side
        return Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
    }

    /** The picture of the file, sampled down to fit the service's limits; null if unreadable. */
    fun compressImage(imagePath: String): Bitmap? {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(imagePath, options)
        var sample = 1
        // inSampleSize doubles until the longest side fits 2048: a 6000 px side goes to 2, then 4,
        // for about 1500 px. An unreadable file keeps sample 1, and the final decode returns null.
        while (maxOf(options.outWidth, options.outHeight) / sample > MAX_SIDE / 2) sample *= 2
        return BitmapFactory.decodeFile(imagePath, BitmapFactory.Options().apply { inSampleSize = sample })
    }
}
