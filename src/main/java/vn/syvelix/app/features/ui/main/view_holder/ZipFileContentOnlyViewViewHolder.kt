/*
 * Binds one archive entry in a view-only listing with no click handling. It shows the entry path,
 * then gives folders the folder icon and their date alone, and gives files their packed size and
 * date plus an icon chosen from the path suffix.
 */
package vn.syvelix.app.features.ui.main.view_holder

import android.view.View

import vn.syvelix.app.R
import vn.syvelix.app.common.extension.formatSize
import vn.syvelix.app.databinding.ItemZipFileContentOnlyViewBinding
import vn.syvelix.app.features.ui.base.BaseViewHolder
import vn.syvelix.app.features.ui.main.FileViewType

class ZipFileContentOnlyViewViewHolder(itemView: View) :
  BaseViewHolder<FileViewType.ZipFileContentOnlyViewType>(itemView) {

  private val binding: ItemZipFileContentOnlyViewBinding by lazy { ItemZipFileContentOnlyViewBinding.bind(itemView) }

  override fun onBind(data: FileViewType.ZipFileContentOnlyViewType, position: Int) {
    super.onBind(data, position)
    val model = data.archiveItem
    binding.tvNameFile.text = model.itemPath

    if (model.isFolder) {
      // folder
      binding.iconFile.setImageResource(R.drawable.ic_folder)
      binding.tvInfo.text = model.itemDateTime
    } else {
      // file
      binding.tvInfo.text = String.format(
        "%s | %s",
        model.itemPackedSize.formatSize(),
        model.itemDateTime
      )
      // getThumbnail picks the icon from the end of the path, so an entry ending in pdf shows
      // ic_pdf.
      binding.iconFile.setImageResource(model.getThumbnail())
    }
  }
}
