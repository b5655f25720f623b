package vn.dalberen.compress.action

/**
 * Only 3, 5 and 7 match; other values give NORMAL.
 */
fun Int.toCompressLevel(): CompressLevel = when (this) {
    3 -> CompressLevel.FAST
    5 -> CompressLevel.NORMAL
    7 -> CompressLevel.MAXIMUM
    else -> CompressLevel.NORMAL
}
/**
 * Unknown codes give ZIP.
 */
fun Int.toSmartCompressType(): SmartCompressType = when (this) {
    1 -> SmartCompressType.ZIP
    2 -> SmartCompressType.SEVEN_ZIP
    3 -> SmartCompressType.TAR
    else -> SmartCompressType.ZIP
}
