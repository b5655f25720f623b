/*
 * Binds one image cell from data.zipFile by loading it into imgPhoto with loadUrlRadius and
 * mirroring its selection state on the checkbox. Checkbox taps go to onSelectClick and photo taps
 * go to onFileClick, so the owner of the callbacks handles both.
 */
package vn.syvelix.app.features.ui.main.view_holder

import android.view.View
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.common.extension.loadUrlRadius
import vn.syvelix.app.databinding.ItemImageBinding
import vn.syvelix.app.features.ui.base.BaseViewHolder
import vn.syvelix.app.features.ui.main.FileViewType
import vn.syvelix.app.features.ui.main.ViewType

class ImageViewHolder(itemView: View) : BaseViewHolder<FileViewType.ImageType>(itemView) {
    internal val binding: ItemImageBinding by lazy { ItemImageBinding.bind(itemView) }

    override fun onBind(data: FileViewType.ImageType, position: Int) {
        super.onBind(data, position)

        val zipFile = data.zipFile

        binding.imgPhoto.loadUrlRadius(zipFile)

        // This is set on every bind, so a recycled cell never keeps another file's checkmark.
        binding.iconCheckbox.isSelected = zipFile.isSelected

        binding.iconCheckbox.click {
            // The bound position and ViewType.IMAGE.type tell the receiver which row and which
            // kind of item changed.
            data.onSelectClick(position, zipFile, ViewType.IMAGE.type)
        }

        binding.imgPhoto.click {
            // The ImageView itself is passed along with the file.
            data.onFileClick(zipFile, binding.imgPhoto)
        }
    }
}
