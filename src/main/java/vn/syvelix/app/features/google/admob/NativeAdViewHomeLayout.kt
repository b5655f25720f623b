/*
 * Shows an AdMob native ad for the home screen with square, center-cropped media, under the same
 * online and non-pro gating as the other native layout. showAd makes the view visible and starts
 * the load. The loader callback binds the headline, body, call to action and media; no icon is
 * shown. A failed load hides the whole view instead of falling back to another network. The bound
 * ad is held in nativeAd and is destroyed and cleared on detach.
 */
package vn.syvelix.app.features.google.admob

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MediaAspectRatio
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import vn.syvelix.app.common.data.helper.AppPreference
import vn.syvelix.app.common.extension.isNetworkConnected
import vn.syvelix.app.databinding.LayoutNativeAdViewHomeBinding

class NativeAdViewHomeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs),
    KoinComponent {
    private val appPreference: AppPreference by inject()
    private val binding = LayoutNativeAdViewHomeBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Holds the ad currently shown, so it can be released on replacement or on detach.
     */
    private var nativeAd: NativeAd? = null

    private fun bindViewNativeAd(nativeAd: NativeAd) {
        with(binding) {
            with(adView) {
                nativeAdView.visibility = View.VISIBLE
                // CENTER_CROP fills the square media area and trims any overflow instead of
                // letterboxing.
                mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                nativeAdView.mediaView = mediaView
                nativeAdView.callToActionView = callToActionView
                nativeAdView.headlineView = primaryView

                primaryView.text = nativeAd.headline
                callToActionView.text = nativeAd.callToAction
                tertiaryView.text = nativeAd.body
                nativeAdView.bodyView = tertiaryView
                nativeAdView.setNativeAd(nativeAd)
            }
        }
    }

    private fun loadAds(idAd: String) {
        val adLoader = AdLoader.Builder(context, idAd)
            .forNativeAd {
                // The old ad is destroyed first so that only one ad is held at a time.
                nativeAd?.destroy()
                // An ad that arrives after detach is destroyed immediately, since no later
                // onDetachedFromWindow would release it.
                if (!isAttachedToWindow) {
                    nativeAd = null
                    it.destroy()
                    return@forNativeAd
                }
                nativeAd = it
                bindViewNativeAd(it)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Collapsing the whole view on failure leaves no empty ad slot on screen.
                    visibility = View.GONE

                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                }
            })
            .withNativeAdOptions(
                NativeAdOptions.Builder().setMediaAspectRatio(MediaAspectRatio.SQUARE).build()
            ).build()

        adLoader.loadAd(AdRequest.Builder().build())
    }

    private fun showAdView() {
        binding.adView.root.visibility = View.VISIBLE
    }

    override fun onDetachedFromWindow() {
        nativeAd?.destroy()
        // Clearing the reference keeps the next forNativeAd callback from destroying this ad a
        // second time.
        nativeAd = null
        super.onDetachedFromWindow()
    }

    fun showAd(idAd: String) {
        // Both conditions must hold; otherwise the view is set to GONE and nothing is loaded.
        if (context.isNetworkConnected() && !appPreference.isProVersion()) {
            visibility = View.VISIBLE

            showAdView()

            loadAds(idAd)
        } else {
            visibility = View.GONE
        }
    }

    /**
     * Same gating as showAd, with the fixed unit ID of the home list's ad row.
     */
    fun showAdHome() {
        showAd("YOUR_ADMOB_NATIVE_AD_UNIT_ID_HOME")
    }
}
