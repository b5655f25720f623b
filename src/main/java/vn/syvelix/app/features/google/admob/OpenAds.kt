/*
 * Keeps one app-open ad preloaded and shows it when the app returns from the background. The
 * companion supplies a shared instance through SingletonHolder, built from a Context. loadAd fills
 * appOpenAd unless a load is already running or an ad is already held. showAdFromBackground
 * consumes that ad. Once the ad is dismissed or fails to show, the reference is cleared and a new
 * load starts.
 */
package vn.syvelix.app.features.google.admob

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import vn.syvelix.app.common.data.helper.AppPreference
import vn.syvelix.app.common.extension.isNetworkConnected
import vn.syvelix.app.features.service.SingletonHolder

class OpenAds(private val context: Context) {

    private val appPreference: AppPreference
        get() = AppPreference(context)

    private var appOpenAd: AppOpenAd? = null
    /**
     * Keeps a second request from starting while one is pending; both load callbacks reset it.
     */
    private var isLoadingAd = false
    /**
     * Set just before show and cleared in either closing callback, so a second
     * showAdFromBackground during display returns early.
     */
    var isShowingAd = false

    companion object : SingletonHolder<OpenAds, Context>(::OpenAds) {
        private const val AD_UNIT_ID = "YOUR_ADMOB_APP_OPEN_AD_UNIT_ID"
    }

    private fun isAdAvailable(): Boolean {
        return appOpenAd != null
    }

    fun loadAd() {
        if (isLoadingAd || isAdAvailable()) return
        isLoadingAd = true
        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            context, AD_UNIT_ID, request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    appOpenAd = null
                    isLoadingAd = false
                }

                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    isLoadingAd = false
                }
            })
    }

    /**
     * Checks run in this order: already showing, pro status, network, then the preference-based
     * allowance. With no ad held, it only starts a load and returns, so that visit shows nothing.
     */
    fun showAdFromBackground(activity: Activity) {
        if (isShowingAd) {
            return
        }
        if (appPreference.isProVersion()) {
            return
        }
        if (!activity.isNetworkConnected()) {
            return
        }
        if (!appPreference.canShowOpenAds()) {
            return
        }

        if (!isAdAvailable()) {
            loadAd()
            return
        }
        appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                appOpenAd = null
                isShowingAd = false
                loadAd()
                // Only a dismissed ad is recorded through updateShowOpenAds; a failure to show
                // leaves the allowance unchanged.
                appPreference.updateShowOpenAds()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                appOpenAd = null
                isShowingAd = false
                loadAd()
            }

            override fun onAdShowedFullScreenContent() {}
        }
        isShowingAd = true
        appOpenAd?.show(activity)
    }
}
