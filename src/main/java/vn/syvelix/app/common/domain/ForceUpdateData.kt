package vn.syvelix.app.common.domain

/**
 * Describes one update entry by version code, name and required flag; DEFAULT is built from fixed
 * constants and marks the update as required.
 */
data class ForceUpdateData(val versionCode: Int, val versionName: String, val isRequired: Boolean) {
    companion object {
        private const val VERSION_CODE = 74
        private const val VERSION_NAME = "1.6.4"
        val DEFAULT = ForceUpdateData(
            versionCode = VERSION_CODE,
            versionName = VERSION_NAME,
            isRequired = true
        )
    }
}
