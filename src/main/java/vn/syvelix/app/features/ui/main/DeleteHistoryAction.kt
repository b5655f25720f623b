/*
 * Function object for MainActivity that starts action processing and clears history through
 * deleteWorker and deleteHistoryDatabase.
 */
package vn.syvelix.app.features.ui.main

import vn.syvelix.app.common.extension.postDelay

class DeleteHistoryAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.openActionProcessing()

        activity.postDelay(100L) {
            activity.deleteWorker(MainActivityShowDeleteDialogDismiss(activity))
        }

        // Called directly, not inside the postDelay block.
        activity.deleteHistoryDatabase()
    }
}
