/*
 * Shows one home tool tile: onBind sets the image from the tool's resource id and its title, and
 * makes the whole root clickable, passing the tool to onHomeToolClick so the screen chooses the
 * action.
 */
package vn.syvelix.app.features.ui.main.view_holder

import android.view.View
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.databinding.ItemHomeHistoryBinding
import vn.syvelix.app.features.ui.base.BaseViewHolder
import vn.syvelix.app.features.ui.main.FileViewType

class HomeHistoryViewHolder(itemView: View) :
    BaseViewHolder<FileViewType.HomeHistoryType>(itemView) {
    private val binding by lazy { ItemHomeHistoryBinding.bind(itemView) }

    override fun onBind(data: FileViewType.HomeHistoryType, position: Int) {
        super.onBind(data, position)
        binding.apply {
            val homeTool = data.data
            imgPhoto.setImageResource(data.data.resId)
            title.text = homeTool.title
            root.click {
                data.onHomeToolClick.invoke(homeTool)
            }
        }
    }
}
