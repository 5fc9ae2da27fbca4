/*
 * Pages through a list of Base64 picture texts, decoding one into a bitmap each time a page is
 * bound. Nothing is cached, so scrolling back to a page decodes it again.
 */
package adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import util.Base64Codec

/** Shows the result pictures (Base64, as the vision service returns them), one page each. */
class ResultImagePagerAdapter(private val results: List<String>) : RecyclerView.Adapter<ResultImagePagerAdapter.Holder>() {

    class Holder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    /**
     * Every page is a plain ImageView that fills the pager and keeps the whole picture in view.
     * viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(ImageView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        scaleType = ImageView.ScaleType.FIT_CENTER
    })

    override fun onBindViewHolder(holder: Holder, position: Int) =
        holder.imageView.setImageBitmap(Base64Codec.base64ToBitmap(results[position]))

    override fun getItemCount() = results.size
}
