/*
 * Takes an output path and opens the activity's completed screen for it, tagged with the COMPRESS
 * action event.
 */
package vn.syvelix.app.features.ui.main

import vn.syvelix.app.common.domain.ActionEvent

internal class MainActivityOpenCompressScreenOutput(
    private val activity: MainActivity
) : (String) -> Unit {
    override fun invoke(outputPath: String) {
        activity.openNewCompletedScreen(outputPath, ActionEvent.COMPRESS)
    }

}
