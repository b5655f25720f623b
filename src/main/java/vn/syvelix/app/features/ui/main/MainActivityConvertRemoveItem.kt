/*
 * Removes the captured ZipFile from the activity's file adapter, then calls updateActionHome on
 * the activity; the removal runs first, so the refresh happens after the item is gone.
 */
package vn.syvelix.app.features.ui.main

import vn.syvelix.app.common.domain.ZipFile

internal class MainActivityConvertRemoveItem(
    private val activity: MainActivity,
    private val zipFile: ZipFile
) : () -> Unit {
    override fun invoke() {
        activity.fileAdapter.removeItem(zipFile)
        activity.updateActionHome()
    }
}
