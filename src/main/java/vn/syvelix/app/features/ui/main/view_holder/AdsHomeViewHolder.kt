/*
 * Home native ad row whose ad request starts once, at construction. When the ad shows, a callback
 * adds side margins based on the screen of the item bound at that moment. onDestroyAd releases the
 * ad on every screen except recent.
 */
package vn.syvelix.app.features.ui.main.view_holder

import android.view.View
import vn.syvelix.app.common.domain.ScreenAds
import vn.syvelix.app.common.extension.getPx
import vn.syvelix.app.common.extension.updateMargin
import vn.syvelix.app.databinding.ItemAdsBinding
import vn.syvelix.app.features.ui.base.BaseViewHolder
import vn.syvelix.app.features.ui.main.FileViewType

class AdsHomeViewHolder(itemView: View) : BaseViewHolder<FileViewType.AdsHomeType>(itemView) {

    private val binding: ItemAdsBinding by lazy { ItemAdsBinding.bind(itemView) }

    init {
        // The callback reads current when it fires. If no item is bound yet, screen is null and no
        // margin is added.
        binding.cmaNativeNormalAdView.showAd("YOUR_ADMOB_HOME_AD_UNIT_ID") { isShow ->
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
     * Only RECENT and DETAIL_FILE get the 16-unit side margins.
     */
    private fun isUpdateMargin(screen: ScreenAds?) =
        screen == ScreenAds.RECENT || screen == ScreenAds.DETAIL_FILE

    fun onDestroyAd() {
        // A null current is treated as not RECENT, so the ad is destroyed before any item has been
        // bound.
        if (current?.screen != ScreenAds.RECENT) {
            binding.cmaNativeNormalAdView.destroyNativeAd()
        }
    }
}
