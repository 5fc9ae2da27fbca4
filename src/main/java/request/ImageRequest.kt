/*
 * Wraps a coil ImageRequest behind a fluent builder: each builder call forwards to coil's own
 * builder and returns the same builder, and build() wraps coil's finished request in this class.
 */
package request

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.transform.RoundedCornersTransformation
import transform.RoundedCorners

/** An image request of the app: what to load, into which view and how; built over coil. */
class ImageRequest private constructor(val request: coil.request.ImageRequest) {

    class ImageRequestBuilder(context: Context) {
        private val builder = coil.request.ImageRequest.Builder(context)

        /**
         * data goes to coil as it is, so anything coil can load is accepted, null included.
         */
        fun load(data: Any?) = apply { builder.data(data) }

        fun into(view: ImageView) = apply { builder.target(view) }

        /**
         * Only the radius carries over, and coil rounds all four corners by that same amount.
         */
        fun transform(corners: RoundedCorners) = apply {
            builder.transformations(RoundedCornersTransformation(corners.radius))
        }

        fun size(width: Int, height: Int) = apply { builder.size(width, height) }

        fun placeholder(@DrawableRes res: Int) = apply { builder.placeholder(res) }

        fun build() = ImageRequest(builder.build())
    }
}
