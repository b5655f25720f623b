/*
 * Extracts every archive the file repository returns for a multi-selection as a foreground
 * WorkManager job, one archive at a time, each into its own new folder under the output path from
 * the input data. An inline ExtractCallback per archive keeps that archive's byte total, last
 * percent, result code and message in local variables, and reports each change of percent as
 * progress and as a notification update. When all archives have run, the results are saved to
 * preferences, failed ones are reported and their folders removed, and the job succeeds with the
 * output folder. Any error in the chain instead clears the stored UUIDs, deletes the whole output
 * folder and fails the job.
 */
package vn.syvelix.app.features.service

import android.content.Context
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import unnamed.isErrorPass
import unnamed.isSuccess
import vn.dalberen.extract.ExtractCallback
import vn.dalberen.extract.action.SmartExtract
import vn.syvelix.app.common.data.helper.AppPreference
import vn.syvelix.app.common.repository.FileRepository

class ExtractFilesWorker(
    context: Context,
    workerParameters: WorkerParameters,
) : RxWorker(context, workerParameters), KoinComponent {

    /**
     * This is a getter, not a stored value, so every use calls
     * ExtractFilesNotificationManager.getInstance again with the application context.
     */
    private val notificationManager: ExtractFilesNotificationManager
        get() = ExtractFilesNotificationManager.getInstance(applicationContext)

    /**
     * Read from the input data once, on first use, and falls back to an empty string when the key
     * is missing.
     */
    private val outputFolder: String by lazy {
        inputData.getString("DATA_OUTPUT_PATH") ?: ""
    }

    /**
     * Counts the archives started in this run and is bumped as each archive is mapped, so progress
     * Data reports 1 for the first archive, 2 for the second, and so on.
     */
    private var fileNumber = 0

    init {
        // Runs at construction, before createWork, so setupPush and showProgress use a manager
        // already set up with this worker's id.
        notificationManager.setup(TAG, CHANNEL_ID, TITLE, id, NOTIFICATION_ID)
    }

    override fun createWork(): Single<Result> {
        // Asks WorkManager to run this as a foreground job with the first notification before any
        // extraction begins.
        setForegroundAsync(notificationManager.setupPush())

        // These Koin delegates are resolved lazily, on first use inside the chain.
        val fileRepository: FileRepository by inject()
        val appPreference: AppPreference by inject()
        // This one fixed password is handed to every password callback below, for every archive.
        val passFake = "123456"

        return fileRepository.rx2GetAllFileForMultiple()
            .flatMapObservable { files ->
                Observable.fromIterable(files)
                    .concatMapSingle { file ->
                        fileNumber += 1
                        // Extraction runs synchronously inside fromCallable, and concatMapSingle
                        // subscribes to the next archive only after this one finishes, so archives
                        // never run in parallel and fileNumber matches the archive in progress.
                        Single.fromCallable {
                            var errorCode = 0
                            var errorMessage = ""
                            var totalBytes = 0L
                            var currentPercent = 0
                            // The timestamp suffix keeps the folders distinct: an archive whose
                            // nameWithoutExtension() is "photos", extracted at clock value 1234,
                            // goes to "<outputFolder>/photos1234".
                            val outputPath = File(outputFolder, file.nameWithoutExtension() + System.currentTimeMillis()).absolutePath
                            SmartExtract.extractFile(
                                file.path,
                                outputPath, passFake,
                                object : ExtractCallback {
                                    override fun addErrorMessage(message: String?) {
                                        // Keeps only the latest message, so earlier ones are
                                        // overwritten.
                                        errorMessage = message ?: ""
                                    }

                                    // Ignores its argument and always answers with the fixed
                                    // password.
                                    override fun cryptoGetTextPassword(password: String?): String = passFake

                                    override fun guiGetPassword(): String = passFake

                                    override fun guiIsPasswordSet(): Boolean = passFake.isNotEmpty()

                                    override fun setCompleted(value: Long): Long {
                                        // Avoid dividing by zero before the total size is known
                                        if (totalBytes == 0L) {
                                            totalBytes = 1
                                        }
                                        // After setTotal(200), a value of 50 gives 25. If setTotal
                                        // has not been called yet, totalBytes is 1, so a value of
                                        // 3 gives 300.
                                        val percent = ((value * 100) / totalBytes).toInt()
                                        // A zero percent is never reported, and a result equal to
                                        // Int.MAX_VALUE is dropped.
                                        if (percent == Int.MAX_VALUE || percent == 0) {
                                            return 0L
                                        }
                                        // Only a change of whole percent calls updateProgress, so
                                        // repeated calls at 25% send a single update.
                                        if (currentPercent != percent) {
                                            currentPercent = percent
                                            updateProgress(currentPercent, file.path)
                                        }
                                        return 0L
                                    }

                                    override fun setCurrentFilePath(filePath: String?, numFilesCur: Long): Long = 0L

                                    override fun setOperationResult(
                                        operationResult: Int,
                                        numFilesCur: Long,
                                        encrypted: Boolean
                                    ): Long {
                                        // The last call wins, and that code becomes
                                        // ZipOutputData.code and decides isSuccess for the
                                        // archive.
                                        errorCode = operationResult
                                        return 0L
                                    }

                                    override fun setTotal(total: Long): Long {
                                        totalBytes = total
                                        return 0L
                                    }
                                }
                            )
                            // Built after extractFile returns, so it holds the final callback
                            // values for this archive.
                            ZipOutputData(
                                code = errorCode,
                                errorMessage = errorMessage,
                                outputPathFolderChild = outputPath,
                                fileInputPath = file.path,
                            )
                        }
                    }
            }
            .toList()
            .flatMap { result ->
                appPreference.saveExtractMultipleData(result)
                // Runs after saveExtractMultipleData, so the saved list still contains the failed
                // entries whose folders are deleted next.
                Single.fromCallable {
                    result.forEach { data ->
                        if (!data.isSuccess) {
                            // Each call replaces the worker's progress Data, so after the loop
                            // only the last failed archive's name and message remain set.
                            updateProgressError(data.fileInputPath, data.errorMessage)
                            // Removes only the failed archive's own timestamped folder; folders of
                            // successful archives stay.
                            deleteFolderIfExtractFail(data.outputPathFolderChild)
                        }
                    }
                    result
                }
            }
            .map { result -> Result.success(updateSuccess(outputFolder, result)) }
            .onErrorReturn { error: Throwable ->
                appPreference.clearAllUUID()
                // Deletes the entire output folder, including the folders of archives that had
                // already been extracted.
                deleteFolderIfExtractFail(outputFolder)
                // Failure Data carries code -1 and puts the folder under DATA_OUTPUT_NAME, not
                // under the DATA_OUTPUT_PATH key used on success.
                Result.failure(updateError(-1, error.message ?: "", outputFolder))
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Publishes the percent, the archive path and fileNumber as progress, then refreshes the
     * foreground notification with the same percent.
     */
    private fun updateProgress(
        progress: Int,
        fileName: String
    ) {
        setProgressAsync(
            Data
                .Builder()
                .putInt("DATA_PROGRESS", progress)
                .putString("DATA_FILE_NAME", fileName)
                .putInt("DATA_FILE_NUMBER", fileNumber)
                .build(),
        )

        setForegroundAsync(notificationManager.showProgress(progress = progress))
    }

    private fun updateProgressError(fileName: String, messageError: String) {
        setProgressAsync(
            Data
                .Builder()
                .putString("DATA_FILE_NAME", fileName)
                .putString("DATA_ERROR_MESSAGE", messageError)
                .build(),
        )
    }

    /**
     * Only the output folder goes into the success Data; the result list is not written.
     */
    private fun updateSuccess(outputPath: String, result: List<ZipOutputData>): Data =
        Data
            .Builder()
            .putString("DATA_OUTPUT_PATH", outputPath)
            .build()

    private fun updateError(errorCode: Int, message: String, outputPath: String): Data =
        Data
            .Builder()
            .putInt("DATA_ERROR_CODE", errorCode)
            .putString("DATA_ERROR_MESSAGE", message)
            .putString("DATA_OUTPUT_NAME", outputPath)
            .build()

    private fun deleteFolderIfExtractFail(path: String) {
        val file = File(path)
        if (file.isDirectory) {
            file.deleteRecursively()
        } else {
            file.delete()
        }
    }

    /**
     * Outcome of one archive: the callback's last result code and message, the folder it was
     * extracted to, and its source path.
     */
    data class ZipOutputData(
        val code: Int,
        val errorMessage: String,
        val outputPathFolderChild: String,
        val fileInputPath: String,
    ) {
        /**
         * isSuccess and isErrorPass delegate to the top-level helpers of the same names, passing
         * code.
         */
        val isSuccess: Boolean
            get() = isSuccess(code)
        val isErrorPass: Boolean
            get() = isErrorPass(code)

        companion object {
            val EMPTY = ZipOutputData(-10, "", "", "")
        }
    }

    /**
     * Clears the stored UUIDs when WorkManager stops the job, here through a new AppPreference
     * rather than the injected instance.
     */
    override fun onStopped() {
        AppPreference(applicationContext).clearAllUUID()
        super.onStopped()
    }

    companion object {
        private const val CHANNEL_ID = "ExtractFilesWorker"
        private const val TAG = "ExtractFilesWorker"
        private const val TITLE = "ExtractFilesWorker"
        /**
         * Distinct from ExtractWorker's 66.
         */
        private const val NOTIFICATION_ID = 666
    }
}
