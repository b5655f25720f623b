/*
 * Launches RenameFileActivity through the activity's openRenameSuccess launcher, so that
 * launcher's registered result callback receives the outcome.
 */
package vn.syvelix.app.features.ui.main

import vn.syvelix.app.features.ui.rename.RenameFileActivity

internal class MainActivitySetupListenerActionBottomRenameLaunch(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        activity.openRenameSuccess.launch(RenameFileActivity.createIntent(activity))
    }
}
