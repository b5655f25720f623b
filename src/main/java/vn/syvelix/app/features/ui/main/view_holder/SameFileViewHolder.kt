/*
 * Binds one row of a same-file list from the zipFile of a SameFileType item, with the same steps
 * as the rename same-file holder. The row fills the checkbox state, a "count or size | date" line,
 * the short path, and the name and icon, which come from getAPKInfo for APK files. Checkbox taps
 * report ITEM_SAME_FILE through onSelectClick, and open-button taps report through onFileClick.
 */
package vn.syvelix.app.features.ui.main.view_holder

import android.view.View
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.common.extension.getAPKInfo
import vn.syvelix.app.common.extension.loadAPK
import vn.syvelix.app.common.extension.loadUrlRadius
import vn.syvelix.app.databinding.ItemSameFileBinding
import vn.syvelix.app.features.ui.base.BaseViewHolder
import vn.syvelix.app.features.ui.main.FileViewType
import vn.syvelix.app.features.ui.main.ViewType

class SameFileViewHolder(view: View) : BaseViewHolder<FileViewType.SameFileType>(view) {
	/**
	 * The binding is created on its first use in onBind from the view given to the constructor.
	 */
	private val binding by lazy { ItemSameFileBinding.bind(view) }

	override fun onBind(data: FileViewType.SameFileType, position: Int) {
		super.onBind(data, position)
		data.zipFile.apply {
			binding.iconCheckbox.isSelected = isSelected
			// For a directory the info line starts with countInFile, and otherwise with sizeInfo.
			val numberFileInfo = if (isDirectory) countInFile else sizeInfo
			binding.tvInfo.text = String.format("%s | %s", numberFileInfo, dateInfo)

			binding.tvPathFile.text = shortPath()

			if (isApkFile) {
				val apkInfo = itemView.context.getAPKInfo(path)
				binding.iconFile.loadAPK(apkInfo.drawable)
				binding.tvNameFile.text = apkInfo.name
			} else {
				binding.tvNameFile.text = name
				binding.iconFile.loadUrlRadius(this)
			}
			binding.iconCheckbox.click {
				data.onSelectClick.invoke(position, this, ViewType.ITEM_SAME_FILE.type)
			}
			binding.btnOpenFile.click {
				// The icon view is passed along with the file to onFileClick.
				data.onFileClick.invoke(this, binding.iconFile)
			}
		}
	}
}
