/*
 * Binds the loadImgUrl layout attribute to an ImageView, so that each bind builds a request that
 * loads the given File into this view.
 */
package app.image

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import java.io.File
import loader.ImageLoaders
import request.ImageRequest

@BindingAdapter(value = ["loadImgUrl"],  requireAll = false)
fun ImageView.bindImageFile(file: File){
    ImageLoaders.get(context).load(
        ImageRequest.ImageRequestBuilder(context)
            .load(file).into(this).build()
    )
}
