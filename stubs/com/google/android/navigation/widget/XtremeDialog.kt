// Stand-in for XtremeDialog (instrumentation left in the code, from no library that can be had):
// MainActivity.onResume calls sD(activity); the call stays and shows nothing.
package com.google.android.navigation.widget

import android.app.Activity

object XtremeDialog {
    @JvmStatic
    fun sD(activity: Activity) {}
}
