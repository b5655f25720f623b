// Stand-in for Google Mobile Ads' MediaAspectRatio constants (native ad options).
package com.google.android.gms.ads

object MediaAspectRatio {
    const val UNKNOWN = 0
    const val ANY = 1
    const val LANDSCAPE = 2
    const val PORTRAIT = 3
    const val SQUARE = 4
}
