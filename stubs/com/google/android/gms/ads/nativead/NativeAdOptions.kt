// Stand-in for Google Mobile Ads' NativeAdOptions: the options a native ad request carries.
package com.google.android.gms.ads.nativead

class NativeAdOptions private constructor(val adChoicesPlacement: Int, val mediaAspectRatio: Int) {

    class Builder {
        private var adChoicesPlacement = ADCHOICES_TOP_RIGHT
        private var mediaAspectRatio = 1

        fun setAdChoicesPlacement(placement: Int): Builder = apply { adChoicesPlacement = placement }

        fun setMediaAspectRatio(ratio: Int): Builder = apply { mediaAspectRatio = ratio }

        fun build(): NativeAdOptions = NativeAdOptions(adChoicesPlacement, mediaAspectRatio)
    }

    companion object {
        const val ADCHOICES_TOP_LEFT = 0
        const val ADCHOICES_TOP_RIGHT = 1
        const val ADCHOICES_BOTTOM_RIGHT = 2
        const val ADCHOICES_BOTTOM_LEFT = 3
    }
}
