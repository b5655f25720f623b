/*
 * Holds one language entry: an integer image value, a display title and a value string.
 */
package vn.syvelix.app.common.domain

data class LanguageData(
    val img: Int,
    val title: String,
    val value: String
)
