package vn.syvelix.app.common.domain

/**
 * Plain value holder; equality and copy() compare all three fields.
 */
data class LanguageData(
    val icon: Int,
    val text: String,
    val value: String
)
