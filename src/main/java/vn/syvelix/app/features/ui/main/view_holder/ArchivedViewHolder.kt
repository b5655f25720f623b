/*
 * Fills a reused mixed-file row for an archived entry from data.zipFile with a new badge, checkbox
 * state, a size | date line, a rounded image loaded from the entry, and its name. Checkbox taps
 * send the position, the entry and the archived type code to onSelectClick. Open taps send the
 * entry and icon view to onFileClick.
 */
package vn.syvelix.app.features.ui.main.view_holder

import android.view.View
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.common.extension.loadUrlRadius
import vn.syvelix.app.databinding.ItemMixFileBinding
import vn.syvelix.app.features.ui.base.BaseViewHolder
import vn.syvelix.app.features.ui.main.FileViewType
import vn.syvelix.app.features.ui.main.ViewType

class ArchivedViewHolder(itemView: View) : BaseViewHolder<FileViewType.ArchivedType>(itemView) {
    private val binding by lazy { ItemMixFileBinding.bind(itemView) }

    override fun onBind(data: FileViewType.ArchivedType, position: Int) {
        super.onBind(data, position)
        data.zipFile.apply {
            // Set in both directions so that a recycled row never keeps the previous item's badge.
            binding.newIcon.visibility = if (data.new) View.VISIBLE else View.GONE
            binding.iconCheckbox.setSelected(this.isSelected)
            binding.tvInfo.text = String.format("%s | %s", sizeInfo, dateInfo)
            binding.iconFile.loadUrlRadius(this)
            binding.tvNameFile.text = this.name
            binding.iconCheckbox.click { data.onSelectClick.invoke(position, this, ViewType.ARCHIVED.type) }
            binding.btnOpenFile.click { data.onFileClick.invoke(this, binding.iconFile) }
        }
    }
}
