/*
 * Defines a clickable span that forwards clicks to its listener and leaves the text paint
 * unchanged.
 */
package vn.syvelix.app.features.utils.spannable

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class OnlyClickableSpan(private val clickListener: (View) -> Unit) : ClickableSpan() {
    override fun onClick(view: View) {
        clickListener(view)
    }

    /**
     * No link color or underline is applied.
     */
    override fun updateDrawState(ds: TextPaint) {
        //nothing to do
    }
}
