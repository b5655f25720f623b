/*
 * Builds work Data with putDataExtract from the captured ExtractData's password and output path,
 * then starts the activity's extract worker with it. A success passes the output path to
 * MainActivityOpenExtractScreenOutput, and the errorPass case goes to
 * MainActivityOpenExtractScreenError.
 */
package vn.syvelix.app.features.ui.main

import androidx.work.Data
import vn.syvelix.app.features.ui.action.compress.ExtractActivity

internal class MainActivityOpenExtractScreenAction(
    private val extractData: ExtractActivity.ExtractData,
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        val data: Data = putDataExtract(extractData.password, extractData.outputPath)
        activity.extractWorker(
            data = data,
            success = MainActivityOpenExtractScreenOutput(activity),
            errorPass = MainActivityOpenExtractScreenError(activity)
        )
    }

}
