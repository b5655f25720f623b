package vn.syvelix.app.features.google.admob

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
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
import vn.syvelix.app.common.config.rx.DestroyNativeAds
import vn.syvelix.app.common.config.rx.RxBus
import vn.syvelix.app.common.config.rx.receive
import vn.syvelix.app.common.data.helper.AppPreference
import vn.syvelix.app.common.extension.gone
import vn.syvelix.app.common.extension.isNetworkConnected
import vn.syvelix.app.databinding.CmaNativeNormalAdViewBinding

/**
 * Shows one native ad in a list item. The outcome goes to the caller as a Boolean.
 */
class CMANativeNormaInListAdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), KoinComponent {

    /**
     * This runs before binding is inflated, because initializers run in declaration order. Only
     * the subscription is made here. Every instance reacts to each DestroyNativeAds event.
     */
    init {
        RxBus.receive(DestroyNativeAds::class.java) {
            destroyNativeAd()
        }
    }

    private val appPreference by inject<AppPreference>()

    private val binding: CmaNativeNormalAdViewBinding =
        CmaNativeNormalAdViewBinding.inflate(
            LayoutInflater.from(context), this
        )

    /**
     * Returns true only when the store is non-empty and the advertiser is null or empty.
     * TextUtils.isEmpty treats null as empty.
     */
    private fun adHasOnlyStore(nativeAd: NativeAd): Boolean {
        val store = nativeAd.store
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
            // An AdChoicesView is created only the first time this view is bound.
            if (adChoicesView == null) {
                val adChoices = AdChoicesView(context)
                nativeAdView.adChoicesView = adChoices
            }

            val rating = nativeAd.starRating
            // A null or zero rating shows the store or advertiser text instead of the rating bar.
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
            // Called last, after every asset view above is registered.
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
     * loaded gets true on success and false on failure. Offline or for pro users the view is only
     * hidden and loaded is never called.
     */
    private fun loadCMAAd(idAd: String, loaded: ((Boolean) -> Unit)? = null) {
        // Made visible first, so a reused list item hidden by an earlier failure can show again.
        visibility = VISIBLE
        if (context.isNetworkConnected() && !appPreference.isProVersion) {
            val adLoader = AdLoader.Builder(context, idAd)
                .forNativeAd { nativeAd ->
                    bindViewNativeAd(nativeAd)
                }.withAdListener(
                    object : AdListener() {
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            // The caller hears false before the view is hidden.
                            loaded?.let {
                                it(false)
                            }
                            this@CMANativeNormaInListAdView.gone()
                        }

                        override fun onAdLoaded() {
                            super.onAdLoaded()
                            loaded?.let { it(true) }
                        }
                    }
                ).withNativeAdOptions(NativeAdOptions.Builder().build()).build()

            adLoader.loadAd(AdRequest.Builder().build())
        } else {
            gone()
        }
    }

    fun destroyNativeAd() {
        Log.e("TAG", "destroyNativeAd", )
    }

    fun showAd(
        idAd: String,
        loaded: ((Boolean) -> Unit)? = null
    ) {
        loadCMAAd(idAd, loaded)
    }
}
