/*
 * Downloads one file, whose URI was left in AppPreference, as foreground work with a progress
 * notification. createWork consumes the stored URI, promotes the worker to foreground, and turns
 * byte counts from the repository into whole percentages. updateProgress sends each percentage
 * both to WorkManager progress data and to the notification. A non-blank result from the download
 * becomes the success output path, while a blank result or an error is reported to Crashlytics and
 * ends as a failure. Stopping the worker clears the stored UUIDs.
 */
package vn.syvelix.app.features.service

import android.content.Context
import android.net.Uri

import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker

import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

import vn.syvelix.app.common.data.helper.AppPreference
import vn.syvelix.app.common.repository.FileRepository

class DownloadWorker(context: Context, params: WorkerParameters) : RxWorker(context, params), KoinComponent {

    companion object {
        private const val TAG = "DownloadWorker"
        private const val CHANNEL_ID = "DownloadWorker"
        private const val NOTIFICATION_ID = 1211

        private const val TITLE = "Downloading..."
    }

    /**
     * Runs before the property below is declared; this works because that getter has no backing
     * field and fetches the shared instance on each call.
     */
    init {
        notificationManager.setup(CHANNEL_ID, CHANNEL_ID, TITLE, id, NOTIFICATION_ID)
    }

    private val notificationManager: XxxNotificationManager
        get() = XxxNotificationManager.getInstance(applicationContext)

    override fun createWork(): Single<Result> {
        setForegroundAsync(notificationManager.setupPush())
        val fileRepository: FileRepository by inject()

        val appPreference: AppPreference by inject()
        val uriString = appPreference.getFileDataString()
        val uri = Uri.parse(uriString)
        // Overwrites the stored value so that only this run reads it; uriString keeps it for the
        // error reports.
        appPreference.setFileDataString("")

        var oldProgress = 0
        // The callback gets bytes so far and the total: 512 of 2048 gives 51200 / 2048 = 25
        // percent, and updates fire only when that whole percent changes. The chain subscribes on
        // the io scheduler.
        return fileRepository.downloadFile(uri) { progress, total ->
            val percentProgress = ((100 * progress).toFloat() / total).toInt()
            if (oldProgress != percentProgress) {
                updateProgress(percentProgress)
                oldProgress = percentProgress
            }
        }.map {
            return@map when {
                it.isNotBlank() -> Result.success(updateSuccess(it))
                else -> {
                    FirebaseCrashlytics.getInstance().recordException(Throwable("Download fail = $uriString"))
                    Result.failure()
                }
            }
        }.onErrorReturn {
            FirebaseCrashlytics.getInstance().recordException(Throwable("Download fail onErrorReturn Url = $uriString, error = ${it.message ?: ""}"))
            Result.failure()
        }.subscribeOn(Schedulers.io())
    }

    internal fun updateProgress(progress: Int) {
        Timber.e("AAAA progress = $progress")
        val outputData = Data.Builder()
            .putInt("DATA_PROGRESS", progress)
            .build()
        setProgressAsync(outputData)

        setForegroundAsync(notificationManager.showProgress(progress))
    }

    private fun updateError(errorCode: Int, errorMessage: String, name: String): Data {
        return Data.Builder()
            .putInt("DATA_ERROR_CODE", errorCode)
            .putString("DATA_ERROR_MESSAGE", errorMessage)
            .putString("DATA_OUTPUT_NAME", name)
            .build()
    }

    private fun updateSuccess(outputPath: String): Data {
        return Data.Builder()
            .putString("DATA_OUTPUT_PATH", outputPath)
            .build()
    }

    override fun onStopped() {
        AppPreference(applicationContext).clearAllUUID()
        super.onStopped()
    }
}
