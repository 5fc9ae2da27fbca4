/*
 * Feeds LanguageItem names to a PowerSpinnerView as plain TextView rows. A tap on a row goes
 * through notifyItemSelected, which updates the selected index, tells the spinner the chosen name,
 * and then calls the listener with the old and new items.
 */
package model

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.skydoves.powerspinner.OnSpinnerItemSelectedListener
import com.skydoves.powerspinner.PowerSpinnerInterface
import com.skydoves.powerspinner.PowerSpinnerView

/** Shows the language items in a PowerSpinnerView and reports the chosen one. */
class LanguageSpinnerAdapter(override val spinnerView: PowerSpinnerView) :
    RecyclerView.Adapter<LanguageSpinnerAdapter.Holder>(), PowerSpinnerInterface<LanguageItem> {

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    private val items = ArrayList<LanguageItem>()
    /**
     * Starts from the index the spinner already has selected.
     */
    override var index: Int = spinnerView.selectedIndex
    override var onSpinnerItemSelectedListener: OnSpinnerItemSelectedListener<LanguageItem>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val textView = TextView(parent.context).apply {
            // These padding values are in pixels, not dp.
            setPadding(24, 16, 24, 16)
            setTextColor(spinnerView.currentTextColor)
        }
        return Holder(textView)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.textView.text = items[position].Name
        // The position is read at tap time. It is -1 (NO_POSITION) when the holder is no longer
        // bound, and notifyItemSelected ignores that.
        holder.textView.setOnClickListener { notifyItemSelected(holder.bindingAdapterPosition) }
    }

    override fun setItems(itemList: List<LanguageItem>) {
        items.clear()
        items.addAll(itemList)
        notifyDataSetChanged()
    }

    override fun notifyItemSelected(index: Int) {
        if (index == -1) return
        val oldIndex = this.index
        this.index = index
        spinnerView.notifyItemSelected(index, items[index].Name)
        // oldIndex may be -1 or outside a replaced list, so its item is read with getOrNull and
        // may be null.
        onSpinnerItemSelectedListener?.onItemSelected(
            oldIndex, items.getOrNull(oldIndex), index, items[index]
        )
    }

    override fun getItemCount() = items.size
}
