/*
 * Fills one search-result row from a FileViewType.SearchType: selection state, a "size | date"
 * info line, name and icon, and two click handlers that hand the file back through callbacks
 * carried on the data item. APK files take their name and icon from getAPKInfo, while other files
 * use their own name and loadUrlRadius.
 */
package vn.syvelix.app.features.ui.main.view_holder

import android.view.View
import vn.syvelix.app.common.extension.getAPKInfo
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.common.extension.loadAPK
import vn.syvelix.app.common.extension.loadUrlRadius
import vn.syvelix.app.databinding.ItemRecentFileBinding
import vn.syvelix.app.features.ui.base.BaseViewHolder
import vn.syvelix.app.features.ui.main.FileViewType
import vn.syvelix.app.features.ui.main.ViewType

class SearchViewHolder(itemView: View) : BaseViewHolder<FileViewType.SearchType>(itemView) {

    /**
     * Bound lazily on the first onBind and reused for every later bind of this holder.
     */
    private val binding by lazy { ItemRecentFileBinding.bind(itemView) }

    override fun onBind(data: FileViewType.SearchType, position: Int) {
        super.onBind(data, position)
        val zipFile = data.zipFile

        binding.apply {

            iconCheckbox.isSelected = zipFile.isSelected
            tvInfo.text = String.format(
                "%s | %s",
                zipFile.sizeInfo,
                zipFile.dateInfo
            )
            if (zipFile.isApkFile) {
                // If getAPKInfo returns null, the name is set to null and loadAPK receives null.
                val apk = itemView.context.getAPKInfo(fileAPKPath = zipFile.path)
                iconFile.loadAPK(apk?.drawable)
                tvNameFile.text = apk?.name
            } else {
                tvNameFile.text = zipFile.name
                iconFile.loadUrlRadius(zipFile)
            }
            iconCheckbox.click {
                data.onSelectClick(position, zipFile, ViewType.SEARCH.type)
            }

            btnOpenFile.click {
                data.onFileClick(zipFile, this.iconFile)
            }

        }

    }

}
