/*
 * Binds one video entry of the file list: it shows the entry's selection state, duration, rounded
 * thumbnail and name, and sends checkbox and thumbnail taps to the callbacks carried by the bound
 * item.
 */
package vn.syvelix.app.features.ui.main.view_holder

import android.view.View

import vn.syvelix.app.common.extension.click
import vn.syvelix.app.common.extension.loadUrlRadius
import vn.syvelix.app.databinding.ItemVideoBinding
import vn.syvelix.app.features.ui.base.BaseViewHolder
import vn.syvelix.app.features.ui.main.FileViewType
import vn.syvelix.app.features.ui.main.ViewType

class VideoViewHolder(itemView: View) : BaseViewHolder<FileViewType.VideoType>(itemView) {

    /**
     * The binding is created lazily on first access, so the view lookup runs once per holder and
     * is reused on every later bind.
     */
    private val binding: ItemVideoBinding by lazy { ItemVideoBinding.bind(itemView) }

    override fun onBind(data: FileViewType.VideoType, position: Int) {
        super.onBind(data, position)
        val model = data.zipFile
        binding.iconCheckbox.isSelected = model.isSelected
        binding.tvTimeVideo.text = model.timeVideo
        binding.imgPhoto.loadUrlRadius(model)
        binding.tvFileName.text = model.name

        // Listeners are set again on every bind, so they capture the current position and model
        // rather than those from an earlier bind.
        binding.iconCheckbox.click {
            data.onSelectClick(position, model, ViewType.VIDEO.type)
        }
        binding.imgPhoto.click {
            data.onFileClick(model, binding.imgPhoto)
        }
    }
}
