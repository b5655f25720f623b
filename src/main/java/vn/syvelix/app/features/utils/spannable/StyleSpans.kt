/*
 * Collects Android text spans into a list and yields them through iteration in the order they were
 * added. Color and size helpers look up the resource through the stored context at the moment they
 * are called, so each span keeps the value resolved then. Each builder returns the result of
 * adding to the list.
 */
package vn.syvelix.app.features.utils.spannable

import android.content.Context
import android.text.ParcelableSpan
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat

/**
 * Add spans with the builder methods, then iterate over this object to get them back.
 */
class StyleSpans(private val context: Context) : Iterable<Any> {
    private val spans: MutableList<Any> = mutableListOf()

    override fun iterator(): Iterator<Any> {
        return spans.iterator()
    }

    fun backgroundColor(@ColorRes id: Int): Boolean {
        return spans.add(BackgroundColorSpan(ContextCompat.getColor(context, id)))
    }

    fun color(@ColorRes id: Int): Boolean {
        return spans.add(ForegroundColorSpan(ContextCompat.getColor(context, id)))
    }

    fun custom(span: ParcelableSpan): Boolean {
        return spans.add(span)
    }

    fun fontFamily(family: String): Boolean {
        return spans.add(TypefaceSpan(family))
    }

    fun sansSerifMedium(): Boolean {
        // Goes through fontFamily, so it adds a TypefaceSpan like any other family name.
        return fontFamily("sans-serif-medium")
    }

    fun sansSerifRegular(): Boolean {
        return fontFamily("sans-serif-regular")
    }

    fun size(@DimenRes id: Int): Boolean {
        // The dimension is converted to whole pixels, and a one-argument AbsoluteSizeSpan treats
        // the size as pixels.
        return spans.add(AbsoluteSizeSpan(context.resources.getDimensionPixelSize(id)))
    }

    fun strikeThrough(thickness: Float): Boolean {
        return spans.add(CustomStrikeThroughSpan(thickness))
    }

    /**
     * appearanceId is a style resource, read through the stored context when the span is created.
     */
    fun textAppearance(appearanceId: Int): Boolean {
        return spans.add(TextAppearanceSpan(context, appearanceId))
    }

    fun typeface(style: Int): Boolean {
        return spans.add(StyleSpan(style))
    }

    fun underline(): Boolean {
        return spans.add(UnderlineSpan())
    }
}
