/*
 * Builds a SmartRenameDialog for the first of the activity's zipFiles and sets its callbacks
 * before returning it. A successful rename calls updateActionHome on the dialog, and the
 * processing flag sets whether the dialog can be cancelled.
 */
package vn.syvelix.app.features.ui.main

import androidx.fragment.app.DialogFragment
import vn.syvelix.app.features.ui.action.SmartRenameDialog

internal class MainActivitySetupListenerActionBottomRenameFactory(
    private val activity: MainActivity
) : () -> DialogFragment {
    override fun invoke(): DialogFragment {
        return SmartRenameDialog.newInstance(
            activity.zipFiles.first()
        ).apply {
            onRenameSuccess = MainActivitySetupListenerActionBottomRenameSuccess(this)
            onRenameProcessing = MainActivitySetupListenerActionBottomRenameProcessing(this)
        }
    }

}
