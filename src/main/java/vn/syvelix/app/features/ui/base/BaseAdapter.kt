/*
 * Base RecyclerView adapter that keeps its own item list and turns each item's viewType.type into
 * a layout and holder through toViewType. Holders are inflated, created by the view type's
 * factory, and registered as observers of the parent's view-tree lifecycle. Binding passes the
 * item and its position to the holder, and recycling calls the holder's onRecycled.
 */
package vn.syvelix.app.features.ui.base

import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import vn.syvelix.app.common.data.helper.AppPreference

abstract class BaseAdapter<T : Item> : RecyclerView.Adapter<BaseViewHolder<*>>(), KoinComponent {

    val appPreference: AppPreference by inject()



    /**
     * Changing this list directly skips the notify calls and leaves the RecyclerView out of sync.
     */
    internal val items: MutableList<T> = mutableListOf()

    /**
     * Must map every type value produced by getItemViewType back to its BaseViewType.
     */
    abstract fun toViewType(viewType: Int): BaseViewType

    final override fun getItemViewType(position: Int): Int {
        return items[position].viewType.type
    }

    fun getItemViewTypeOrNull(position: Int): Int? {
        return items.getOrNull(position)?.viewType?.type
    }

    fun getItem(position: Int): T {
        return items[position]
    }

    fun getItemOrNull(position: Int): T? {
        return items.getOrNull(position)
    }

    /**
     * Returns the live list, not a copy, so later adds and clears show through.
     */
    fun getItems(): List<T> {
        return items
    }

    fun clearItems() {
        // The size is read before clearing so the removal covers every old row; an empty list
        // notifies a zero-length range.
        val end = items.size
        items.clear()
        notifyItemRangeRemoved(0, end)
    }

    fun addItems(list: List<T>) {
        // With 3 existing items and 2 new ones, this notifies an insert at 3 with count 2.
        val start = itemCount
        this.items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun addAllItems(list: List<T>) {
        this.items.addAll(list)
        // Appends like addItems but rebinds every row.
        notifyDataSetChanged()
    }

    final override fun getItemCount(): Int = items.size

    final override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        holder.bind(items[position], position)
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val baseViewType = toViewType(viewType)
        val view = parent.inflate(baseViewType.layoutRes)
        val viewHolder = baseViewType.viewHolderFactory(view)
        // Ties the holder to the owning lifecycle so it can release resources on destroy
        parent.findViewTreeLifecycleOwner()?.lifecycle?.addObserver(viewHolder)
        return viewHolder
    }

    override fun onViewRecycled(holder: BaseViewHolder<*>) {
        super.onViewRecycled(holder)
        holder.onRecycled()
    }



}
