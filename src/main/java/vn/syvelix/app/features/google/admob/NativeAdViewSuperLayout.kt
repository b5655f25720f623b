/*
 * Hosts a native ad inside a ConstraintLayout whose inflated binding holds a placeholder, a native
 * ad view and a fallback ad view. Each public entry point checks network and pro status, and hides
 * the whole layout when either rules ads out. Otherwise it shows the native ad container and
 * starts an AdLoader request. A successful load destroys any NativeAd already held, stores the new
 * one and binds its assets. A failed load hides the native container and hands over to the
 * fallback view. The held ad is released through onDestroy.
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
import vn.syvelix.app.databinding.LayoutNativeAdViewSuperBinding

open class NativeAdViewSuperLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * A getter, so every access builds a new AppPreference from the current context.
     */
    private val appPreference: AppPreference
        get() = AppPreference(context)

    /**
     * Inflated with this layout as parent, so the ad views are attached during construction;
     * binding throws if _binding is ever null.
     */
    private var _binding: LayoutNativeAdViewSuperBinding? =
        LayoutNativeAdViewSuperBinding.inflate(LayoutInflater.from(context), this)
    val binding get() = _binding!!

    private var nativeAd: NativeAd? = null
    /**
     * Each asset view is registered on nativeAdView before setNativeAd is called, which lets the
     * SDK attribute clicks and impressions to those views. A null icon passes null to
     * setImageDrawable, which clears the image rather than leaving an earlier one in place.
     */
    private fun bindViewNativeAd(nativeAd: NativeAd) {
        binding.viewPlaceholder.gone()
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
     * A new loader is built on every call. Its native-ad callback destroys the previous NativeAd
     * before storing the new one, so at most one ad is held at a time. The AdChoices badge is
     * placed in the top-left corner.
     */
    private fun loadAds(idAd: String) {
        val adLoader = AdLoader.Builder(context, idAd)
            .forNativeAd { nativeAd ->
                this.nativeAd?.destroy()
                this.nativeAd = nativeAd
                bindViewNativeAd(nativeAd)
            }
            .withAdListener(object : AdListener() {
                // The placeholder stays visible while the fallback view loads and is hidden only
                // when that view's completion callback runs.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Fall back to the AppLovin native ad
                    binding.adView.root.gone()
                    binding.applovinAdView.visible()
                    binding.applovinAdView.loadAds {
                        binding.viewPlaceholder.gone()
                    }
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

    private fun showAdView() {
        binding.adView.root.visible()
    }

    /**
     * Network is checked before pro status, and either check sets GONE and returns without a
     * request. showAd follows exactly the same steps for a unit id given by the caller.
     */
    fun loadAd(idAd: String) {
        if (!context.isNetworkConnected()) {
            visibility = GONE
            return
        }
        if (appPreference.isProVersion()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        showAdView()
        loadAds(idAd)
    }

    /**
     * Destroys the held ad and clears the reference, so the next loaded ad has nothing older to
     * release.
     */
    fun onDestroy() {
        if (nativeAd != null) {
            nativeAd?.destroy()
            nativeAd = null
        }
    }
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
        showAdView()
        loadAds(idAd)
    }

    /**
     * Makes the same checks as loadAd but passes a fixed unit id. showAdExit and showAdMode differ
     * from this method only in the id they pass.
     */
    fun showAdDownload() {
        if (!context.isNetworkConnected()) {
            visibility = GONE
            return
        }
        if (appPreference.isProVersion()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        showAdView()
        loadAds("YOUR_ADMOB_NATIVE_AD_UNIT_ID_DOWNLOAD")
    }

    fun showAdExit() {
        if (!context.isNetworkConnected()) {
            visibility = GONE
            return
        }
        if (appPreference.isProVersion()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        showAdView()
        loadAds("YOUR_ADMOB_NATIVE_AD_UNIT_ID_EXIT")
    }

    fun showAdMode() {
        if (!context.isNetworkConnected()) {
            visibility = GONE
            return
        }
        if (appPreference.isProVersion()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        showAdView()
        loadAds("YOUR_ADMOB_NATIVE_AD_UNIT_ID_MODE")
    }
}
