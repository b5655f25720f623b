package vn.syvelix.app.features.google.applovin

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder

import vn.syvelix.app.R
import vn.syvelix.app.common.data.helper.AppPreference
import vn.syvelix.app.common.extension.isNetworkConnected

class ApplovinNativeNormalView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var nativeAd: MaxAd? = null
    private var nativeAdLoader: MaxNativeAdLoader? = null
    private var nativeAdView: MaxNativeAdView? = null

    private fun destroyNativeAd() {
        if (nativeAd != null) {
            nativeAdLoader?.destroy(nativeAd)
        }
        nativeAdLoader?.destroy()
    }

    fun loadAds(loaded: ((Boolean) -> Unit)? = null) {

        visibility = View.VISIBLE

        if (!isNetworkConnected(context) || AppPreference(context).isProVersion()) {
            visibility = View.GONE
            loaded?.invoke(true)
            return
        }

        val binder = MaxNativeAdViewBinder.Builder(R.layout.applovin_native_ad_view_mode)
            .setTitleTextViewId(R.id.title_text_view)
            .setBodyTextViewId(R.id.body_text_view)
            .setIconImageViewId(R.id.icon_image_view)
            .setAdvertiserTextViewId(R.id.advertiser_text_view)
            .setOptionsContentViewGroupId(R.id.options_view)
            .setCallToActionButtonId(R.id.cta_button).build()
        destroyNativeAd()
        nativeAd = null
        nativeAdView = MaxNativeAdView(binder, context)
        nativeAdLoader = MaxNativeAdLoader("YOUR_APPLOVIN_AD_UNIT_ID", context)
        nativeAdLoader?.setRevenueListener { }
        nativeAdLoader?.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                if (this@ApplovinNativeNormalView.nativeAd != null) {
                    nativeAdLoader?.destroy(this@ApplovinNativeNormalView.nativeAd)
                }
                this@ApplovinNativeNormalView.nativeAd = ad
                loaded?.invoke(true)
                removeAllViews()
                addView(nativeAdView)
            }

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                visibility = View.GONE
                loaded?.invoke(false)
            }

            override fun onNativeAdClicked(ad: MaxAd) {}
            override fun onNativeAdExpired(nativeAd: MaxAd) {}
        })
        nativeAdLoader?.loadAd(nativeAdView)
    }

    override fun onDetachedFromWindow() {
        destroyNativeAd()
        super.onDetachedFromWindow()
    }
}
