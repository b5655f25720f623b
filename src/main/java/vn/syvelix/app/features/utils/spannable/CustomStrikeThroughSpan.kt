/*
 * A ReplacementSpan takes over both measuring and drawing of its range. getSize reports the text's
 * natural width, and draw paints the text and then a line across it at mid-letter height.
 */
package vn.syvelix.app.features.utils.spannable

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * Draws its text with a line of the given thickness (px) through the middle of the letters.
 */
class CustomStrikeThroughSpan(private val thickness: Float) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // Fills fm with the paint's metrics so the line keeps the height it would have without the
        // span.
        fm?.let { paint.getFontMetricsInt(it) }
        return paint.measureText(text, start, end).toInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint,
    ) {
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
        val width = paint.measureText(text, start, end)
        // ascent is negative, so the midpoint lies above the baseline. For example, ascent -30 and
        // descent 8 give y - 11.
        val middle = y + (paint.ascent() + paint.descent()) / 2
        // The paint is shared with the rest of the line, so its stroke width must be put back.
        val oldWidth = paint.strokeWidth
        paint.strokeWidth = thickness
        canvas.drawLine(x, middle, x + width, middle, paint)
        paint.strokeWidth = oldWidth
    }
}
