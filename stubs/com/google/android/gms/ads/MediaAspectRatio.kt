// Stand-in for Google Mobile Ads' MediaAspectRatio constants (native ad options).
package com.google.android.gms.ads

object MediaAspectRatio {
    const val SQUARE = 4
}
