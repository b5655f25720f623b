/*
 * True only when a non-empty string has char codes 32 through 127 alone.
 */
package vn.syvelix.app.common.extension

fun String.isAsciiString(): Boolean {
    if (isEmpty()) return false
    for (c in this) {
        if (c.code !in 32..127) {
            return false
        }
    }
    return true
}
