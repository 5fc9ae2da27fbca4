/*
 * Keeps the app's photos in a pictures folder under the external files dir, or under the internal
 * files dir when there is none. saveBitmap writes a bitmap there as a JPEG, loadBitmap reads one
 * back, and saveToGallery copies a finished file into MediaStore. Results go back through
 * callbacks that carry either a path or a fixed message.
 */
package util

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.Utils
import java.io.File
import java.io.FileOutputStream

/** Writes the app's pictures to files and copies them into the gallery. */
object GalleryImageSaver {

    /**
     * mkdirs runs on every call, so the folder is recreated if it has been removed.
     */
    private fun pictureDir(): File =
        File(Utils.getApp().getExternalFilesDir(null) ?: Utils.getApp().filesDir, "pictures").apply { mkdirs() }

    /** A new file path for a photo. */
    fun createImagePath(): String = File(pictureDir(), "IMG_${System.nanoTime()}.jpg").absolutePath

    /** The picture of the file; with fitScreen, sampled down to about the screen's size. */
    fun loadBitmap(context: Context, imagePath: String, fitScreen: Boolean): Bitmap? {
        val options = BitmapFactory.Options()
        if (fitScreen) {
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(imagePath, options)
            // Kept at 1 or more, because with a screen of 0 the condition below would always hold
            // and the loop would not end.
            val screen = maxOf(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight(), 1)
            var sample = 1
            // Sampling stops before the longest side would drop below the screen's. With a 2400 px
            // screen, an 8000 px picture gets sample 2 (4000 px), since 8000/4 = 2000 would be too
            // small. An unreadable file (-1) keeps sample 1.
            while (maxOf(options.outWidth, options.outHeight) / (sample * 2) >= screen) sample *= 2
            // This flag must be cleared, or the second decode would again return only the bounds.
            options.inJustDecodeBounds = false
            options.inSampleSize = sample
        }
        return BitmapFactory.decodeFile(imagePath, options)
    }

    /** Writes the picture as a JPEG file and hands on its path, or the reason it failed. */
    fun saveBitmap(bitmap: Bitmap, onSuccess: (String) -> Unit, onFail: (String) -> Unit) {
        val path = createImagePath()
        try {
            // Saves as JPEG at quality 95; use closes the stream even when compress throws.
            FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
            onSuccess(path)
        } catch (e: Exception) {
            onFail("保存失败")
        }
    }

    /** Copies the picture file into the gallery and reports the outcome as a message. */
    fun saveToGallery(activity: Activity, filePath: String, onResult: (String) -> Unit) {
        try {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, File(filePath).name)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            }
            val resolver = activity.contentResolver
            // A null row from insert ends the call early with the failure message.
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?: return onResult("保存失败")
            // Streams the file's bytes into the new gallery entry.
            resolver.openOutputStream(uri)?.use { out -> File(filePath).inputStream().use { it.copyTo(out) } }
            onResult("已保存到相册")
        } catch (e: Exception) {
            onResult("保存失败")
        }
    }
}
