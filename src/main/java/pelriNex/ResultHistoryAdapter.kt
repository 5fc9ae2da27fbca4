/*
 * Binds ResultHistoryModel rows into ImageTitleBinding cells, showing a thumbnail, the description
 * and the time. Tapping the delete icon reports the item's index to DeleteListener, and the caller
 * performs any removal. Tapping a row stores the model's code and idList in ModelStore before
 * opening CommonResultActivity. The same items list is passed to BaseListAdapter.
 */
package pelriNex

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import app.binding.ImageTitleBinding
import app.image.bindImageFile
import app.misc.ModelStore
import com.calnedex.app_real.model.ResultHistoryModel
import com.calnedex.sss.activity.CommonResultActivity
import java.io.File

class ResultHistoryAdapter(
    val items: ArrayList<ResultHistoryModel>,
    private val deleteListener: DeleteListener
) : BaseListAdapter<ResultHistoryModel, ResultHistoryAdapter.ResultHistoryHolder>(items) {


    interface DeleteListener {
        fun delete(index: Int)
    }

    /**
     * The context parameter is not used. The view is inflated from parent.context with
     * attachToRoot false, so RecyclerView attaches the view itself.
     */
    override fun onCreateHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ResultHistoryHolder {
        val binding = ImageTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ResultHistoryHolder(binding)
    }

    override fun onBindHolder(holder: ResultHistoryHolder, position: Int, model: ResultHistoryModel?) {
        val binding = holder.binding
        model?.let {
            // The thumbnail is bound only when the file still exists on disk.
            if (File(it.filePath).exists()) {
                binding.image.bindImageFile(File(it.filePath))
            }
            binding.title.text = model.desc
            binding.subtitle.text = model.time

            binding.icon.setOnClickListener {
                // The index is looked up with indexOf when the icon is clicked, not at bind time,
                // so it reflects later changes to the list. indexOf returns the first equal item,
                // or -1 if the model is no longer in the list.
                deleteListener.delete(items.indexOf(model))
            }
            
            binding.root.setOnClickListener {
                // Both ModelStore fields are written before the result screen starts, so that
                // screen can read them.
                ModelStore.funEnterType = model.code
                ModelStore.foodModel = model.idList
                CommonResultActivity.start(model.filePath, model.desc, true)
            }
        }
    }

    class ResultHistoryHolder(val binding: ImageTitleBinding) : RecyclerView.ViewHolder(binding.root)
}
