/*
 * Shows one already chosen file in a row, filled from the wrapped zipFile the same way as document
 * rows but with no open button. The only action is the checkbox, which hands the row back to the
 * screen through onRemoveFileClick.
 */
package vn.syvelix.app.features.ui.main.view_holder

import android.view.View
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.common.extension.loadUrlRadius
import vn.syvelix.app.databinding.ItemFileSelectedBinding
import vn.syvelix.app.features.ui.base.BaseViewHolder
import vn.syvelix.app.features.ui.main.FileViewType
import vn.syvelix.app.features.ui.main.ViewType

class FileSelectedViewHolder(itemView: View) :
    BaseViewHolder<FileViewType.FileSelectedType>(itemView) {
    private val binding by lazy { ItemFileSelectedBinding.bind(itemView) }

    override fun onBind(data: FileViewType.FileSelectedType, position: Int) {
        super.onBind(data, position)
        binding.apply {
            val zipFile = data.zipFile
            iconCheckbox.isSelected = zipFile.isSelected
            tvInfo.text = "${zipFile.sizeInfo} | ${zipFile.dateInfo}"
            iconFile.loadUrlRadius(zipFile)
            tvNameFile.text = zipFile.name
            itemView.apply {
                iconCheckbox.click {
                    // Position and the FILE_SELECTED type code let the receiver find which entry
                    // of this list the tap belongs to.
                    data.onRemoveFileClick.invoke(position, zipFile, ViewType.FILE_SELECTED.type)
                }
            }
        }
    }
}
