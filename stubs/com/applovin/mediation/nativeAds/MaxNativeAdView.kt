// Stand-in for AppLovin MAX's MaxNativeAdView: a FrameLayout (usable in layouts) that a served
// native ad would be rendered into with its binder. None is served here, so it stays empty.
package com.applovin.mediation.nativeAds

import android.content.Context
import android.widget.FrameLayout

class MaxNativeAdView(val binder: MaxNativeAdViewBinder, context: Context) : FrameLayout(context)
