/*
 * Loads a fixed-size AdMob banner into the adManagerAdView container and runs the shimmer
 * placeholder around the load. Each loadAd call destroys the previous AdView, clears the container
 * and adds a new one, so the slot holds at most one banner. The held AdView is destroyed when the
 * view leaves the window.
 */
package vn.syvelix.app.features.google.admob

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import vn.syvelix.app.common.data.helper.AppPreference
import vn.syvelix.app.common.extension.gone
import vn.syvelix.app.common.extension.isNetworkConnected
import vn.syvelix.app.common.extension.visible
import vn.syvelix.app.databinding.LayoutCollapsibleBannerBinding

/**
 * Banner slot at the bottom of a screen: a shimmer placeholder while the banner loads, the banner
 * once loaded. Offline, for pro users or when the load fails the whole slot is GONE.
 */
class CollapsibleBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), KoinComponent {

    /**
     * Resolved from Koin when first read, in loadAd.
     */
    private val appPreference: AppPreference by inject()
    private val binding = LayoutCollapsibleBannerBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The banner currently in the container, kept so that the next loadAd or a detach can destroy
     * it.
     */
    private var adView: AdView? = null

    fun loadAd(activity: Activity, adUnitId: String) {
        // Checked before any view work, so offline or for pro users no AdView is made.
        if (!activity.isNetworkConnected() || appPreference.isProVersion) {
            gone()
            return
        }
        visible()
        binding.loadingBannerAds.visible()
        // The shimmer runs until one of the two listener callbacks stops it.
        binding.loadingBannerAds.startShimmer()
        // The old banner is destroyed before its replacement is built.
        adView?.destroy()
        val banner = AdView(activity).apply {
            this.adUnitId = adUnitId
            // AdSize.BANNER is the standard fixed 320x50 dp size.
            setAdSize(AdSize.BANNER)
            adListener = object : AdListener() {
                override fun onAdLoaded() {
                    binding.loadingBannerAds.stopShimmer()
                    // Only the placeholder goes; the slot stays visible with the banner.
                    binding.loadingBannerAds.gone()
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    binding.loadingBannerAds.stopShimmer()
                    // The whole slot is hidden, not just the placeholder.
                    this@CollapsibleBannerView.gone()
                }
            }
        }
        adView = banner
        // Clearing first keeps the destroyed older banner out of the container.
        binding.adManagerAdView.removeAllViews()
        binding.adManagerAdView.addView(banner)
        banner.loadAd(AdRequest.Builder().build())
    }

    override fun onDetachedFromWindow() {
        // After detach the view holds no banner, and a new loadAd call is needed to show one.
        adView?.destroy()
        adView = null
        super.onDetachedFromWindow()
    }
}
