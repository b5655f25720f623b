// Stand-in for AppLovin MAX's MaxNativeAdViewBinder: the layout of a native ad view and the ids of
// its asset views.
package com.applovin.mediation.nativeAds

class MaxNativeAdViewBinder private constructor(builder: Builder) {
    val layoutResourceId = builder.layoutResourceId
    val titleTextViewId = builder.titleTextViewId
    val bodyTextViewId = builder.bodyTextViewId
    val advertiserTextViewId = builder.advertiserTextViewId
    val iconImageViewId = builder.iconImageViewId
    val mediaContentViewGroupId = builder.mediaContentViewGroupId
    val optionsContentViewGroupId = builder.optionsContentViewGroupId
    val callToActionButtonId = builder.callToActionButtonId

    class Builder(internal val layoutResourceId: Int) {
        internal var titleTextViewId = 0
        internal var bodyTextViewId = 0
        internal var advertiserTextViewId = 0
        internal var iconImageViewId = 0
        internal var mediaContentViewGroupId = 0
        internal var optionsContentViewGroupId = 0
        internal var callToActionButtonId = 0

        fun setTitleTextViewId(id: Int) = apply { titleTextViewId = id }
        fun setBodyTextViewId(id: Int) = apply { bodyTextViewId = id }
        fun setAdvertiserTextViewId(id: Int) = apply { advertiserTextViewId = id }
        fun setIconImageViewId(id: Int) = apply { iconImageViewId = id }
        fun setMediaContentViewGroupId(id: Int) = apply { mediaContentViewGroupId = id }
        fun setOptionsContentViewGroupId(id: Int) = apply { optionsContentViewGroupId = id }
        fun setCallToActionButtonId(id: Int) = apply { callToActionButtonId = id }
        fun build() = MaxNativeAdViewBinder(this)
    }
}
