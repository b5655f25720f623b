// Stand-in for Google Mobile Ads' NativeAd: the assets a served native ad carries. The stand-in
// AdLoader serves none, so no instance is ever made here.
package com.google.android.gms.ads.nativead

import android.graphics.drawable.Drawable

abstract class NativeAd {
    abstract val headline: String?
    abstract val body: String?
    abstract val callToAction: String?
    abstract val icon: Image?
    abstract val store: String?
    abstract val advertiser: String?
    abstract val starRating: Double?

    abstract fun destroy()

    abstract class Image {
        abstract val drawable: Drawable?
    }

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}
