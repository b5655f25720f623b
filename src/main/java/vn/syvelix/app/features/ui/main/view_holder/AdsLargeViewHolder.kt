/*
 * Large native ad row that starts its ad load once, in init. Unlike the other ad holders,
 * onDestroyAd releases the ad without checking the screen.
 */
package vn.syvelix.app.features.ui.main.view_holder

import android.view.View
import vn.syvelix.app.databinding.ItemAdsLargeBinding
import vn.syvelix.app.features.ui.base.BaseViewHolder
import vn.syvelix.app.features.ui.main.FileViewType

class AdsLargeViewHolder(itemView: View) : BaseViewHolder<FileViewType.AdsLargeType>(itemView) {

    private val binding: ItemAdsLargeBinding by lazy { ItemAdsLargeBinding.bind(itemView) }

    init {
        // The callback is empty, so the layout stays the same whether or not the ad shows.
        binding.cmaNativeNormalAdView.showAd("YOUR_ADMOB_LARGE_AD_UNIT_ID") {
        }
    }

    fun onDestroyAd() {
        binding.cmaNativeNormalAdView.destroyNativeAd()
    }
}
