/*
 * Runs a file operation as a WorkManager RxWorker in the foreground. It loads the selected files
 * from FileRepository, hands them to the subclass's onWorking, and turns the resulting ActionData
 * into a Result. On success the output path is rescanned before continuing. On failure or any
 * thrown error, whatever is at outputPath is deleted. Between the work and the result, a timed
 * phase of appPreference.timeLockProcess milliseconds reports rising progress. Progress goes both
 * to WorkManager progress Data and to the foreground notification through updateProgress, which
 * subclasses also call, and stored UUIDs in AppPreference are cleared on every finish and on stop.
 */
package vn.syvelix.app.features.service

import android.content.Context
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import unnamed.isSuccess
import vn.syvelix.app.common.data.helper.AppPreference
import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.common.extension.rescanPath
import vn.syvelix.app.common.repository.FileRepository

/**
 * Subclasses supply onWorking, which runs synchronously inside createWork's chain on the io
 * scheduler and may call updateProgress while it runs.
 */
abstract class BaseWorker(
    context: Context,
    params: WorkerParameters
) : RxWorker(context, params), KoinComponent {
    companion object {
        /**
         * Data keys shared by input, progress and result: PASSWORD and OUTPUT_PATH are read from
         * inputData, CURRENT_COUNT, SIZE_COMPRESS, PROGRESS and FILE_NAME go out as progress, and
         * ERROR_CODE, ERROR_MESSAGE, OUTPUT_NAME and OUTPUT_PATH form the result.
         */
        const val DATA_CURRENT_COUNT = "DATA_CURRENT_COUNT"
        const val DATA_PROGRESS = "DATA_PROGRESS"
        const val DATA_ERROR_CODE = "DATA_ERROR_CODE"
        const val DATA_ERROR_MESSAGE = "DATA_ERROR_MESSAGE"
        const val DATA_FILE_NAME = "DATA_FILE_NAME"
        const val DATA_OUTPUT_PATH = "DATA_OUTPUT_PATH"
        const val DATA_PASSWORD = "DATA_PASSWORD"
        const val DATA_OUTPUT_NAME = "DATA_OUTPUT_NAME"
        const val DATA_SIZE_COMPRESS = "DATA_SIZE_COMPRESS"
        const val DATA_COMPRESS_TYPE = "DATA_COMPRESS_TYPE"

        const val DATA_FILE_NUMBER = "DATA_FILE_NUMBER"
        const val DATA_COMPRESS_LEVEL = "DATA_COMPRESS_LEVEL"

        /**
         * Sent as the count during the timed phase, so observers can tell it apart from a real
         * file count.
         */
        const val COUNT_FAKE_FOR_DELAY = -1000

        /**
         * Code produced when the repository returns no files, without calling onWorking.
         */
        const val ERROR_EMPTY_LIST = 2002
    }

    /**
     * Outcome of onWorking; code is tested with isSuccess and errorMessage goes into the failure
     * Data.
     */
    data class ActionData(val code: Int, val errorMessage: String)

    private val compositeDisposable = CompositeDisposable()

    /**
     * Empty string when no password was given.
     */
    protected val password by lazy { inputData.getString(DATA_PASSWORD) ?: "" }

    /**
     * Looked up again on every access instead of being cached.
     */
    protected val notificationManager: XxxNotificationManager
        get() = XxxNotificationManager.getInstance(applicationContext)

    /**
     * Failure output; under DATA_OUTPUT_NAME it stores the full output path, not just a name.
     */
    private fun updateError(errorCode: Int, errorMessage: String, name: String): Data =
        Data.Builder().putInt(DATA_ERROR_CODE, errorCode).putString(DATA_ERROR_MESSAGE, errorMessage)
            .putString(DATA_OUTPUT_NAME, name).build()

    private fun updateSuccess(path: String): Data =
        Data.Builder().putString(DATA_OUTPUT_PATH, path).build()

    override fun createWork(): Single<Result> {
        // Puts the worker in the foreground before any work starts.
        setForegroundAsync(notificationManager.setupPush())
        val fileRepository: FileRepository by inject()
        val appPreference: AppPreference by inject()
        return fileRepository.rx2GetAllFiles()
            .map {
                // An empty selection skips onWorking and yields ERROR_EMPTY_LIST as the code.
                if (it.isEmpty()) {
                    ActionData(
                        code = ERROR_EMPTY_LIST,
                        errorMessage = "List file selected is empty"
                    )
                } else {
                    onWorking(it)
                }
            }
            .flatMap { actionData ->
                Single.create<ActionData> { emitter ->
                    if (actionData.code.isSuccess()) {
                        applicationContext.rescanPath(outputPath) {
                            emitter.onSuccess(actionData)
                        }
                    } else {
                        emitter.onSuccess(actionData)
                    }
                }
            }
            .flatMap { actionData ->
                val lockMillis = appPreference.timeLockProcess
                // One tick per 100 ms for lockMillis / 100 ticks; below 100 ms no ticks are taken.
                // toList waits for all ticks, then the original actionData is passed on unchanged.
                Observable.interval(100, TimeUnit.MILLISECONDS)
                    .take(lockMillis / 100)
                    .map {
                        // Progress rises by one per tick up to 99; e.g. lockMillis 3000 gives 30
                        // ticks with it 0..29, so progress = 100 - (30 - it) = 70..99.
                        val progress =
                            (100 - (lockMillis - it * 100).div(100)).toInt()
                        updateProgress(
                            progress,
                            "Optimizing...",
                            COUNT_FAKE_FOR_DELAY,
                            size = 0
                        )
                        it
                    }
                    .toList()
                    .map { actionData }
            }
            .map { actionData ->
                appPreference.clearAllUUID()
                // Success returns the output path, while failure deletes the partial output first.
                if (actionData.code.isSuccess()) {
                    Result.success(updateSuccess(this@BaseWorker.outputPath))
                } else {
                    File(outputPath).nameWithoutExtension.let {
                        deleteFolderIfExtractFail()

                        Result.failure(
                            updateError(actionData.code, actionData.errorMessage, outputPath)
                        )
                    }
                }
            }
            .onErrorReturn { error ->
                appPreference.clearAllUUID()
                // Any error thrown earlier in the chain, including from onWorking, ends here as a
                // failure with code -1 after the same cleanup.
                File(outputPath).nameWithoutExtension.let {
                    deleteFolderIfExtractFail()

                    Result.failure(
                        updateError(-1, error.message ?: "", outputPath)
                    )
                }
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Removes a directory with its contents or a single file; a missing path is left as is.
     */
    private fun deleteFolderIfExtractFail() {
        File(outputPath).let { file ->
            if (file.isDirectory) file.deleteRecursively() else file.delete()
        }
    }

    /**
     * Lazy, so it is read from inputData on first use; empty string when absent.
     */
    protected val outputPath by lazy { inputData.getString(DATA_OUTPUT_PATH) ?: "" }
    abstract fun onError(error: Throwable)
    abstract fun onWorking(files: List<ZipFile>): ActionData

    /**
     * Cancellation path: clears UUIDs through a fresh AppPreference instead of the injected one,
     * then clears the disposables.
     */
    override fun onStopped() {
        AppPreference(applicationContext).clearAllUUID()
        compositeDisposable.clear()
        super.onStopped()
    }

    /**
     * Publishes progress to WorkManager and refreshes the foreground notification with the same
     * percent; count and size are passed through as given.
     */
    fun updateProgress(progress: Int, fileName: String, count: Int, size: Int) {
        Data.Builder().putInt(DATA_CURRENT_COUNT, count).putInt(DATA_SIZE_COMPRESS, size)
            .putInt(DATA_PROGRESS, progress).putString(DATA_FILE_NAME, fileName).build()
            .let {
                setProgressAsync(it)
                setForegroundAsync(notificationManager.showProgress(progress))
            }
    }
}
