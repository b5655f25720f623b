/*
 * Builds multi-part styled labels on TextViews. Each function chains segments onto a
 * SpannableStringBuilder, where a styleSpans block sets a segment's color, size and typeface, and
 * then assigns the result as the view's text. Each call replaces the whole text, and no state is
 * kept between calls. Segments appear on screen in the order they are chained, so reordering the
 * calls reorders the text. Plain append calls add unstyled spaces and line breaks between the
 * styled parts.
 */
package vn.syvelix.app.common.extension

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.widget.TextView
import androidx.core.content.ContextCompat
import vn.syvelix.app.R
import vn.syvelix.app.features.utils.spannable.styleSpans
import vn.syvelix.app.features.utils.spannable.withClickStateSpan
import vn.syvelix.app.features.utils.spannable.withStyleSpan

/**
 * Inside context?.apply, `this` is the Context, so ContextCompat.getColor and the unqualified
 * styleSpans use it, while `text` still resolves to the TextView's property. If context is null,
 * the text is left unchanged.
 */
fun TextView.postNotification(onClick: () -> Unit) {
    context?.apply {
        // The first two literals end with a space and the last has none, so the three segments
        // read as one sentence without any separator appends.
        text = SpannableStringBuilder()
            .withStyleSpan(
                text = "Please ",
                spans = styleSpans {
                    color(R.color.color_text_app)
                    size(R.dimen.size_18sp)
                }
            )
            .withClickStateSpan(
                text = "grant permission post notification ",
                colorNormal = ContextCompat.getColor(this, R.color.red),
                colorSelected = ContextCompat.getColor(this, R.color.redSelected),
                spans = styleSpans {
                    color(R.color.red)
                    size(R.dimen.size_18sp)
                }
            ) {
               // Only this middle segment forwards taps to onClick. The text before and after it
               // has no click handling here.
               onClick.invoke()
            }
            .withStyleSpan(
                spans = styleSpans {
                    color(R.color.color_text_app)
                    size(R.dimen.size_18sp)
                },
                text = "to show progress when run in background"
            )
    }
}

/**
 * The price is a fixed literal here, unlike the two purchase functions below that take it as a
 * parameter.
 */
fun TextView.setMonthPurchase() {
    text = SpannableStringBuilder()
        .withStyleSpan(
            text = "MONTHLY",
            spans = context.styleSpans {
                color(R.color.color_text_app)
                size(R.dimen.size_14sp)
            }
        )
        .append("\n")
        .withStyleSpan(
            text = "Only $2.99",
            spans = context.styleSpans {
                color(R.color.color_text_app)
                size(R.dimen.size_10sp)
            }
        )
}

/**
 * The price is inserted verbatim after "Only ", so the caller supplies any currency symbol:
 * "$4.99" gives "Only $4.99". No color is set, so both lines use the TextView's own text color.
 */
fun TextView.setOneTimePurchase(price: String) {
    text = SpannableStringBuilder()
        .withStyleSpan(
            text = "ONE TIME PURCHASE",
            spans = context.styleSpans {
                size(R.dimen.size_14sp)
            }
        )
        .append("\n")
        .withStyleSpan(
            text = "Only $price",
            spans = context.styleSpans {
                size(R.dimen.size_10sp)
            }
        )
}

/**
 * The title is the same as setOneTimePurchase. Only the second line differs, with " (Best offer)"
 * following the price, e.g. "Only $1.99 (Best offer)".
 */
fun TextView.setSaleOffPurchase(price: String) {
    text = SpannableStringBuilder()
        .withStyleSpan(
            text = "ONE TIME PURCHASE",
            spans = context.styleSpans {
                size(R.dimen.size_14sp)
            },
        )
        .append("\n")
        .withStyleSpan(
            text = "Only $price (Best offer)",
            spans = context.styleSpans {
                size(R.dimen.size_10sp)
            }
        )
}

/**
 * Produces "(*)You can change mode in setting screen", all in 14sp. Only the asterisk is red, and
 * the parentheses and message use the alert-mode color.
 */
fun TextView.setTextAlertModeApp() {
    text = SpannableStringBuilder()
        .withStyleSpan(
            text = "(",
            spans = context.styleSpans {
                color(R.color.colorTextAlertMode)
                size(R.dimen.size_14sp)
            }
        )
        .withStyleSpan(
            text = "*",
            spans = context.styleSpans {
                color(R.color.red)
                size(R.dimen.size_14sp)
            }
        )
        .withStyleSpan(
            text = ")",
            spans = context.styleSpans {
                color(R.color.colorTextAlertMode)
                size(R.dimen.size_14sp)
            }
        )
        .withStyleSpan(
            text = "You can change mode in setting screen",
            spans = context.styleSpans {
                color(R.color.colorTextAlertMode)
                size(R.dimen.size_14sp)
            }
        )
}

/**
 * Builds step "1." from four string resources. The two items the user must find, the txt_setting
 * and txt_app_info texts, are bold at 15sp, and the rest is regular at 14sp.
 */
fun TextView.textPermission1InDialog() {
    text = SpannableStringBuilder()
        .withStyleSpan(
            text = "1.",
            spans = context.styleSpans {
                color(R.color.color_text_app)
                size(R.dimen.size_14sp)
            }
        )
        .append(" ")
        .withStyleSpan(
            text = context.getString(R.string.click),
            spans = context.styleSpans {
                color(R.color.color_text_app)
                size(R.dimen.size_14sp)
            }
        )
        .append(" ")
        .withStyleSpan(
            text = context.getString(R.string.txt_setting),
            spans = context.styleSpans {
                color(R.color.color_text_app)
                size(R.dimen.size_15sp)
                typeface(Typeface.BOLD)
            }
        )
        .append(" ")
        .withStyleSpan(
            text = context.getString(R.string.to_open),
            spans = context.styleSpans {
                color(R.color.color_text_app)
                size(R.dimen.size_14sp)
            }
        )
        .append(" ")
        .withStyleSpan(
            text = context.getString(R.string.txt_app_info),
            spans = context.styleSpans {
                color(R.color.color_text_app)
                size(R.dimen.size_15sp)
                typeface(Typeface.BOLD)
            }
        )
}

/**
 * Step "2." follows the same pattern, with the txt_title_permissions text bold at 15sp.
 */
fun TextView.textPermission2InDialog() {
    text = SpannableStringBuilder()
        .withStyleSpan(
            text = "2.",
            spans = context.styleSpans {
                color(R.color.color_text_app)
                size(R.dimen.size_14sp)
            }
        )
        .append(" ")
        .withStyleSpan(
            text = context.getString(R.string.click),
            spans = context.styleSpans {
                color(R.color.color_text_app)
                size(R.dimen.size_14sp)
            }
        )
        .append(" ")
        .withStyleSpan(
            text = context.getString(R.string.txt_title_permissions),
            spans = context.styleSpans {
                color(R.color.color_text_app)
                size(R.dimen.size_15sp)
                typeface(Typeface.BOLD)
            }
        )
}

/**
 * Step "3." follows the same pattern, with the txt_storage text bold at 15sp.
 */
fun TextView.textPermission3InDialog() {
    text = SpannableStringBuilder()
        .withStyleSpan(
            text = "3.",
            spans = context.styleSpans {
                color(R.color.color_text_app)
                size(R.dimen.size_14sp)
            }
        )
        .append(" ")
        .withStyleSpan(
            text = context.getString(R.string.click),
            spans = context.styleSpans {
                color(R.color.color_text_app)
                size(R.dimen.size_14sp)
            }
        )
        .append(" ")
        .withStyleSpan(
            text = context.getString(R.string.txt_storage),
            spans = context.styleSpans {
                color(R.color.color_text_app)
                size(R.dimen.size_15sp)
                typeface(Typeface.BOLD)
            }
        )
}

/**
 * Step "4." has only two segments: the number and the allow text, bold at 15sp, with no click text
 * before it.
 */
fun TextView.textPermission4InDialog() {
    text = SpannableStringBuilder()
        .withStyleSpan(
            text = "4.",
            spans = context.styleSpans {
                color(R.color.color_text_app)
                size(R.dimen.size_14sp)
            }
        )
        .append(" ")
        .withStyleSpan(
            text = context.getString(R.string.allow),
            spans = context.styleSpans {
                color(R.color.color_text_app)
                size(R.dimen.size_15sp)
                typeface(Typeface.BOLD)
            }
        )
}
