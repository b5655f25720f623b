package vn.syvelix.app.features.google.admob

import android.content.Context
import android.util.AttributeSet

/**
 * The native ad slot the layouts name MyAdView: the same view as NativeAdViewSuperLayout (AdMob
 * first, AppLovin when AdMob has no ad), with the call the processing dialog makes.
 */
class MyAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NativeAdViewSuperLayout(context, attrs, defStyleAttr) {

    /**
     * Shows the slot with its placeholder and loads the ad, under the same checks as showAd.
     */
    fun showAdSuperWithLoad(idAd: String) {
        showAd(idAd)
    }
}
