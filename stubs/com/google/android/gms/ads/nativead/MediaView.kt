// Stand-in for Google Mobile Ads' MediaView: a FrameLayout (usable in layouts) where a native ad's
// main image or video would show.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

class MediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** No media is drawn here, so the scale type has nothing to apply to. */
    fun setImageScaleType(scaleType: ImageView.ScaleType) {}
}
