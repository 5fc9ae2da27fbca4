/*
 * Each get wraps Coil's shared ImageLoader for the context. load enqueues the request's underlying
 * coil request, which runs asynchronously and returns nothing here.
 */
package loader

import android.content.Context
import coil.Coil
import coil.ImageLoader
import request.ImageRequest

/** The app's image loading, over coil's shared ImageLoader. */
class ImageLoaders private constructor(private val imageLoader: ImageLoader) {

    fun load(request: ImageRequest) {
        imageLoader.enqueue(request.request)
    }

    companion object {
        fun get(context: Context) = ImageLoaders(Coil.imageLoader(context))
    }
}
