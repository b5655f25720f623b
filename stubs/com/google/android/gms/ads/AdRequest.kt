// Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms:play-services-ads): the ad
// service can't be had here, so a request carries nothing and every load ends in no fill.
package com.google.android.gms.ads

class AdRequest private constructor() {

    class Builder {
        fun build(): AdRequest = AdRequest()
    }

    companion object {
        const val ERROR_CODE_NO_FILL = 3
    }
}
