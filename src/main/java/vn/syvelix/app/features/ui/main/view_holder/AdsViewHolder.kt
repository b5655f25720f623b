/*
 * Item native ad row that requests its ad once, at construction. A callback adds horizontal
 * margins when the ad shows, depending on the bound item's screen. onDestroyAd skips the recent
 * screen.
 */
package vn.syvelix.app.features.ui.main.view_holder

import android.view.View
import vn.syvelix.app.common.domain.ScreenAds
import vn.syvelix.app.common.extension.getPx
import vn.syvelix.app.common.extension.updateMargin
import vn.syvelix.app.databinding.ItemAdsBinding
import vn.syvelix.app.features.ui.base.BaseViewHolder
import vn.syvelix.app.features.ui.main.FileViewType

class AdsViewHolder(itemView: View) : BaseViewHolder<FileViewType.AdsType>(itemView) {

    private val binding: ItemAdsBinding by lazy { ItemAdsBinding.bind(itemView) }

    init {
        // The screen is checked when the ad result arrives, not when the holder is created.
        binding.cmaNativeNormalAdView.showAd("YOUR_ADMOB_ITEM_AD_UNIT_ID") { isShow ->
            // Add horizontal margins once the ad is shown on the recent / detail screens
            if (isShow && isUpdateMargin(current?.screen)) {
                binding.cmaNativeNormalAdView.updateMargin(
                    left = getPx(16),
                    right = getPx(16)
                )
            }
        }
    }

    /**
     * Returns false for every other screen and for null, so those rows keep their default margins.
     */
    private fun isUpdateMargin(screen: ScreenAds?) =
        screen == ScreenAds.RECENT || screen == ScreenAds.DETAIL_FILE

    fun onDestroyAd() {
        // If current is null, null does not equal RECENT, so the ad is destroyed.
        if (current?.screen != ScreenAds.RECENT) {
            binding.cmaNativeNormalAdView.destroyNativeAd()
        }
    }
}
