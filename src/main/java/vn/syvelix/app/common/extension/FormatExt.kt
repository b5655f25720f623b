package vn.syvelix.app.common.extension

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.Days

private val SIZE_UNITS = arrayOf("B", "KB", "MB", "GB", "TB")

/**
 * Bytes in steps of 1024 with at most two decimals, e.g. 1536 gives "1.5 KB"; 0 or less gives "0 B".
 */
fun Long.formatSize(): String {
    if (this <= 0) return "0 B"
    var value = toFloat()
    var type = 0
    while (value >= 1024 && type < SIZE_UNITS.lastIndex) {
        value /= 1024
        type++
    }
    val sizeType = SizeType(value, type)
    return DecimalFormat("0.##", DecimalFormatSymbols(Locale.US)).format(sizeType.value) + " " + SIZE_UNITS[sizeType.type]
}

/**
 * A duration in milliseconds as "mm:ss", or "h:mm:ss" from one hour on.
 */
fun Long.formatVideoTime(): String {
    val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(coerceAtLeast(0))
    val hours = totalSeconds / 3600
    val minutes = totalSeconds % 3600 / 60
    val seconds = totalSeconds % 60
    return if (hours > 0) String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
    else String.format(Locale.US, "%02d:%02d", minutes, seconds)
}

/**
 * A MediaStore date, in seconds.
 */
fun Long.formatFileDate(): String = format("dd/MM/yyyy", this * 1000)

/**
 * A history date, in milliseconds.
 */
fun Long.formatFileHistoryDate(): String = format("dd/MM/yyyy HH:mm", this)

/**
 * Milliseconds as a name safe for files and folders, e.g. "20240131_094500".
 */
fun Long.formatDateTime(): String = format("yyyyMMdd_HHmmss", this)

fun formatDateTimeExtract(timeMillis: Long): String = format("yyyyMMdd", timeMillis)

fun formatDateTimeHourExtract(timeMillis: Long): String = format("yyyyMMdd_HHmmss", timeMillis)

private fun format(pattern: String, timeMillis: Long): String =
    SimpleDateFormat(pattern, Locale.US).format(Date(timeMillis))

/**
 * The group title of a file by calendar days before today: "Today", "Yesterday", "Last 7 days",
 * "Last 30 days", then the month, e.g. "March 2023".
 */
fun DateTime.toTimeAgoRecent(): String {
    val days = Days.daysBetween(toLocalDate(), DateTime.now().toLocalDate()).days
    return when {
        days <= 0 -> "Today"
        days == 1 -> "Yesterday"
        days < 7 -> "Last 7 days"
        days < 30 -> "Last 30 days"
        else -> toString("MMMM yyyy", Locale.US)
    }
}

/**
 * Milliseconds left as "HH:mm:ss", hours not wrapping at a day, e.g. 90061000 gives "25:01:01".
 */
fun Long.getTimeDiscount(): String {
    val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(coerceAtLeast(0))
    return String.format(Locale.US, "%02d:%02d:%02d", totalSeconds / 3600, totalSeconds % 3600 / 60, totalSeconds % 60)
}

fun Long?.orEmpty(): Long = this ?: 0L

fun Int?.orDefault(): Int = this ?: 0
