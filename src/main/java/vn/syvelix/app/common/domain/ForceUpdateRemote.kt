package vn.syvelix.app.common.domain

/**
 * Wraps a list of update entries; DEFAULT holds only ForceUpdateData.DEFAULT.
 */
data class ForceUpdateRemote(val forceUpdateData: List<ForceUpdateData>) {
    companion object {
        val DEFAULT = ForceUpdateRemote(listOf(ForceUpdateData.DEFAULT))
    }
}
