/*
 * Loads one AdMob native ad and binds its assets into the cma_native_ad_view layout. showAd checks
 * the network and pro status, then builds an AdLoader. Its forNativeAd callback swaps in the new
 * NativeAd and fills the views through bindViewNativeAd, while its AdListener reports the outcome
 * to the optional callback. The held ad is destroyed whenever a new one arrives and when the view
 * leaves the window.
 */
package vn.syvelix.app.features.google.admob

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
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
import vn.syvelix.app.databinding.CmaNativeAdViewBinding

/**
 * One native ad in the cma_native_ad_view layout. It hides itself offline, for pro users or when
 * the load fails; the callback says whether an ad was shown.
 */
class CMANativeAdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), KoinComponent {
    /**
     * The only ad this view holds: replaced in forNativeAd and set to null by destroyNativeAd.
     */
    private var nativeAd: NativeAd? = null
    /**
     * Resolved from Koin when first read, which happens in showAd.
     */
    private val appPreference by inject<AppPreference>()

    /**
     * Inflating with this as parent puts the layout's views under this ConstraintLayout.
     */
    private val binding = CmaNativeAdViewBinding.inflate(LayoutInflater.from(context), this)

    private fun bindViewNativeAd(nativeAd: NativeAd) {
        with(binding) {
            nativeAdView.visible()
            // Each asset view is registered before setNativeAd at the end, so the SDK has them all
            // when the ad is attached.
            nativeAdView.callToActionView = callToActionView
            nativeAdView.headlineView = primaryView
            nativeAdView.bodyView = tertiaryView
            nativeAdView.mediaView = mediaView
            nativeAdView.iconView = iconView
            primaryView.text = nativeAd.headline
            callToActionView.text = nativeAd.callToAction
            tertiaryView.text = nativeAd.body
            // An ad with no icon leaves the icon view with no drawable.
            iconView.setImageDrawable(nativeAd.icon?.drawable)

            val rating = nativeAd.starRating
            // A rating above zero shows the stars and hides the text; for example, 4.5 sets
            // ratingBar to 4.5f. A null or 0 rating takes the text path.
            if (rating != null && rating > 0) {
                secondaryView.gone()
                ratingBar.visible()
                ratingBar.rating = rating.toFloat()
                nativeAdView.starRatingView = ratingBar
            } else {
                // The store when the ad has no advertiser, else the advertiser.
                val onlyStore = !TextUtils.isEmpty(nativeAd.store) && TextUtils.isEmpty(nativeAd.advertiser)
                // For example, a store with no advertiser shows the store; if both are set, the
                // advertiser wins; if neither is set, the text is empty.
                secondaryView.text = if (onlyStore) nativeAd.store else nativeAd.advertiser.orEmpty()
                // Only the role whose text is shown is registered on secondaryView, as store view
                // or as advertiser view.
                if (onlyStore) nativeAdView.storeView = secondaryView else nativeAdView.advertiserView = secondaryView
                secondaryView.visible()
                ratingBar.gone()
            }
            nativeAdView.setNativeAd(nativeAd)
        }
    }

    fun destroyNativeAd() {
        // A second call does nothing, because nativeAd is already null.
        nativeAd?.destroy()
        nativeAd = null
    }

    fun showAd(idAd: String, loaded: ((Boolean) -> Unit)? = null) {
        // Made visible first, so a view hidden by an earlier failed load can show a new ad.
        visible()
        if (!context.isNetworkConnected() || appPreference.isProVersion) {
            gone()
            loaded?.invoke(false)
            return
        }
        AdLoader.Builder(context, idAd)
            .forNativeAd {
                // The previous ad is destroyed before the new one is held, so a reload doesn't
                // keep both.
                destroyNativeAd()
                nativeAd = it
                bindViewNativeAd(it)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // The whole view goes GONE, so the layout gives it no space.
                    this@CMANativeAdView.gone()
                    loaded?.invoke(false)
                }

                override fun onAdLoaded() {
                    // Reports true and does nothing else; the views are filled in forNativeAd.
                    loaded?.invoke(true)
                }
            })
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    override fun onDetachedFromWindow() {
        // After this the view holds no ad, and showing one again takes a new showAd call.
        destroyNativeAd()
        super.onDetachedFromWindow()
    }
}
