// Stand-in for AppLovin MAX's MaxNativeAdLoader: the ad service can't be had here, so every loadAd
// ends in the listener's onNativeAdLoadFailed (no fill), posted on the main looper.
package com.applovin.mediation.nativeAds

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError

class MaxNativeAdLoader(val adUnitId: String, context: Context) {

    private var nativeAdListener: MaxNativeAdListener? = null
    private var destroyed = false

    fun setNativeAdListener(listener: MaxNativeAdListener?) {
        nativeAdListener = listener
    }

    /** No ad fills, so no revenue is ever reported. */
    fun setRevenueListener(listener: MaxAdRevenueListener?) {}

    fun loadAd(adView: MaxNativeAdView?) {
        Handler(Looper.getMainLooper()).post {
            if (!destroyed) nativeAdListener?.onNativeAdLoadFailed(adUnitId, NoFill)
        }
    }

    fun destroy(ad: MaxAd?) {}

    fun destroy() {
        destroyed = true
        nativeAdListener = null
    }

    private object NoFill : MaxError {
        override val code = 204
        override val message = "No Fill"
    }
}
