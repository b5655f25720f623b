/*
 * Defines a clickable text span drawn in one color normally and another while marked pressed,
 * never underlined, forwarding clicks to an optional listener.
 */
package vn.syvelix.app.features.utils.spannable

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickableStateSpan(
    private val normalTextColor: Int,
    private val pressedTextColor: Int = 0,
    private val clickListener: ((View) -> Unit)? = null
) : ClickableSpan() {

    private var isPressed = false

    override fun onClick(view: View) {
        clickListener?.invoke(view)
    }

    fun setPressed(isSelected: Boolean) {
        this.isPressed = isSelected
    }

    override fun updateDrawState(ds: TextPaint) {
        // A pressedTextColor of 0 means no pressed color, so normalTextColor stays; setPressed
        // only sets the flag and does not redraw.
        ds.color = if (isPressed && pressedTextColor != 0) {
            pressedTextColor
        } else {
            normalTextColor
        }
        ds.isUnderlineText = false
    }
}
