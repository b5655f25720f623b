package vn.syvelix.app.features.google.admob

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import vn.syvelix.app.common.data.helper.AppPreference
import vn.syvelix.app.common.extension.isNetworkConnected

/**
 * Shows an interstitial before a user's action. Every path ends in exactly one
 * OnShowAdCompleteListener call, so the action always goes on: pro users get isFailed = false with
 * no ad; offline, a failed load or show gives isFailed = true.
 */
class CMAInterstitialUtil(private val context: Context, private val appPreference: AppPreference) {

    private var lastShownAt = 0L
    private var isShowing = false

    /**
     * Skipped (isFailed = true) while the last interstitial was shown less than MIN_INTERVAL ago.
     */
    fun showInterstitial(activity: Activity, idAds: String, listener: OnShowAdCompleteListener) {
        if (!appPreference.isProVersion && System.currentTimeMillis() - lastShownAt < MIN_INTERVAL) {
            listener.onShowAdComplete(true)
            return
        }
        forceShowInterstitial(activity, idAds, listener)
    }

    /**
     * Loads and shows an interstitial whatever the time since the last one.
     */
    fun forceShowInterstitial(activity: Activity, idAds: String, listener: OnShowAdCompleteListener) {
        if (appPreference.isProVersion) {
            listener.onShowAdComplete(false)
            return
        }
        if (isShowing || !context.isNetworkConnected()) {
            listener.onShowAdComplete(true)
            return
        }
        isShowing = true
        InterstitialAd.load(activity, idAds, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        isShowing = false
                        lastShownAt = System.currentTimeMillis()
                        listener.onShowAdComplete(false)
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        isShowing = false
                        listener.onShowAdComplete(true)
                    }
                }
                interstitialAd.show(activity)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                isShowing = false
                listener.onShowAdComplete(true)
            }
        })
    }

    companion object {
        private const val MIN_INTERVAL = 30_000L
    }
}
