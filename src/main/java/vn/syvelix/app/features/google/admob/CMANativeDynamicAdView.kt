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
import com.google.android.gms.ads.nativead.AdChoicesView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import vn.syvelix.app.common.data.helper.AppPreference
import vn.syvelix.app.common.extension.gone
import vn.syvelix.app.common.extension.isNetworkConnected
import vn.syvelix.app.databinding.CmaNativeDynamicAdViewBinding

/**
 * Shows one native ad in the inflated layout. It hides itself when offline, for pro users or when
 * loading fails.
 */
class CMANativeDynamicAdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), KoinComponent {
    private var nativeAd: NativeAd? = null
    private val appPreference by inject<AppPreference>()

    private val binding: CmaNativeDynamicAdViewBinding =
        CmaNativeDynamicAdViewBinding.inflate(
            LayoutInflater.from(context), this
        )

    private fun adHasOnlyStore(nativeAd: NativeAd): Boolean {
        val store = nativeAd.store
        // Returns true only when the store is non-empty and the advertiser is null or empty.
        // TextUtils.isEmpty treats null as empty.
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(nativeAd.advertiser)
    }

    private fun bindViewNativeAd(nativeAd: NativeAd) {
        with(binding) {
            nativeAdView.visibility = VISIBLE
            nativeAdView.callToActionView = callToActionView
            nativeAdView.headlineView = primaryView
            nativeAdView.mediaView = mediaView
            primaryView.text = nativeAd.headline
            callToActionView.text = nativeAd.callToAction
            tertiaryView.text = nativeAd.body
            nativeAdView.bodyView = tertiaryView

            val adChoicesView = nativeAdView.adChoicesView
            // An AdChoicesView is created only the first time. Later binds keep the one already
            // attached.
            if (adChoicesView == null) {
                val adChoices = AdChoicesView(context)
                nativeAdView.adChoicesView = adChoices
            }

            val rating = nativeAd.starRating
            // A null or zero rating shows the store or advertiser text instead. The rating bar is
            // registered only when it is shown.
            if (rating != null && rating > 0) {
                secondaryView.visibility = GONE
                ratingBar.visibility = VISIBLE
                ratingBar.rating = rating.toFloat()
                nativeAdView.starRatingView = ratingBar
            } else {
                secondaryView.text = getSecondaryText(nativeAd)
                secondaryView.visibility = VISIBLE
                ratingBar.visibility = GONE
            }
            // Called last, after every asset view above is registered with nativeAdView.
            nativeAdView.setNativeAd(nativeAd)
        }

    }

    // Uses the store when the ad has no advertiser, otherwise the advertiser; registers the matching view.
    private fun getSecondaryText(nativeAd: NativeAd): String {
        if (adHasOnlyStore(nativeAd)) {
            binding.nativeAdView.storeView = binding.secondaryView
            val store = nativeAd.store
            return store ?: ""
        } else if (!TextUtils.isEmpty(nativeAd.advertiser)) {
            binding.nativeAdView.advertiserView = binding.secondaryView
            val advertiser = nativeAd.advertiser
            return advertiser ?: ""
        } else {
            return ""
        }
    }

    /**
     * The null check makes repeated calls do nothing beyond logging.
     */
    fun destroyNativeAd() {
        Timber.e("destroyNativeAd CMANativeNormalAdView")
        nativeAd?.destroy()
        nativeAd = null
    }

    fun loadCMAAd(idAd: String, loaded: (() -> Unit)? = null) {
        // Made visible first, so an earlier gone() does not keep a reload hidden.
        visibility = VISIBLE
        if (context.isNetworkConnected() && !appPreference.isProVersion) {
            val adLoader = AdLoader.Builder(context, idAd)
                .forNativeAd { nativeAd ->
                    this@CMANativeDynamicAdView.nativeAd?.destroy()
                    this@CMANativeDynamicAdView.nativeAd = nativeAd
                    bindViewNativeAd(nativeAd)
                }.withAdListener(
                    object : AdListener() {
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            this@CMANativeDynamicAdView.gone()
                        }

                        override fun onAdLoaded() {
                            super.onAdLoaded()
                            // Runs only on success. On failure the view is hidden and loaded is
                            // never called, and the same holds offline or for pro users.
                            loaded?.let { it() }
                        }
                    }
                ).withNativeAdOptions(NativeAdOptions.Builder().build()).build()

            adLoader.loadAd(AdRequest.Builder().build())
        } else {
            gone()
        }
    }

    override fun onDetachedFromWindow() {
        // Runs before super so the ad is released while the view is still being detached.
        destroyNativeAd()
        super.onDetachedFromWindow()
    }
}
