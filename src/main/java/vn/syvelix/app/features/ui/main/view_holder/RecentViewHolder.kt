/*
 * Binds one recent-file row from data.zipFile: the checkbox state, a size and date line, and a
 * name and icon. For APK files the name and icon come from the package info, and otherwise from
 * the file itself. Taps on the checkbox and the open button go to the item's callbacks.
 */
package vn.syvelix.app.features.ui.main.view_holder

import android.view.View
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.common.extension.getAPKInfo
import vn.syvelix.app.common.extension.loadAPK
import vn.syvelix.app.common.extension.loadUrlRadius
import vn.syvelix.app.databinding.ItemRecentFileBinding
import vn.syvelix.app.features.ui.base.BaseViewHolder
import vn.syvelix.app.features.ui.main.FileViewType
import vn.syvelix.app.features.ui.main.ViewType

class RecentViewHolder(itemView: View) : BaseViewHolder<FileViewType.RecentType>(itemView) {

    private val binding by lazy { ItemRecentFileBinding.bind(itemView) }

    override fun onBind(data: FileViewType.RecentType, position: Int) {
        super.onBind(data, position)

        val file = data.zipFile
        binding.iconCheckbox.isSelected = file.isSelected
        binding.tvInfo.text = String.format("%s | %s", file.sizeInfo, file.dateInfo)
        if (file.isApkFile) {
            itemView.context.getAPKInfo(file.path).also {
                binding.iconFile.loadAPK(it.drawable)
                // Falls back to the file name when the package info has an empty name.
                binding.tvNameFile.text = it.name.ifEmpty { file.name }
            }
        } else {
            binding.tvNameFile.text = file.name
            binding.iconFile.loadUrlRadius(file)
        }
        binding.iconCheckbox.click {
            // The bound position and ViewType.RECENT.type tell the callback which row and list the
            // tap came from.
            data.onSelectClick.invoke(position, file, ViewType.RECENT.type)
        }
        binding.btnOpenFile.click {
            data.onFileClick.invoke(file, binding.iconFile)
        }
    }
}
