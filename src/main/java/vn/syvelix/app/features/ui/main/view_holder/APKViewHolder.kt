/*
 * Binds one APK row in the file list. On each bind it looks up app info from the file path, then
 * fills the selection state, a size and date line, the icon and the label. The row's checkbox and
 * open button call the callbacks carried inside the bound item data.
 */
package vn.syvelix.app.features.ui.main.view_holder

import android.view.View
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.common.extension.getAPKInfo
import vn.syvelix.app.common.extension.loadAPK
import vn.syvelix.app.databinding.ItemMixFileBinding
import vn.syvelix.app.features.ui.base.BaseViewHolder
import vn.syvelix.app.features.ui.main.FileViewType
import vn.syvelix.app.features.ui.main.ViewType

class APKViewHolder(itemView: View) : BaseViewHolder<FileViewType.APKType>(itemView) {

    private val binding: ItemMixFileBinding by lazy { ItemMixFileBinding.bind(itemView) }

    override fun onBind(data: FileViewType.APKType, position: Int) {
        super.onBind(data, position)
        val zipFile = data.zipFile
        // App info is read again on every bind, so a recycled holder never shows the previous
        // row's icon or name.
        val apkInfo = itemView.context.getAPKInfo(zipFile.path)
        with(binding) {
            iconCheckbox.isSelected = zipFile.isSelected
            tvInfo.text = String.format("%s | %s", zipFile.sizeInfo, zipFile.dateInfo)
            iconFile.loadAPK(apkInfo.drawable)
            // If the package name is empty, the row falls back to the file name.
            tvNameFile.text = apkInfo.name.ifEmpty { zipFile.name }
            iconCheckbox.click {
                // The listener gets the row position, the file and the APK type code, so it can
                // tell which row and which kind of item was toggled.
                data.onSelectClick.invoke(position, zipFile, ViewType.APK.type)
            }
            btnOpenFile.click {
                data.onFileClick.invoke(zipFile, iconFile)
            }
        }
    }
}
