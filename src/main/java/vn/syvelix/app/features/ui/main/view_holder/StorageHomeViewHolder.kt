/*
 * Binds the storage summary card on the home list: the usage percentage as text and as a progress
 * bar, a storage info string, and two buttons that forward to the data item's action and history
 * callbacks.
 */
package vn.syvelix.app.features.ui.main.view_holder

import android.view.View
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.common.extension.getInfoStorage
import vn.syvelix.app.common.extension.getPercentStore
import vn.syvelix.app.databinding.ItemStorageHomeBinding
import vn.syvelix.app.features.ui.base.BaseViewHolder
import vn.syvelix.app.features.ui.main.FileViewType

class StorageHomeViewHolder(itemView: View) :
    BaseViewHolder<FileViewType.StorageType>(itemView) {

    private val binding by lazy { ItemStorageHomeBinding.bind(itemView) }

    override fun onBind(data: FileViewType.StorageType, position: Int) {
        super.onBind(data, position)
        binding.apply {

            val percent = getPercentStore()
            textPercent.text = "$percent%"
            // With max fixed at 100, the percent value maps straight onto the bar; for example, 42
            // shows "42%" and fills 42 of 100.
            progress.max = 100
            progress.progress = percent
            spaceStorage.text = getInfoStorage()

            btnInternalStorage.click {
                data.onActionClick()
            }

            btnHistory.click {
                data.onHistoryClick()
            }

        }

    }

}
