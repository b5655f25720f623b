/*
 * Binds a date header that shows the date with its item count, for example "date (5)", along with
 * a select-all checkbox whose tap reports the position, date and current flag.
 */
package vn.syvelix.app.features.ui.main.view_holder

import android.annotation.SuppressLint
import android.view.View
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.databinding.ItemTitleBinding
import vn.syvelix.app.features.ui.base.BaseViewHolder
import vn.syvelix.app.features.ui.main.FileViewType

class TitleViewHolder(itemView: View) : BaseViewHolder<FileViewType.TitleType>(itemView) {
    private val binding by lazy { ItemTitleBinding.bind(itemView) }

    @SuppressLint("SetTextI18n")
    override fun onBind(data: FileViewType.TitleType, position: Int) {
        super.onBind(data, position)
        binding.leftTitle.text = String.format("%s (%d)", data.date, data.size)
        binding.iconCheckbox.isSelected = data.allFileSelected

        // The checkbox is not toggled here and shows the new flag only after a rebind.
        binding.iconCheckbox.click {
            data.onSelectAllClick(position, data.date, data.allFileSelected)
        }
    }
}
