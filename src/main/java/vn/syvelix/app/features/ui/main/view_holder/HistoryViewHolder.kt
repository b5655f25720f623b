/*
 * Shows one history entry, which may be a folder, an APK or any other file. onBind picks the info
 * text, icon and name source by the entry kind, then wires the checkbox and open button to
 * callbacks on the data object, tagged with the HISTORY type code.
 */
package vn.syvelix.app.features.ui.main.view_holder

import android.view.View
import vn.syvelix.app.common.domain.ApkFile
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.common.extension.getAPKInfo
import vn.syvelix.app.common.extension.loadAPK
import vn.syvelix.app.common.extension.loadUrlRadius
import vn.syvelix.app.databinding.ItemMixFileBinding
import vn.syvelix.app.features.ui.base.BaseViewHolder
import vn.syvelix.app.features.ui.main.FileViewType
import vn.syvelix.app.features.ui.main.ViewType

class HistoryViewHolder(itemView: View) : BaseViewHolder<FileViewType.HistoryFileType>(itemView) {
    private val binding by lazy { ItemMixFileBinding.bind(itemView) }

    override fun onBind(data: FileViewType.HistoryFileType, position: Int) {
        super.onBind(data, position)
        binding.apply {
            val zipFile = data.zipFile

            iconCheckbox.isSelected = zipFile.isSelected
            // Folders show countInFile where files show sizeInfo, so a directory row reads as
            // count, then the history date, and a file row as size, then the date.
            val fileInfo = if (zipFile.isDirectory) {
                zipFile.countInFile
            } else {
                zipFile.sizeInfo
            }
            tvInfo.text = "$fileInfo | ${zipFile.dateInfoHistory}"

            // For APKs the label and drawable come from getAPKInfo on the file's path, so the row
            // shows that name and icon instead of the file name and loadUrlRadius.
            if (zipFile.isApkFile) {
                val apkInfo: ApkFile = itemView.context.getAPKInfo(zipFile.path)
                iconFile.loadAPK(apkInfo.drawable)
                tvNameFile.text = apkInfo.name
            } else {
                tvNameFile.text = zipFile.name
                iconFile.loadUrlRadius(zipFile)
            }

            itemView.apply {
                iconCheckbox.click {
                    data.onSelectClick.invoke(position, zipFile, ViewType.HISTORY.type)
                }
                btnOpenFile.click {
                    data.onFileClick.invoke(zipFile, binding.iconFile)
                }
            }
        }
    }
}
