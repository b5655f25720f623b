/*
 * Fills one file-list row from a StorageFileType: a new-marker, the selection state, an info line,
 * and a name and icon. Checkbox and open taps go back through callbacks carried in the data.
 */
package vn.syvelix.app.features.ui.main.view_holder

import android.annotation.SuppressLint
import android.view.View
import androidx.core.view.isVisible
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.common.extension.getAPKInfo
import vn.syvelix.app.common.extension.loadAPK
import vn.syvelix.app.common.extension.loadUrlRadius
import vn.syvelix.app.databinding.ItemMixFileBinding
import vn.syvelix.app.features.ui.base.BaseViewHolder
import vn.syvelix.app.features.ui.main.FileViewType
import vn.syvelix.app.features.ui.main.ViewType

class StorageViewHolder(itemView: View) : BaseViewHolder<FileViewType.StorageFileType>(itemView) {
    private val binding by lazy { ItemMixFileBinding.bind(itemView) }

    @SuppressLint("SetTextI18n")
    override fun onBind(data: FileViewType.StorageFileType, position: Int) {
        super.onBind(data, position)
        val zipFile = data.zipFile
        binding.newIcon.isVisible = data.new
        binding.iconCheckbox.isSelected = zipFile.isSelected

        // Directories show their item count and plain files their size, so the info line reads
        // "countInFile | dateInfo" or "sizeInfo | dateInfo".
        val fileInfo = if (zipFile.isDirectory) zipFile.countInFile else zipFile.sizeInfo
        binding.tvInfo.text = String.format("%s | %s", fileInfo, zipFile.dateInfo)
        // APK files take their label and icon from the package found at zipFile.path rather than
        // from the file name. This lookup runs on every bind.
        if (zipFile.isApkFile) {
            val apkInfo = itemView.context.getAPKInfo(zipFile.path)
            binding.iconFile.loadAPK(apkInfo.drawable)
            binding.tvNameFile.text = apkInfo.name
        } else {
            binding.tvNameFile.text = zipFile.name
            binding.iconFile.loadUrlRadius(zipFile)
        }

        // The position passed back is the one captured at this bind, so the handler sees the index
        // from the last bind.
        binding.iconCheckbox.click {
            data.onSelectClick(position, zipFile, ViewType.STORAGE_FILE.type)
        }

        binding.btnOpenFile.click {
            data.onFileClick(zipFile, binding.iconFile)
        }
    }
}
