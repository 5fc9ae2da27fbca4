/*
 * Keeps the items in a private ArrayList copy, so later changes to the list passed in never show.
 * Subclasses only create and fill holders, submitList replaces the whole content, and remove drops
 * one item with a targeted notification.
 */
package app.base

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView adapter over its own copy of a list of items. */
abstract class BaseListAdapter<T, VH : RecyclerView.ViewHolder>(list: List<T>) : RecyclerView.Adapter<VH>() {
    private val items = ArrayList(list)
    /**
     * Set from the parent in each onCreateViewHolder, so reading it before the first holder is
     * created throws.
     */
    lateinit var context: Context

    abstract fun onCreateHolder(context: Context, parent: ViewGroup, viewType: Int): VH

    abstract fun onBindHolder(holder: VH, position: Int, item: T?)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        context = parent.context
        return onCreateHolder(context, parent, viewType)
    }

    /**
     * getOrNull hands the subclass null instead of throwing when position is out of range.
     */
    override fun onBindViewHolder(holder: VH, position: Int) = onBindHolder(holder, position, items.getOrNull(position))

    override fun getItemCount() = items.size

    fun submitList(list: List<T>?) {
        items.clear()
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    fun remove(item: T) {
        // indexOf compares with equals and finds only the first match, so a duplicate item stays
        // in the list.
        val index = items.indexOf(item)
        if (index >= 0) {
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }
}
