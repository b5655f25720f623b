/*
 * Binds one rename-list row from the zipFile of a RenameType item, filling the checkbox state, an
 * info line, the shortened path, the name and the icon. APK files take their label and icon from
 * getAPKInfo, while other entries show their own name and load the icon through loadUrlRadius.
 * Taps on the checkbox and the open button go to the item's callbacks.
 */
package vn.syvelix.app.features.ui.main.view_holder

import android.view.View
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.common.extension.getAPKInfo
import vn.syvelix.app.common.extension.loadAPK
import vn.syvelix.app.common.extension.loadUrlRadius
import vn.syvelix.app.databinding.ItemRenameFileBinding
import vn.syvelix.app.features.ui.base.BaseViewHolder
import vn.syvelix.app.features.ui.main.FileViewType
import vn.syvelix.app.features.ui.main.ViewType

class RenameFileViewHolder(view: View) : BaseViewHolder<FileViewType.RenameType>(view) {

	private val binding by lazy { ItemRenameFileBinding.bind(view) }

	override fun onBind(data: FileViewType.RenameType, position: Int) {
		super.onBind(data, position)
		data.zipFile.apply {
			binding.iconCheckbox.isSelected = isSelected
			// Directories show countInFile and everything else sizeInfo, so the line reads like
			// "countInFile | dateInfo" for a folder.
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
				// Inside apply, this is the zipFile, and position comes from this bind call; the
				// row reports ViewType.RENAME_FILE.type.
				data.onRenameFileClick.invoke(position, this, ViewType.RENAME_FILE.type)
			}
			binding.btnOpenFile.click {
				data.onFileClick.invoke(this, binding.iconFile)
			}
		}
	}
}
