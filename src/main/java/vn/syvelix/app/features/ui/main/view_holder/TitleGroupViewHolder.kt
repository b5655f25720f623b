/*
 * Binds a collapsible group header with an arrow for its expanded state, a preview image, the
 * group name with its count, and a select-all checkbox. Both taps pass the header's current state
 * back through callbacks in the data.
 */
package vn.syvelix.app.features.ui.main.view_holder

import android.view.View
import vn.syvelix.app.R
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.common.extension.loadUrlRadius
import vn.syvelix.app.databinding.ItemTitleGroupBinding
import vn.syvelix.app.features.ui.base.BaseViewHolder
import vn.syvelix.app.features.ui.main.FileViewType

class TitleGroupViewHolder(itemView: View) : BaseViewHolder<FileViewType.TitleGroupType>(itemView) {
    private val binding by lazy { ItemTitleGroupBinding.bind(itemView) }

    override fun onBind(data: FileViewType.TitleGroupType, position: Int) {
        super.onBind(data, position)
        // A down arrow marks an expanded group and the next-arrow marks a collapsed one.
        if (data.showing) {
            binding.iconArrow.setImageResource(R.drawable.icon_arrow_down)
        } else {
            binding.iconArrow.setImageResource(R.drawable.icon_arrow_next_2)
        }

        binding.imgPhoto.loadUrlRadius(data.firstImage)

        // For example, parentName "Camera" with size 12 shows "Camera (12)".
        binding.leftTitle.text = String.format("%s (%d)", data.parentName, data.size)
        binding.iconCheckbox.isSelected = data.allFileSelected

        // The current selected and expanded flags are passed along so the handler can toggle them.
        // The checkbox itself changes only when the row is rebound.
        binding.iconCheckbox.click {
            data.onSelectAllClick(
                position,
                data.parentName,
                data.allFileSelected,
                data.showing
            )
        }

        binding.actionOpen.click {
            data.onActionExpand(position, data.parentName, data.showing)
        }
    }
}
