/*
 * Breadcrumb adapter for a storage path. addPath rebuilds the items from a full path: an internal
 * storage root entry, then one entry per folder segment, each holding the path up to that segment.
 * Tapping an entry reports the entry and its position through onItemClick. onBackPressed drops the
 * deepest entry and reports the new deepest path. At the root it reports the root path and returns
 * false instead.
 */
package vn.syvelix.app.features.ui.internal_storage

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.extensions.LayoutContainer

import vn.syvelix.app.R
import vn.syvelix.app.common.domain.StoragePath
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.common.extension.showDrawableStoragePath
import vn.syvelix.app.common.extension.storageExt.isRootPath
import vn.syvelix.app.databinding.ItemStoragePathBinding
import vn.syvelix.app.features.Constants

class StoragePathAdapter(private val items: MutableList<StoragePath> = mutableListOf()) :
    RecyclerView.Adapter<StoragePathAdapter.ViewHolder>() {

    var onItemClick: ((StoragePath, Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A position past the end of the list leaves the holder unbound.
        val item = items.getOrNull(position) ?: return
        holder.bind(item)
        // The listener captures the position at bind time; list changes call notifyDataSetChanged,
        // so rows rebind with current positions.
        holder.itemView.click {
            onItemClick?.invoke(item, position)
        }
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {

        companion object {
            fun create(parent: ViewGroup): ViewHolder {
                val binding = ItemStoragePathBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ViewHolder(binding.root)
            }
        }

        private var binding: ItemStoragePathBinding = ItemStoragePathBinding.bind(containerView)

        fun bind(pathStorage: StoragePath) {
            binding.tvPathName.showDrawableStoragePath(
                pathStorage.showIconNext,
                pathStorage.icon
            )
            // The root entry shows only its icon because its "Internal storage" name is blanked;
            // other names are trimmed.
            binding.tvPathName.text =
                if (pathStorage.name == "Internal storage") "" else pathStorage.name.trim()
        }

    }

    fun addPath(path: String) {
        // A root path resets the trail to a single root entry that keeps its next icon.
        if (path.isRootPath()) {
            items.clear()
            items.add(
                StoragePath(
                    icon = R.drawable.icon_internal_storage,
                    name = "Internal storage",
                    path = path,
                    showIconNext = true
                )
            )
        } else {
            var pathLoop = Constants.INTERNAL_STORAGE_PATH
            // Example: for INTERNAL_STORAGE_PATH + "/Download/zip" the remainder is
            // "/Download/zip", and the segments Download and zip give paths root + "/Download" and
            // root + "/Download/zip". A path without that prefix is split whole.
            val paths = path.removePrefix(pathLoop)
            items.clear()
            items.add(
                0, StoragePath(
                    icon = R.drawable.icon_internal_storage,
                    name = "Internal storage",
                    path = pathLoop,
                    showIconNext = true
                )
            )

            // Empty segments, such as the one left by the leading slash, are skipped.
            val pathList = paths.split("/").filter { it.isNotEmpty() }
            for (i in pathList) {
                pathLoop += "/$i"
                val storagePath = StoragePath(
                    icon = 0,
                    name = i,
                    path = pathLoop,
                    showIconNext = true
                )
                items.add(storagePath)
            }

            val lastItem = items.lastOrNull() ?: return
            // Hiding the next icon on the last entry marks it as the current folder.
            lastItem.showIconNext = false
        }
        notifyDataSetChanged()
    }

    fun onBackPressed(action: (path: String) -> Unit) : Boolean {
        val lastPath = items.lastOrNull()
        // At the root nothing is removed, and false signals that the trail cannot go up any
        // further.
        if (lastPath?.path.isRootPath()) {
            action(Constants.INTERNAL_STORAGE_PATH)
            return false
        } else {
            items.removeLastOrNull()
            // If removing the last entry leaves the list empty, the root path is reported instead.
            val path = items.lastOrNull()?.path ?: Constants.INTERNAL_STORAGE_PATH
            action(path)
            notifyDataSetChanged()
            return true
        }
    }

}
