/*
 * Implements the picture library's ImageEngine by turning each load call into an ImageRequest,
 * which it submits to ImageLoaders for the same context. Every load method first checks the
 * context with ActivityCompatHelper and returns early if the check fails. Album covers and grid
 * cells get fixed square sizes, center-crop scaling and a logo placeholder. Plain loads leave the
 * view's scale type alone. The single shared instance is reached through the companion object.
 */
package app.image

import android.content.Context
import android.widget.ImageView
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.calnedex.common.R
import loader.ImageLoaders
import request.ImageRequest
import transform.RoundedCorners

class ImageEngineImpl private constructor() : ImageEngine {

    /**
     * Album covers are requested at 180x180 with an 8f RoundedCorners transform, which is smaller
     * than the 270x270 used for grid cells.
     */
    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)){
            return
        }
        // The scale type is set before the request is submitted, so the square result is cropped
        // to fill the view rather than fitted inside it.
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        val builder = ImageRequest.ImageRequestBuilder(context)
            .load(url)
            .transform(RoundedCorners(8f))
            .size(180, 180)
            .placeholder(R.mipmap.ic_logo)
            .into(imageView)
            .build()
        ImageLoaders.get(context).load(builder)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)){
            return
        }
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        val builder = ImageRequest.ImageRequestBuilder(context)
            .load(url)
            .size(270, 270)
            .placeholder(R.mipmap.ic_logo)
            .into(imageView)
            .build()
        ImageLoaders.get(context).load(builder)
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)){
            return
        }
        val builder = ImageRequest.ImageRequestBuilder(context)
            .load(url)
            .into(imageView)
            .build()
        ImageLoaders.get(context).load(builder)
    }

    /**
     * This nullable variant applies a size only when both dimensions are positive: for example,
     * 0x300 leaves the size unset, while 300x300 requests 300x300.
     */
    override fun loadImage(context: Context?, view: ImageView?, url: String?, width: Int, height: Int) {
        if (!ActivityCompatHelper.assertValidRequest(context)){
            return
        }
        context?.let {

            val builder = ImageRequest.ImageRequestBuilder(it)
            if (width > 0 && height > 0) {
                builder.size(width, height)
            }
            // When the view is null, the url is not passed to the builder either, so the submitted
            // request carries only the context and any size.
            if (view != null) {
                builder.load(url).into(view)
            }
            ImageLoaders.get(context).load(builder.build())
        }
    }

    override fun pauseRequests(context: Context?) {

    }

    override fun resumeRequests(context: Context?) {

    }

    companion object {
        /**
         * The instance is created on first access under a lock, so concurrent first callers share
         * one object, and the private constructor makes this the only way to get it.
         */
        val instance: ImageEngineImpl by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ImageEngineImpl() }
    }
}
