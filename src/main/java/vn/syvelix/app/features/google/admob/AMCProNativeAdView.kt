/*
 * Shows a native ad in a custom layout unless the device is offline or the saved preference marks
 * the user as pro. showAd starts a load; the loader's native-ad callback fills the binding's views
 * and registers them with the ad view. The listener hides this view on failure and reports true or
 * false to the caller's optional callback.
 */
package vn.syvelix.app.features.google.admob

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import vn.syvelix.app.common.data.helper.AppPreference
import vn.syvelix.app.common.extension.gone
import vn.syvelix.app.common.extension.isNetworkConnected
import vn.syvelix.app.common.extension.visible
import vn.syvelix.app.databinding.LayoutProNativeAdViewBinding

class AMCProNativeAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs),
    KoinComponent {
    /**
     * Injected through Koin; isProVersion is read again on every load, so a change takes effect on
     * the next showAd call.
     */
    private val appPreference: AppPreference by inject()

    private val binding = LayoutProNativeAdViewBinding.inflate(LayoutInflater.from(context), this)

    // True when the ad names a store but no advertiser
    private fun adHasOnlyStore(nativeAd: NativeAd): Boolean = !TextUtils.isEmpty(nativeAd.store) && TextUtils.isEmpty(nativeAd.advertiser)

    /**
     * Each asset view must be assigned to nativeAdView before setNativeAd at the end, so the ad
     * view knows which views hold which assets.
     */
    private fun bindViewNativeAd(nativeAd: NativeAd) {
        with(binding) {
            nativeAdView.isVisible = true
            nativeAdView.callToActionView = callToActionView
            nativeAdView.headlineView = primaryView
            primaryView.text = nativeAd.headline
            callToActionView.text = nativeAd.callToAction
            tertiaryView.text = nativeAd.body
            nativeAdView.bodyView = tertiaryView
            // A missing icon hides the image view, so the layout does not keep an empty slot.
            if (nativeAd.icon != null) {
                iconView.isVisible = true
                iconView.setImageDrawable(nativeAd.icon?.drawable)
            } else {
                iconView.isVisible = false
            }
            binding.adNotificationView.visible()
            binding.callToActionView.visible()

            val starRating = nativeAd.starRating
            // A rating of 4.5 fills the rating bar and hides the text line; a null or 0 rating
            // shows the store or advertiser text instead.
            if (starRating != null && starRating > 0) {
                secondaryView.isVisible = false
                ratingBar.isVisible = true
                ratingBar.rating = starRating.toFloat()
                nativeAdView.starRatingView = ratingBar
            } else {
                secondaryView.text = getSecondaryText(nativeAd)
                secondaryView.isVisible = true
                ratingBar.isVisible = false
            }
            nativeAdView.setNativeAd(nativeAd)
        }
    }

    /**
     * Besides returning text, this registers secondaryView as the store or advertiser view. Store
     * "X" with an empty advertiser gives "X"; when both are empty it returns "" and registers
     * nothing.
     */
    private fun getSecondaryText(nativeAd: NativeAd): String =
        with(binding) {
            if (adHasOnlyStore(nativeAd)) {
                nativeAdView.storeView = secondaryView
                nativeAd.store ?: ""
            } else if (!TextUtils.isEmpty(nativeAd.advertiser)) {
                nativeAdView.advertiserView = secondaryView
                nativeAd.advertiser ?: ""
            } else {
                ""
            }
        }

    private fun loadCMAAd(idAd: String, loaded: ((Boolean) -> Unit)? = null) {
        // The view is shown first and only hidden again if the load cannot start or fails.
        this.isVisible = true
        if (context.isNetworkConnected() && !appPreference.isProVersion) {
            val adLoader =
                AdLoader.Builder(context, idAd).forNativeAd { nativeAd: NativeAd ->
                    bindViewNativeAd(nativeAd)
                }.withAdListener(
                    object : AdListener() {
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            // The qualified this is needed because a bare this here is the
                            // listener object, not the view.
                            this@AMCProNativeAdView.gone()
                            loaded?.invoke(false)
                        }

                        override fun onAdLoaded() {
                            super.onAdLoaded()
                            // Binding has already happened in the forNativeAd callback; this only
                            // reports success.
                            loaded?.invoke(true)
                        }
                    }
                ).withNativeAdOptions(NativeAdOptions.Builder().build()).build()
            adLoader.loadAd(AdRequest.Builder().build())
        } else {
            this.gone()
        }
    }

    fun destroyNativeAd() {
    }

    fun showAd(
        idAd: String,
        loaded: ((Boolean) -> Unit)? = null,
    ) {
        loadCMAAd(idAd, loaded)
    }
}
