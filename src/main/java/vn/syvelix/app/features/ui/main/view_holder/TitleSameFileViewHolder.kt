/*
 * Binds the header of a group of same files. The checkbox image depends on the screen type and the
 * arrow on the expanded state. Taps on either go back through callbacks carried in the data, keyed
 * by the group title.
 */
package vn.syvelix.app.features.ui.main.view_holder

import android.view.View
import vn.syvelix.app.R
import vn.syvelix.app.common.domain.ScreenType
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.databinding.ItemTitleSameFileBinding
import vn.syvelix.app.features.ui.base.BaseViewHolder
import vn.syvelix.app.features.ui.main.FileViewType

class TitleSameFileViewHolder(itemView: View) :
    BaseViewHolder<FileViewType.TitleSameFileType>(itemView) {
    private val binding by lazy {
        ItemTitleSameFileBinding.bind(itemView)
    }

    override fun onBind(data: FileViewType.TitleSameFileType, position: Int) {
        super.onBind(data, position)

        // DIALOG screens use the verified selector for the checkbox and other screens use a delete
        // icon. The same tap fires onDeleteAllGroupSameFile in both cases.
        if (data.screenType == ScreenType.DIALOG) {
            binding.iconCheckbox.setImageResource(R.drawable.selector_icon_verified)
        } else {
            binding.iconCheckbox.setImageResource(R.drawable.ic_delete)
        }

        if (data.showing) {
            binding.iconArrow.setImageResource(R.drawable.icon_arrow_down)
        } else {
            binding.iconArrow.setImageResource(R.drawable.icon_arrow_next_2)
        }

        binding.iconArrow.click {
            data.onActionExpand(position, data.title, data.showing)
        }

        binding.iconCheckbox.click {
            data.onDeleteAllGroupSameFile(position, data.title)
        }

        // Set after the image so that the selector's state follows the verified flag.
        binding.iconCheckbox.isSelected = data.verified

        binding.leftTitle.text = String.format("%s (%d)", data.title, data.size)
    }
}
