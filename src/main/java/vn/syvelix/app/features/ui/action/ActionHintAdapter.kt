/*
 * Shows a list of hint actions in a RecyclerView and reports taps through onItemClick. The adapter
 * owns the list and changes the items' isSelected flags in place. addItems replaces the contents,
 * updateItem toggles one item and clears the rest, and clearAllState clears every flag. Each
 * change redraws the whole list with notifyDataSetChanged, and getCurrentHintName reads back the
 * name of the first selected item.
 */
package vn.syvelix.app.features.ui.action

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.extensions.LayoutContainer

import vn.syvelix.app.common.domain.ItemHintAction
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.databinding.ItemHintActionBinding

class ActionHintAdapter(private val items: MutableList<ItemHintAction> = mutableListOf()) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onItemClick: ((position: Int, data: ItemHintAction) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun addItems(list: List<ItemHintAction>) {
        this.items.clear()
        this.items.addAll(list)
        this.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearAllState() {
        items.forEach { it.isSelected = false }
        this.notifyDataSetChanged()
    }

    /**
     * Returns an empty string when nothing is selected.
     */
    fun getCurrentHintName(): String = items.firstOrNull { it.isSelected }?.name ?: ""

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HintViewHolder) {
            val hintExtract = items[position]
            holder.bind(hintExtract)
            // The listener is set again on every bind and captures that bind's position and item.
            // The callback is looked up at tap time, so onItemClick can be assigned after binding.
            holder.itemView.click { onItemClick?.invoke(position, hintExtract) }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = HintViewHolder.create(parent)

    @SuppressLint("NotifyDataSetChanged")
    fun updateItem(item: ItemHintAction) {
        val isSelected = item.isSelected
        items.forEach { it.isSelected = false }
        // The flag is read before clearing, so tapping a selected item deselects it and tapping
        // another selects only that one. The item must be one of the list's own objects for the
        // change to show.
        item.isSelected = !isSelected
        this.notifyDataSetChanged()
    }

    private class HintViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {
        private val binding: ItemHintActionBinding = ItemHintActionBinding.bind(containerView)

        fun bind(item: ItemHintAction) {
            binding.tvHintExtractName.text = item.name
            binding.root.isSelected = item.isSelected
            binding.tvHintExtractName.isSelected = item.isSelected
        }

        companion object {
            fun create(parent: ViewGroup): HintViewHolder {
                val binding = ItemHintActionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return HintViewHolder(binding.root)
            }
        }
    }
}
