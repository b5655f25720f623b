/*
 * Fills one row of a storage file list from a FileViewType.StorageFileActivityType. It works like
 * the search row but adds highlight state and a different info line. Highlighted items select the
 * root view and show the new icon. Directories show countInFile where files show sizeInfo, and APK
 * files take their name and icon from getAPKInfo. Both click handlers report back through
 * callbacks on the data item.
 */
package vn.syvelix.app.features.ui.main.view_holder

import android.view.View
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.common.extension.getAPKInfo
import vn.syvelix.app.common.extension.loadAPK
import vn.syvelix.app.common.extension.loadUrlRadius
import vn.syvelix.app.databinding.ItemStorageFileBinding
import vn.syvelix.app.features.ui.base.BaseViewHolder
import vn.syvelix.app.features.ui.main.FileViewType
import vn.syvelix.app.features.ui.main.ViewType

class StorageActivityViewHolder(itemView: View) :
    BaseViewHolder<FileViewType.StorageFileActivityType>(itemView) {

    private val binding by lazy { ItemStorageFileBinding.bind(itemView) }

    override fun onBind(data: FileViewType.StorageFileActivityType, position: Int) {
        super.onBind(data, position)
        val zipFile = data.zipFile

        binding.apply {

            rootView.isSelected = data.isHighlight
            // GONE rather than INVISIBLE, so the icon takes no space when the item is not
            // highlighted.
            newIcon.visibility = if (data.isHighlight) View.VISIBLE else View.GONE
            iconCheckbox.isSelected = zipFile.isSelected
            val fileInfo = if (zipFile.isDirectory) {
                zipFile.countInFile
            } else {
                zipFile.sizeInfo
            }
            tvInfo.text = String.format(
                "%s | %s",
                fileInfo,
                zipFile.dateInfo
            )
            if (zipFile.isApkFile) {
                val apk = itemView.context.getAPKInfo(fileAPKPath = zipFile.path)
                iconFile.loadAPK(apk?.drawable)
                tvNameFile.text = apk?.name
            } else {
                tvNameFile.text = zipFile.name
                iconFile.loadUrlRadius(zipFile)
            }
            iconCheckbox.click {
                // The argument order here is file, position, type, unlike the search row's
                // position, file, type.
                data.onSelectClick(zipFile, position, ViewType.STORAGE_FILE_ACTIVITY.type)
            }

            btnOpenFile.click {
                data.onFileClick(zipFile, this.iconFile)
            }
        }

    }


}
