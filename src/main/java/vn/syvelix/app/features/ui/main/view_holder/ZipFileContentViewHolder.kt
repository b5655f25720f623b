/*
 * Binds one archive entry row. The path goes into the name field; folders get the folder icon and
 * only their date, while files get their packed size and date joined as "size | date", plus an
 * icon chosen from the path suffix.
 */
package vn.syvelix.app.features.ui.main.view_holder

import android.view.View

import vn.syvelix.app.R
import vn.syvelix.app.common.extension.formatSize
import vn.syvelix.app.databinding.ItemZipFileContentBinding
import vn.syvelix.app.features.ui.base.BaseViewHolder
import vn.syvelix.app.features.ui.main.FileViewType

class ZipFileContentViewHolder(itemView: View) :
  BaseViewHolder<FileViewType.ZipFileContentType>(itemView) {
  private val binding: ItemZipFileContentBinding by lazy { ItemZipFileContentBinding.bind(itemView) }

  override fun onBind(data: FileViewType.ZipFileContentType, position: Int) {
    super.onBind(data, position)
    val model = data.archiveItem
    binding.tvNameFile.text = model.itemPath
    // Both branches set the icon and the info text, so a reused row never keeps the previous
    // entry's values.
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
      binding.iconFile.setImageResource(model.getThumbnail())
    }
  }
}
