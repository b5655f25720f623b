/*
 * Shows a single native ad in a ConstraintLayout that hides itself entirely when no ad can be
 * shown. showAd checks network and pro status, makes the layout visible and starts an AdLoader
 * request. The ad container itself becomes visible only once an ad arrives and is bound. On
 * failure the layout, the ad container and the placeholder are all hidden, with no fallback. The
 * held NativeAd is destroyed before it is replaced and again in onDestroy.
 */
package vn.syvelix.app.features.google.admob

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import vn.syvelix.app.common.data.helper.AppPreference
import vn.syvelix.app.common.extension.gone
import vn.syvelix.app.common.extension.isNetworkConnected
import vn.syvelix.app.common.extension.visible
import vn.syvelix.app.databinding.LayoutNewNativeAdProBinding

class NewNativeAdProLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val appPreference: AppPreference
        get() = AppPreference(context)

    private var _binding: LayoutNewNativeAdProBinding? =
        LayoutNewNativeAdProBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Callers cannot reach the inner views. _binding is never set to null in this class, so the
     * non-null assertion holds for the view's lifetime.
     */
    private val binding get() = _binding!!

    private var nativeAd: NativeAd? = null
    /**
     * Swaps the placeholder for the ad container, then registers each asset view on nativeAdView
     * before setNativeAd, so the SDK can track clicks and impressions on them.
     */
    private fun bindViewNativeAd(nativeAd: NativeAd) {
        binding.viewPlaceholder.gone()
        binding.adView.root.visible()
        binding.adView.also {
            it.nativeAdView.visibility = VISIBLE

            it.nativeAdView.callToActionView = it.callToActionView
            it.nativeAdView.headlineView = it.primaryView
            it.primaryView.text = nativeAd.headline
            it.callToActionView.text = nativeAd.callToAction
            it.tertiaryView.text = nativeAd.body
            it.nativeAdView.bodyView = it.tertiaryView
            it.nativeAdView.iconView = it.iconView
            it.iconView.setImageDrawable(nativeAd.icon?.drawable)
            // This method tells the Google Mobile Ads SDK that you have finish populating your
            // native ad view with this native ad.
            it.nativeAdView.setNativeAd(nativeAd)
        }
    }

    /**
     * Any earlier NativeAd is destroyed before the new one is stored, so at most one ad is held at
     * a time.
     */
    private fun loadAds(idAd: String) {
        val adLoader = AdLoader.Builder(context, idAd)
            .forNativeAd { nativeAd ->
                this.nativeAd?.destroy()
                this.nativeAd = nativeAd
                bindViewNativeAd(nativeAd)
            }
            .withAdListener(object : AdListener() {
                // gone() here applies to this layout itself, so nothing of the ad area remains on
                // screen.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    gone()
                    binding.adView.root.gone()
                    binding.viewPlaceholder.gone()
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                }
            })
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT)
                    .build()
            )
            .build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    fun onDestroy() {
        if (nativeAd != null) {
            nativeAd?.destroy()
            nativeAd = null
        }
    }
    /**
     * Network is checked before pro status, and either check hides the layout and skips the
     * request. Only the layout is made visible here, so the placeholder is what appears while the
     * ad loads.
     */
    fun showAd(idAd: String) {
        if (!context.isNetworkConnected()) {
            visibility = GONE
            return
        }
        if (appPreference.isProVersion()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        loadAds(idAd)
    }
}
