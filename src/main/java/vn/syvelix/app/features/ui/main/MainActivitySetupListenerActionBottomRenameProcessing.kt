/*
 * Takes the rename dialog's processing flag and uses it as the dialog's isCancelable value, so
 * true lets the user cancel it.
 */
package vn.syvelix.app.features.ui.main

import vn.syvelix.app.features.ui.action.SmartRenameDialog

internal class MainActivitySetupListenerActionBottomRenameProcessing(
    private val dialog: SmartRenameDialog
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        dialog.isCancelable = it
    }
}
