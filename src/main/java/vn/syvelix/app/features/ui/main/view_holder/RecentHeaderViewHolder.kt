/*
 * Binds the header row of the recent-files list. The title shows the count from data.size, and the
 * select-all toggle and one time-range button are marked from the bound item. Taps go out through
 * onActionClick as a RecentTimeType plus a flag. Listeners are attached before the checked states
 * are set on each bind.
 */
package vn.syvelix.app.features.ui.main.view_holder

import android.view.View
import vn.syvelix.app.R
import vn.syvelix.app.common.domain.RecentTimeType
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.databinding.ItemRecentHeaderBinding
import vn.syvelix.app.features.ui.base.BaseViewHolder
import vn.syvelix.app.features.ui.main.FileViewType

class RecentHeaderViewHolder(itemView: View) :
    BaseViewHolder<FileViewType.RecentHeaderType>(itemView) {

    private val binding by lazy { ItemRecentHeaderBinding.bind(itemView) }

    private fun setupListener(data: FileViewType.RecentHeaderType) {
        binding.btnLast7Day.click {
            // The tapped button is checked here at once, before the callback runs.
            binding.btnLast7Day.isChecked = true
            data.onActionClick.invoke(RecentTimeType.LAST_7_DAY, false)
        }

        binding.btnLast14Day.click {
            binding.btnLast14Day.isChecked = true
            data.onActionClick.invoke(RecentTimeType.LAST_14_DAY, false)
        }

        binding.btnLast30Day.click {
            binding.btnLast30Day.isChecked = true
            data.onActionClick.invoke(RecentTimeType.LAST_30_DAY, false)
        }

        // Sends selectedAll as currently bound, not inverted: if it is true at tap time, true is
        // sent.
        binding.llCheckList.click {
            data.onActionClick.invoke(RecentTimeType.SELECT_ALL, data.selectedAll)
        }
    }

    override fun onBind(data: FileViewType.RecentHeaderType, position: Int) {
        super.onBind(data, position)

        setupListener(data)

        binding.title.text =
            itemView.context.getString(R.string.txt_most_recent_files, data.size)

        binding.btnCheckList.isSelected = data.selectedAll

        // Any other type, including SELECT_ALL, falls back to checking the 7-day button.
        when (data.currentRecentTimeType) {
            RecentTimeType.LAST_14_DAY -> binding.btnLast14Day.isChecked = true
            RecentTimeType.LAST_30_DAY -> binding.btnLast30Day.isChecked = true
            else -> binding.btnLast7Day.isChecked = true
        }
    }
}
