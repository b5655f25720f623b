/*
 * Shows the home tool ad once, when the holder is created; binding adds nothing beyond the base
 * class.
 */
package vn.syvelix.app.features.ui.main.view_holder

import android.view.View
import vn.syvelix.app.databinding.ItemAdHomeBinding
import vn.syvelix.app.features.ui.base.BaseViewHolder
import vn.syvelix.app.features.ui.main.FileViewType

class AdHomeToolViewHolder(itemView: View) : BaseViewHolder<FileViewType.AdHomeToolType>(itemView) {

    private val binding: ItemAdHomeBinding by lazy { ItemAdHomeBinding.bind(itemView) }

    /**
     * This runs in init rather than onBind, so rebinding a recycled holder does not request the ad
     * again.
     */
    init {
        binding.myAdView.showAdHome()
    }

    override fun onBind(data: FileViewType.AdHomeToolType, position: Int) {
        super.onBind(data, position)
    }
}
