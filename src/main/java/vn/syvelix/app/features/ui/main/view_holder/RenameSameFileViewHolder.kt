/*
 * Binds one row of a same-file list from the zipFile of a RenameSameFileType item. It shows the
 * selection state, a "count or size | date" line, the shortened path, and an APK label and icon or
 * the plain name and a rounded icon. Checkbox taps go to onSelectClick, and taps on the open
 * button go to onFileClick.
 */
package vn.syvelix.app.features.ui.main.view_holder

import android.view.View
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.common.extension.getAPKInfo
import vn.syvelix.app.common.extension.loadAPK
import vn.syvelix.app.common.extension.loadUrlRadius
import vn.syvelix.app.databinding.ItemRenameSameFileBinding
import vn.syvelix.app.features.ui.base.BaseViewHolder
import vn.syvelix.app.features.ui.main.FileViewType
import vn.syvelix.app.features.ui.main.ViewType

class RenameSameFileViewHolder(view: View) :
	BaseViewHolder<FileViewType.RenameSameFileType>(view) {

	private val binding by lazy { ItemRenameSameFileBinding.bind(view) }

	override fun onBind(data: FileViewType.RenameSameFileType, position: Int) {
		super.onBind(data, position)
		data.zipFile.apply {
			binding.iconCheckbox.isSelected = isSelected
			// A directory shows countInFile, and any other entry shows sizeInfo, before the date.
			val numberFileInfo = if (isDirectory) countInFile else sizeInfo
			binding.tvInfo.text = String.format("%s | %s", numberFileInfo, dateInfo)

			binding.tvPathFile.text = shortPath()

			if (isApkFile) {
				// APK entries are named by the label that getAPKInfo returns for the path, not by
				// the file name.
				val apkInfo = itemView.context.getAPKInfo(path)
				binding.iconFile.loadAPK(apkInfo.drawable)
				binding.tvNameFile.text = apkInfo.name
			} else {
				binding.tvNameFile.text = name
				binding.iconFile.loadUrlRadius(this)
			}
			binding.iconCheckbox.click {
				// This row reports ViewType.ITEM_SAME_FILE.type rather than RENAME_FILE, with the
				// zipFile and position captured at bind time.
				data.onSelectClick.invoke(position, this, ViewType.ITEM_SAME_FILE.type)
			}
			binding.btnOpenFile.click {
				data.onFileClick.invoke(this, binding.iconFile)
			}
		}
	}
}
