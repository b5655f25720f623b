/*
 * Extracts an archive from a selection of ZipFiles using BaseWorker's output path and password,
 * and acts as its own ExtractCallback. During the synchronous extractFile call, the extraction
 * library reports the total size, progress, password prompts and the result code and message to
 * this worker's fields. onWorking then returns that code and message as ActionData.
 */
package vn.syvelix.app.features.service

import android.content.Context
import androidx.work.WorkerParameters
import timber.log.Timber
import vn.dalberen.extract.ExtractCallback
import vn.dalberen.extract.action.SmartExtract
import vn.syvelix.app.common.domain.ZipFile

class ExtractWorker(
    context: Context,
    workerParameters: WorkerParameters,
) : BaseWorker(context, workerParameters), ExtractCallback {

    /**
     * Callback state shared by the methods below; the library overwrites each field during a
     * single extractFile call.
     */
    private var totalBytes: Long = 0L
    private var currentPercent = 0
    private var errorCode = 0
    private var errorMessage = ""

    /**
     * Routes failures into errorMessage through addErrorMessage, the same field the library fills.
     */
    override fun onError(error: Throwable) {
        Timber.e(error)
        addErrorMessage(error.message ?: error.toString())
    }

    override fun onWorking(list: List<ZipFile>): ActionData {
        // Only the selection's archive is extracted (the first file that is one; the other selected
        // files stay). A list without an archive throws NoSuchElementException.
        val result = SmartExtract.extractFile(
            list.first { it.isArchive() }.path,
            this.outputPath,
            this.password,
            this
        )
        // The return value of extractFile is only logged; the outcome comes from errorCode and
        // errorMessage, which the callbacks set.
        Timber.e("BBBB result " + result + ", errorCode2 = " + errorCode + ", errorMessage = " + errorMessage + " " )
        return ActionData(errorCode, errorMessage)
    }

    override fun addErrorMessage(message: String?) {
        errorMessage = message ?: ""
        Timber.e("AAAAA errorCode = " + errorCode + ", errorMessage = " + errorMessage)
    }

    /**
     * Every password prompt gets BaseWorker's password, whatever argument is passed in.
     */
    override fun cryptoGetTextPassword(password: String?): String = this@ExtractWorker.password

    override fun guiGetPassword(): String = this@ExtractWorker.password

    override fun guiIsPasswordSet(): Boolean = this@ExtractWorker.password.isNotEmpty()

    override fun setCompleted(value: Long): Long {
        // Avoid dividing by zero before the total size is known
        if (totalBytes == 0L) {
            totalBytes = 1
        }
        // With a total of 400, a value of 100 gives 25; before setTotal is called the divisor is
        // 1.
        val percent = ((value * 100) / totalBytes).toInt()
        if (percent == Int.MAX_VALUE || percent == 0) {
            return 0L
        }
        if (currentPercent != percent) {
            currentPercent = percent
            // Only the percent is passed; the other arguments stay empty or zero.
            updateProgress(currentPercent, "", 0, 0)
        }
        return 0L
    }

    override fun setCurrentFilePath(filePath: String?, numFilesCur: Long): Long = 0L

    override fun setOperationResult(operationResult: Int, numFilesCur: Long, encrypted: Boolean): Long {
        errorCode = operationResult
        return 0L
    }

    override fun setTotal(total: Long): Long {
        totalBytes = total
        return 0L
    }

    companion object {
        private const val CHANNEL_ID = "SmartExtract"
        private const val TAG = "ExtractWorker"
        private const val TITLE = "Smart extract"
        private const val NOTIFICATION_ID = 66
    }

    /**
     * Placed after the fields, so it runs once they are initialised, and it uses the
     * notificationManager inherited from BaseWorker.
     */
    init {
        notificationManager.setup(TAG, CHANNEL_ID, TITLE, id, NOTIFICATION_ID)
    }
}
