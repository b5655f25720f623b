package vn.syvelix.app.features.utils.spannable

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import vn.syvelix.app.R

fun Context.styleSpans(build: StyleSpans.() -> Unit): StyleSpans = StyleSpans(this).apply(build)

@JvmName("styleSpansOf")
fun styleSpans(context: Context, build: StyleSpans.() -> Unit): StyleSpans = context.styleSpans(build)

/**
 * Appends text carrying every span of spans.
 */
fun SpannableStringBuilder.withStyleSpan(text: CharSequence, spans: StyleSpans): SpannableStringBuilder {
    val start = length
    append(text)
    spans.forEach { setSpan(it, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    return this
}

/**
 * Appends clickable text drawn in colorNormal, and in colorSelected while pressed (with
 * LinkTouchMovementMethod on the TextView).
 */
fun SpannableStringBuilder.withClickStateSpan(
    text: CharSequence,
    colorNormal: Int,
    colorSelected: Int,
    spans: StyleSpans,
    onClick: () -> Unit,
): SpannableStringBuilder {
    val start = length
    withStyleSpan(text, spans)
    setSpan(ClickableStateSpan(colorNormal, colorSelected) { onClick() }, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

/**
 * Appends text shown as an underlined link in the note style (colorTextNotePremium, 12sp).
 */
fun SpannableStringBuilder.withClickLinkSpan(context: Context, text: CharSequence, onClick: () -> Unit): SpannableStringBuilder {
    val start = length
    withStyleSpan(text, context.styleSpans {
        color(R.color.colorTextNotePremium)
        size(R.dimen.size_12sp)
        underline()
    })
    setSpan(OnlyClickableSpan { onClick() }, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}
