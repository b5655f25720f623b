// Stand-in for SafeDK's Logger (instrumentation an ad-SDK tool left in the code): the calls stay
// and write to the local log.
package com.safedk.android.utils

import android.util.Log

object Logger {
    @JvmStatic
    fun d(message: String) {
        Log.d("SafeDK", message)
    }
}
