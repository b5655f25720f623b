/*
 * Compresses the selected files into one archive at outputPath, acting as the ZipCallback of
 * SmartCompress.zipFile. onWorking builds the request from input data and runs that call, during
 * which the library's callbacks fill in the file count, total bytes, current file name and any
 * error message. setCompleted turns byte progress into a percent and pushes it through
 * updateProgress. The returned code and the last error message become the ActionData that
 * BaseWorker resolves.
 */
package vn.syvelix.app.features.service

import android.content.Context
import androidx.work.WorkerParameters
import vn.dalberen.compress.ZipCallback
import vn.dalberen.compress.action.CompressLevel
import vn.dalberen.compress.action.SmartCompress
import vn.dalberen.compress.action.SmartCompressData
import vn.dalberen.compress.action.SmartCompressType
import vn.dalberen.compress.action.toCompressLevel
import vn.dalberen.compress.action.toSmartCompressType
import vn.syvelix.app.common.domain.ZipFile

class CompressWorker(
    context: Context,
    params: WorkerParameters
) : BaseWorker(context, params), ZipCallback {
    companion object {
        private const val TITLE = "Smart compress"
        private const val TAG = "CompressWorker"
        private const val CHANNEL_ID = "SmartCompress"
        private const val NOTIFICATION_ID = 88
    }

    /**
     * Filled by the ZipCallback methods while zipFile runs, and read by setCompleted and
     * onWorking.
     */
    private var numFiles: Int = 0
    private var currentFileName: String = ""
    private var errorMessage: String = ""
    private var count: Int = 0
    private var currentPercent = 0
    private var totalBytes: Long = 0L

    /**
     * Registers this worker's notification tag, channel, title and ids at construction, before
     * createWork runs.
     */
    init {
        notificationManager.setup(
            TAG,
            CHANNEL_ID,
            TITLE,
            id,
            NOTIFICATION_ID
        )
    }

    /**
     * Keeps only the last reported path, which becomes the errorMessage of the ActionData.
     */
    override fun addErrorMessage(path: String?) {
        errorMessage = path ?: ""
    }

    /**
     * Returns 0 and keeps no state, as do openCheckBreak, openSetCompleted, scanProgress,
     * setOperationResult, setRatioInfo and startArchive.
     */
    override fun checkBreak(): Long {
        return 0
    }

    /**
     * Called per entry: counts it and remembers its path as the name shown in progress.
     */
    override fun getStream(path: String, isAnti: Boolean): Long {
        count++
        currentFileName = path
        return 0L
    }

    /**
     * Overwrites the same errorMessage that onWorking returns.
     */
    override fun onError(error: Throwable) {
        errorMessage = error.message ?: ""
    }

    override fun onWorking(files: List<ZipFile>): ActionData {
        // Missing input falls back to the NORMAL level and the ZIP type.
        val compressLevel = inputData.getInt(DATA_COMPRESS_LEVEL, CompressLevel.NORMAL.rawValue)
        val compressType = inputData.getInt(DATA_COMPRESS_TYPE, SmartCompressType.ZIP.rawValue)
        val data = SmartCompressData(
            smartCompressType = compressType.toSmartCompressType(),
            listFilePath = files.map { it.path },
            password = password,
            outputPath = outputPath,
            compressLevel = compressLevel.toCompressLevel()
        )
        // Arguments are evaluated in order, so errorMessage is read after zipFile returns and
        // holds the last message set by its callbacks.
        return ActionData(
            code = SmartCompress.zipFile(data, this),
            errorMessage = errorMessage
        )
    }

    override fun openCheckBreak(): Long {
        return 0
    }

    override fun openSetCompleted(numFiles: Long, numBytes: Long): Long {
        return 0
    }

    override fun scanProgress(numFolders: Long, numFiles: Long, path: String?): Long {
        return 0
    }

    override fun setCompleted(completeValue: Long): Long {
        // Guards the division when setTotal has not run or reported 0.
        if (totalBytes == 0L) totalBytes = 1L
        // E.g. totalBytes 2000 and completeValue 500 give (500 * 100) / 2000 = 25; a result equal
        // to Int.MAX_VALUE is treated as 0.
        val percent =
            ((completeValue * 100) / totalBytes).toInt().let { if (it == Int.MAX_VALUE) 0 else it }
        // Only a changed, non-zero percent is published, so repeated callbacks at the same percent
        // do not resend progress.
        if (percent != 0 && currentPercent != percent) {
            currentPercent = percent
            updateProgress(
                currentPercent, currentFileName, count, size = numFiles
            )
        }
        return 0
    }

    override fun setNumFiles(numFiles: Long): Long {
        // Becomes the size field of each progress update.
        this.numFiles = numFiles.toInt()
        return 0
    }

    override fun setOperationResult(operationResult: Long): Long {
        return 0
    }

    override fun setRatioInfo(inSize: Long, outSize: Long): Long {
        return 0
    }

    override fun setTotal(total: Long): Long {
        // Denominator for the percent computed in setCompleted.
        totalBytes = total
        return 0
    }

    override fun startArchive(name: String?, updating: Boolean): Long {
        return 0
    }

}
