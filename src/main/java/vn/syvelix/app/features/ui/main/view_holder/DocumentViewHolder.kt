/*
 * Shows one document entry in a list row: onBind fills the lazily bound item layout from the
 * wrapped zipFile and wires the checkbox and open button to callbacks carried on the data object,
 * so the screen decides what selecting or opening does.
 */
package vn.syvelix.app.features.ui.main.view_holder

import android.view.View
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.common.extension.loadUrlRadius
import vn.syvelix.app.databinding.ItemMixFileBinding
import vn.syvelix.app.features.ui.base.BaseViewHolder
import vn.syvelix.app.features.ui.main.FileViewType
import vn.syvelix.app.features.ui.main.ViewType

class DocumentViewHolder(itemView: View) : BaseViewHolder<FileViewType.DocumentType>(itemView) {
    private val binding by lazy { ItemMixFileBinding.bind(itemView) }

    override fun onBind(data: FileViewType.DocumentType, position: Int) {
        super.onBind(data, position)
        binding.apply {
            val zipFile = data.zipFile
            iconCheckbox.isSelected = zipFile.isSelected
            tvInfo.text = "${zipFile.sizeInfo} | ${zipFile.dateInfo}"
            iconFile.loadUrlRadius(zipFile)
            tvNameFile.text = zipFile.name
            itemView.apply {
                iconCheckbox.click {
                    // The row position and DOCUMENT type code go with the file so the receiver can
                    // tell which list and row to update.
                    data.onSelectClick.invoke(position, zipFile, ViewType.DOCUMENT.type)
                }
                btnOpenFile.click {
                    data.onFileClick.invoke(zipFile, binding.iconFile)
                }
            }
        }
    }
}
