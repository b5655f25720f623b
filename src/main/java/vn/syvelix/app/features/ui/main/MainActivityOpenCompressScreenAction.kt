/*
 * Starts the activity's compress worker, with work Data built by putDataCompress from the captured
 * CompressData's password, compress type value, compress level and output path. A successful run
 * hands its output path to MainActivityOpenCompressScreenOutput, which opens the completed screen.
 */
package vn.syvelix.app.features.ui.main

import vn.syvelix.app.features.ui.action.compress.CompressActivity

internal class MainActivityOpenCompressScreenAction(
    private val activity: MainActivity,
    private val compressData: CompressActivity.CompressData
) : () -> Unit {
    override fun invoke() {
        activity.compressWorker(
            data = putDataCompress(
                compressData.password,
                compressData.compressTypeValue,
                compressData.compressLevel,
                compressData.outputPath
            ),
            success = MainActivityOpenCompressScreenOutput(activity)
        )
    }
}
