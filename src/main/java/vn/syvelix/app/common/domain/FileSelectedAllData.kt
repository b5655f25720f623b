package vn.syvelix.app.common.domain

/**
 * Records whether everything under the given current path is selected.
 */
data class FileSelectedAllData(
    val currentPath: String,
    val selectedAll: Boolean
)
