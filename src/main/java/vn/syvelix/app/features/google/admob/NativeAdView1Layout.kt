/*
 * Shows an AdMob native ad inside this ConstraintLayout, but only when the device is online and
 * the user is not on the pro version; otherwise the view collapses to GONE. showAd and
 * showAdLanguage make the view visible and start a load. The loader callback binds the returned ad
 * into the inflated layout and hides the placeholder. If the load fails, the AdMob container is
 * hidden and the AppLovin native view is loaded in its place. The current ad is kept in nativeAd
 * so it can be destroyed when a newer one arrives or when the view leaves the window.
 */
package vn.syvelix.app.features.google.admob

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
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
import vn.syvelix.app.databinding.LayoutNativeAdView1Binding
import vn.syvelix.app.features.google.applovin.ApplovinHomeNativeView

class NativeAdView1Layout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs),
    KoinComponent {
    /**
     * Injected lazily through Koin and read on each show call to decide whether any ad is
     * requested.
     */
    private val appPreference: AppPreference by inject()
    /**
     * Passing this as the parent attaches the inflated views directly to this layout during
     * construction.
     */
    private val binding = LayoutNativeAdView1Binding.inflate(LayoutInflater.from(context), this)
    private var nativeAd: NativeAd? = null

    /**
     * The child views are registered with the NativeAdView before setNativeAd so the SDK can
     * attribute clicks and impressions to them; the icon is set to null when the ad supplies none.
     */
    private fun bindViewNativeAd(nativeAd: NativeAd) {
        with(binding) {
            viewPlaceholder.gone()
            with(adView) {
                nativeAdView.visibility = View.VISIBLE
                nativeAdView.callToActionView = callToActionView
                nativeAdView.headlineView = primaryView
                nativeAdView.mediaView = mediaView

                primaryView.text = nativeAd.headline
                iconView.setImageDrawable(nativeAd.icon?.drawable)
                callToActionView.text = nativeAd.callToAction
                tertiaryView.text = nativeAd.body
                nativeAdView.bodyView = tertiaryView
                nativeAdView.iconView = iconView
                nativeAdView.setNativeAd(nativeAd)
            }
        }
    }

    /**
     * Each call builds a fresh loader and sends one request; the result arrives asynchronously, so
     * the view may already be detached when it comes back.
     */
    private fun loadAds(idAd: String) {
        val adLoader = AdLoader.Builder(context, idAd)
            .forNativeAd {
                // Any previously bound ad is released before it is replaced.
                nativeAd?.destroy()
                // A late ad for a view that has left the window is destroyed at once rather than
                // bound, because onDetachedFromWindow has already run and would not release it.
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
                    // Fall back to the AppLovin native view when AdMob has no ad
                    binding.adView.root.gone()
                    binding.applovinAdView.visible()

                    // The placeholder is hidden only once the AppLovin view reports through this
                    // callback.
                    binding.applovinAdView.loadAds {
                        binding.viewPlaceholder.gone()
                    }
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                }
            })
            .withNativeAdOptions(
                NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT).build()
            ).build()

        adLoader.loadAd(AdRequest.Builder().build())
    }

    private fun showAdView() {
        binding.adView.root.visibility = View.VISIBLE
    }

    override fun onDetachedFromWindow() {
        nativeAd?.destroy()
        super.onDetachedFromWindow()
    }

    fun showAd(idAd: String) {
        // Offline or pro users get GONE, so the view takes no layout space and no request is sent.
        if (context.isNetworkConnected() && !appPreference.isProVersion()) {
            visibility = View.VISIBLE

            showAdView()

            loadAds(idAd)
        } else {
            visibility = View.GONE
        }
    }

    /**
     * Applies the same gating as showAd, but with a fixed ad unit ID.
     */
    fun showAdLanguage() {
        if (context.isNetworkConnected() && !appPreference.isProVersion()) {
            visibility = View.VISIBLE

            showAdView()

            loadAds("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
        } else {
            visibility = View.GONE
        }
    }
}
