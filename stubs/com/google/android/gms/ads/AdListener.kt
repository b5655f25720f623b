// Stand-in for Google Mobile Ads' AdListener: the load events of an ad; the stand-in loaders only
// ever call onAdFailedToLoad.
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdFailedToLoad(adError: LoadAdError) {}
    open fun onAdLoaded() {}
}
