/*
 * Binds one home-tool row by showing the image, title and content of data.homeTool. Taps on the
 * select button and on the whole row both call data.onToolClick with the same tool.
 */
package vn.syvelix.app.features.ui.main.view_holder

import android.view.View
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.databinding.ItemHomeToolBinding
import vn.syvelix.app.features.ui.base.BaseViewHolder
import vn.syvelix.app.features.ui.main.FileViewType

class HomeToolViewHolder(itemView: View) : BaseViewHolder<FileViewType.HomeToolType>(itemView) {
    /**
     * The binding is created on first access, then reused each time this holder is rebound.
     */
    private val binding: ItemHomeToolBinding by lazy { ItemHomeToolBinding.bind(itemView) }

    override fun onBind(data: FileViewType.HomeToolType, position: Int) {
        super.onBind(data, position)

        val homeTool = data.homeTool

        binding.imgPhoto.setImageResource(data.homeTool.resId)
        binding.title.setText(homeTool.title)
        binding.content.setText(homeTool.content)

        // Both handlers are set again on every bind, so a recycled holder reports the tool it
        // currently shows.
        binding.btnButtonSelect.click {
            data.onToolClick(homeTool)
        }
        binding.root.click {
            data.onToolClick(homeTool)
        }
    }
}
