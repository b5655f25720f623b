/*
 * Runs after a successful rename and calls updateActionHome on the captured rename dialog.
 */
package vn.syvelix.app.features.ui.main

import vn.syvelix.app.features.ui.action.SmartRenameDialog

internal class MainActivitySetupListenerActionBottomRenameSuccess(
    private val dialog: SmartRenameDialog
) : () -> Unit {
    override fun invoke() {
        dialog.updateActionHome()
    }
}
