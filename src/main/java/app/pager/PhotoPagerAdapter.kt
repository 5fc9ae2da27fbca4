/*
 * Pages through file paths, loading each picture through bindImageFile into an ImageView that
 * fills the page.
 */
package app.pager

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.image.bindImageFile
import java.io.File

/** Shows the captured pictures, one page each. */
class PhotoPagerAdapter(private val photoPaths: List<String>) : RecyclerView.Adapter<PhotoPagerAdapter.Holder>() {

    class Holder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    /**
     * Each page fills the pager and keeps the whole picture in view. viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(ImageView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        scaleType = ImageView.ScaleType.FIT_CENTER
    })

    override fun onBindViewHolder(holder: Holder, position: Int) = holder.imageView.bindImageFile(File(photoPaths[position]))

    override fun getItemCount() = photoPaths.size
}
