/*
 * Adds MainActivity extensions that register handlers for download, compress and extract results.
 * A compress or extract success first passes through callForceAdsBeforeAction. It then launches
 * NewCompletedActivity on the UI thread with the output path and the matching ActionEvent.
 */
package vn.syvelix.app.features.ui.main

import java.io.File
import vn.syvelix.app.R
import vn.syvelix.app.common.domain.ActionEvent
import vn.syvelix.app.features.ui.completed.NewCompletedActivity
import vn.syvelix.app.features.utils.ToastUtil

fun MainActivity.checkDownloadAction() {
    getProcessDownLoad(
        {
        }, {
            // A successful download result is used as a file path and opened in the zip reader
            // dialog.
            showZipReaderDialog(File(it))
        }
    ) {
        // On download failure, only a toast is shown.
        ToastUtil.showToast(this, getString(R.string.txt_download_fail))
    }
}

fun MainActivity.checkProcessAction() {
    getCompressProcessWorker { outputPath ->
        callForceAdsBeforeAction("ca-app-pub-0000000000000000/0000000000") {
            // runOnUiThread posts the launch to the main thread, whichever thread the ad callback
            // arrives on.
            runOnUiThread {
                openCompressSuccess.launch(
                    NewCompletedActivity.createIntent(
                        context = this,
                        actionEvent = ActionEvent.COMPRESS,
                        outputPath = outputPath
                    )
                )
            }
        }
    }

    // A password error reopens the extract screen for the current zipFiles, passing the error and
    // the output name back in.
    getExtractProcessWorker(
        success = { outputPath ->
            callForceAdsBeforeAction("ca-app-pub-0000000000000000/0000000000") {
                runOnUiThread {
                    openExtractSuccess.launch(
                        NewCompletedActivity.createIntent(
                            context = this,
                            actionEvent = ActionEvent.EXTRACT,
                            outputPath = outputPath
                        )
                    )
                }
            }
        },
        errorPass = { outputName, error ->
            showExtractScreen(
                files = zipFiles,
                passwordIfNeed = error,
                outputName = outputName
            )
        }
    )
}
