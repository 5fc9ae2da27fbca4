/*
 * Opens the picture selector's image gallery with the app's image engine and reports the chosen
 * files' paths through a callback.
 */
package util

import androidx.fragment.app.FragmentActivity
import app.image.ImageEngineImpl
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/** Picks pictures from the album (one, or up to ten) and hands on their file paths. */
object AlbumPicker {
    private const val MAX_PICTURES = 10

    /**
     * When single is true, the pick is limited to one picture; otherwise up to MAX_PICTURES are
     * allowed.
     */
    fun pick(single: Boolean, activity: FragmentActivity, onResult: (List<String>) -> Unit) {
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(ImageEngineImpl.instance)
            .setSelectionMode(if (single) SelectModeConfig.SINGLE else SelectModeConfig.MULTIPLE)
            .setMaxSelectNum(if (single) 1 else MAX_PICTURES)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // realPath is used when present and path otherwise; an empty result or a
                    // cancel ends without calling onResult, so callers hear nothing in those
                    // cases.
                    if (result.isNotEmpty()) onResult(result.map { it.realPath ?: it.path })
                }

                override fun onCancel() {}
            })
    }
}
