// Stand-in for Google Mobile Ads' LoadAdError, the error a failed load reports.
package com.google.android.gms.ads

import android.os.Handler
import android.os.Looper

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain) {

    internal companion object {
        /** The error every load of the stand-ins ends in: no ad is served here. */
        fun noFill() = LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads")

        /** Load callbacks arrive on the main looper, after the load call has returned. */
        fun postNoFill(callback: (LoadAdError) -> Unit) {
            Handler(Looper.getMainLooper()).post { callback(noFill()) }
        }
    }
}
