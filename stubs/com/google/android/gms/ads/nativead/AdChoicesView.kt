// Stand-in for Google Mobile Ads' AdChoicesView: a FrameLayout (usable in layouts) where a native
// ad's AdChoices icon would show.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class AdChoicesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
