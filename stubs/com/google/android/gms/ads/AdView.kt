// Stand-in for Google Mobile Ads' AdView (banner): a FrameLayout (usable in layouts). The ad
// service can't be had here, so every loadAd ends in the listener's onAdFailedToLoad (no fill),
// posted on the main looper.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class AdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var adUnitId: String = ""
    var adListener: AdListener? = null
    private var destroyed = false

    /** No ad is drawn here, so the size has nothing to shape. */
    fun setAdSize(adSize: AdSize) {}

    fun loadAd(adRequest: AdRequest) {
        LoadAdError.postNoFill { if (!destroyed) adListener?.onAdFailedToLoad(it) }
    }

    fun destroy() {
        destroyed = true
        adListener = null
    }
}
