/*
 * Binds one file row from a FileViewType.DetailType item: the checkbox selection, an info line, a
 * name and icon, and two click callbacks. APK files take their name and icon from package info
 * read at the file's path, while other entries use the stored name and load their icon through
 * loadUrlRadius.
 */
package vn.syvelix.app.features.ui.main.view_holder

import android.view.View
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.common.extension.getAPKInfo
import vn.syvelix.app.common.extension.loadAPK
import vn.syvelix.app.common.extension.loadUrlRadius
import vn.syvelix.app.databinding.ItemDetailFileBinding
import vn.syvelix.app.features.ui.base.BaseViewHolder
import vn.syvelix.app.features.ui.main.FileViewType
import vn.syvelix.app.features.ui.main.ViewType

class DetailFileViewHolder(itemView: View) :
    BaseViewHolder<FileViewType.DetailType>(itemView = itemView) {
    private val binding by lazy { ItemDetailFileBinding.bind(itemView) }

    override fun onBind(data: FileViewType.DetailType, position: Int) {
        super.onBind(data, position)
        with(binding) {
            val zipFile = data.zipFile
            iconCheckbox.isSelected = zipFile.isSelected

            // Directories show countInFile and other entries show sizeInfo, and either is joined
            // with dateInfo as "<count or size> | <date>".
            val fileInfo =
                if (zipFile.isDirectory) zipFile.countInFile else zipFile.sizeInfo
            tvInfo.text = String.format("%s | %s", fileInfo, zipFile.dateInfo)
            if (zipFile.isApkFile) {
                val apkInfo = itemView.context.getAPKInfo(zipFile.path)
                iconFile.loadAPK(apkInfo.drawable)
                // The row shows the package label from the APK info, not the file name.
                tvNameFile.text = apkInfo.name
            } else {
                tvNameFile.text = zipFile.name
                iconFile.loadUrlRadius(zipFile)
            }

            // A checkbox tap goes to onRenameFileClick with the position captured at this bind and
            // the RENAME_FILE type code.
            iconCheckbox.click {
                data.onRenameFileClick.invoke(position, zipFile, ViewType.RENAME_FILE.type)
            }
            btnOpenFile.click {
                data.onFileClick.invoke(zipFile, iconFile)
            }
        }

    }
}
