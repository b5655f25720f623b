// Stand-in for Google Mobile Ads' FullScreenContentCallback: events of a full-screen ad (app open,
// interstitial). The stand-ins never show one, so none of them is called.
package com.google.android.gms.ads

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdShowedFullScreenContent() {}
}
