// Stand-in for Google Mobile Ads' NativeAdOptions: the options a native ad request carries (no ad fills, so none is read).
package com.google.android.gms.ads.nativead

class NativeAdOptions private constructor() {

    class Builder {
        fun setAdChoicesPlacement(placement: Int): Builder = this

        fun setMediaAspectRatio(ratio: Int): Builder = this

        fun build(): NativeAdOptions = NativeAdOptions()
    }

    companion object {
        const val ADCHOICES_TOP_LEFT = 0
    }
}
