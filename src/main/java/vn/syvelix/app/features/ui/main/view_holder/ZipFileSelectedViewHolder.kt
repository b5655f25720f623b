/*
 * Shows one file selected for zipping and switches its icons by the item's progress value. At 0
 * the delete icon shows; from 1 to 99 the progress bar shows; at 100 a result icon shows. The
 * result icon is a success image only when zipOutputData.errorMessage is empty. Its three click
 * targets hand the row's data to callbacks carried on the bound item.
 */
package vn.syvelix.app.features.ui.main.view_holder

import android.view.View
import androidx.core.view.isVisible
import vn.syvelix.app.R
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.common.extension.loadUrlRadius
import vn.syvelix.app.databinding.ItemZipFileSelectedBinding
import vn.syvelix.app.features.ui.base.BaseViewHolder
import vn.syvelix.app.features.ui.main.FileViewType

class ZipFileSelectedViewHolder(itemView: View) :
    BaseViewHolder<FileViewType.ZipFileSelectedType>(itemView) {

    private val binding: ItemZipFileSelectedBinding by lazy { ItemZipFileSelectedBinding.bind(itemView) }


    override fun onBind(data: FileViewType.ZipFileSelectedType, position: Int) {
        super.onBind(data, position)
        val item = data.zipFile
        val zipData = data.zipOutputData
        val progress = data.progress

        binding.run {
            prgProcessing.progress = progress
            // Example: progress 50 hides both icons and shows the bar, while progress 100 hides
            // the bar and delete icon and shows the result icon.
            iconDelete.isVisible = data.progress == 0
            iconError.isVisible = data.progress == 100
            prgProcessing.isVisible = (data.progress != 100 && data.progress > 0)
            // Progress 100 with a non-empty errorMessage still shows the result icon, but with the
            // error image.
            val isZipSuccess = (data.progress == 100 && zipData.errorMessage.isEmpty())
            iconError.setImageResource(if (isZipSuccess) R.drawable.icon_success else R.drawable.icon_error)
            tvInfo.text = item.fileInfoText
            iconFile.loadUrlRadius(item)
            tvNameFile.text = item.name

            // The position captured at bind time is what the remove callback receives.
            iconDelete.click {
                data.onRemoveFileClick.invoke(position, item)
            }

            iconError.click {
                data.onIconClick.invoke(data.zipOutputData)
            }

            btnOpenFile.click {
                data.onItemClick.invoke(data.zipFile)
            }
        }
    }
}
