/*
 * Tracks one pressed ClickableStateSpan across a touch gesture. ACTION_DOWN finds the span under
 * the finger, marks it pressed and selects its range. ACTION_MOVE releases it once the finger is
 * over something else. ACTION_UP or ACTION_CANCEL lets LinkMovementMethod handle the event first
 * and then releases. pressedSpan carries the state from one event to the next, and the view is
 * invalidated after each event so the colour change is drawn.
 */
package vn.syvelix.app.features.utils.spannable

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView

/**
 * LinkMovementMethod that also marks the ClickableStateSpan under the finger as pressed, so it
 * draws its pressed colour until the finger lifts or leaves it.
 */
class LinkTouchMovementMethod : LinkMovementMethod() {

    /**
     * Null between gestures and after a release.
     */
    private var pressedSpan: ClickableStateSpan? = null

    override fun onTouchEvent(textView: TextView, spannable: Spannable, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pressedSpan = findSpan(textView, spannable, event)?.also {
                    it.setPressed(true)
                    Selection.setSelection(spannable, spannable.getSpanStart(it), spannable.getSpanEnd(it))
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val span = findSpan(textView, spannable, event)
                // Moving onto a different span releases the old one without pressing the new one;
                // only ACTION_DOWN presses.
                if (pressedSpan != null && span != pressedSpan) release(spannable)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // With nothing pressed, for example after the finger moved off, the event falls
                // through to the generic call below.
                if (pressedSpan != null) {
                    // super.onTouchEvent runs the span's click on ACTION_UP
                    val handled = super.onTouchEvent(textView, spannable, event)
                    release(spannable)
                    textView.invalidate()
                    return handled
                }
            }
        }
        textView.invalidate()
        return super.onTouchEvent(textView, spannable, event)
    }

    private fun release(spannable: Spannable) {
        pressedSpan?.setPressed(false)
        pressedSpan = null
        Selection.removeSelection(spannable)
    }

    private fun findSpan(textView: TextView, spannable: Spannable, event: MotionEvent): ClickableStateSpan? {
        // Turns view coordinates into layout coordinates by removing padding and adding scroll.
        // For example, x 50 with totalPaddingLeft 16 and scrollX 0 gives 34.
        val x = event.x.toInt() - textView.totalPaddingLeft + textView.scrollX
        val y = event.y.toInt() - textView.totalPaddingTop + textView.scrollY
        val layout = textView.layout ?: return null
        // Returns the nearest character offset on the touched line, so a touch past a line's end
        // still maps to an offset on that line.
        val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
        // An empty range at the offset returns spans covering it; if several match, the first one
        // wins.
        return spannable.getSpans(offset, offset, ClickableStateSpan::class.java).firstOrNull()
    }
}
