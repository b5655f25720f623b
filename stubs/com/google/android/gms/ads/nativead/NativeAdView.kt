// Stand-in for Google Mobile Ads' NativeAdView: a FrameLayout (usable in layouts) that holds the
// asset views registered for a native ad (no ad ever fills, so none is bound).
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class NativeAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var headlineView: View? = null
    var bodyView: View? = null
    var callToActionView: View? = null
    var iconView: View? = null
    var starRatingView: View? = null
    var storeView: View? = null
    var advertiserView: View? = null
    var mediaView: MediaView? = null
    var adChoicesView: AdChoicesView? = null

    fun setNativeAd(ad: NativeAd) {}
}
