/*
 * Launches compress, extract, download and delete jobs through WorkManager and turns each job's
 * WorkInfo stream into UI updates on this activity. The compress, extract and download job ids are
 * stored in appPreference before their observer is attached, so the matching getter can reattach
 * to a job that is still running. Each observer clears its id once the job ends, and isProcessing
 * reads those ids to report whether a job is running. Progress and completion go to a
 * SmartProcessingDialog that is looked up by tag and created on the first update, while failures
 * show a CommonDialog. Moving to the background first asks for the notification permission on
 * Android 13 and then activates the lock screen.
 */
package vn.syvelix.app.features.ui.base

import android.Manifest
import android.annotation.TargetApi
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.util.UUID
import unnamed.isErrorPass
import vn.syvelix.app.common.domain.ActionEvent
import vn.syvelix.app.common.extension.activateLockScreen
import vn.syvelix.app.common.extension.deactivateLockScreen
import vn.syvelix.app.common.extension.isAndroid13
import vn.syvelix.app.common.extension.showOnce
import vn.syvelix.app.features.service.BaseWorker
import vn.syvelix.app.features.service.CompressWorker
import vn.syvelix.app.features.service.DeleteWorker
import vn.syvelix.app.features.service.DownloadWorker
import vn.syvelix.app.features.service.ExtractWorker
import vn.syvelix.app.features.ui.action.SmartProcessingDialog
import vn.syvelix.app.features.ui.completed.NewCompletedActivity
import vn.syvelix.app.features.ui.main.MainActivity
import vn.syvelix.app.features.ui.main.bringToBackground
import vn.syvelix.app.features.utils.dialog.CommonDialog

open class BaseActionActivity : BaseActivity() {

  /**
   * The grant result is not read: runInBackground runs whether the permission is granted or
   * denied. The launcher is registered as a field initializer because registerForActivityResult
   * must be called before the activity reaches STARTED.
   */
  private val requestPermissionLauncher: ActivityResultLauncher<String> =
    registerForActivityResult(
      ActivityResultContracts.RequestPermission()
    ) {
      runInBackground()
    }

  @TargetApi(Build.VERSION_CODES.TIRAMISU)
  private fun checkNotificationForAndroid13(allow: (Boolean) -> Unit) {
    if (isAndroid13()) {
      requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    } else {
      allow(true)
    }
  }

  /**
   * The dialog is looked up again on every read rather than cached, so a dialog that the fragment
   * manager restored is still found. This returns null when the tag is absent or holds another
   * fragment type.
   */
  private val smartProcessingDialog: SmartProcessingDialog?
    get() {
      val fragment =
        supportFragmentManager.findFragmentByTag("SmartProcessingDialog")
      return if (fragment is SmartProcessingDialog) {
        fragment
      } else {
        null
      }
    }

  /**
   * Runs after a delete succeeds. The completed screen is started with DELETE and an empty path,
   * and runOnUiThread makes the start happen on the main thread whichever thread calls the
   * continuation.
   */
  private fun onProcessShowAds() {
    callForceAdsBeforeAction("ca-app-pub-0000000000000000/0000000000") {
      runOnUiThread {
        startActivity(
          NewCompletedActivity.createIntent(
            this,
            ActionEvent.DELETE,
            ""
          )
        )
      }
    }
  }

  /**
   * An empty message is replaced by generic text. For example, a FAILED job with no
   * DATA_ERROR_MESSAGE reaches here as "" and the dialog shows the fallback text instead.
   */
  private fun showErrorDialog(message: String) {
    showOnce(supportFragmentManager, "CommonDialog") {
      CommonDialog.newInstance(
        title = "Error",
        message = (message.ifEmpty { "An unspecified error. Try later" }),
        okTxt = "OK",
        isCancelable = true
      )
    }
  }

  private fun smartProcessDialog() {
    // The progress dialog is created lazily on the first update. showOnce keys it by tag so a
    // second copy is not stacked. The show is run at once so this first update reaches its view.
    if (smartProcessingDialog == null) {
      openActionProcessing()
      supportFragmentManager.executePendingTransactions()
    }
  }

  /**
   * Each UI update first makes sure the dialog exists and then forwards to it. The safe call skips
   * the update if the dialog still could not be found.
   */
  private fun updateProgressUICompress(
    progress: Int,
    fileName: String,
    count: Int,
    size: Int
  ) {
    smartProcessDialog()
    smartProcessingDialog?.updateProgressCompress(progress, fileName, count, size)
  }

  private fun updateProgressUIExtract(progress: Int, fileName: String) {
    smartProcessDialog()
    smartProcessingDialog?.updateProgressExtract(progress, fileName)
  }

  private fun updateUICompleted(outputPath: String, actionEvent: ActionEvent) {
    smartProcessDialog()
    smartProcessingDialog?.updateUICompleted(outputPath, actionEvent)
  }

  fun compressWorker(data: Data, success: (String) -> Unit) {
    val compressWorker = OneTimeWorkRequestBuilder<CompressWorker>()
      .setInputData(data)
      .build()

    // The id is stored before the observer is attached because getCompressProcessWorker returns
    // early when the stored id is empty. isProcessing() also reads it to report a running job.
    // The observer is attached before enqueueing: the worker clears the stored id when it ends.
    appPreference.uuidCompressProcess = compressWorker.id.toString()

    getCompressProcessWorker(success)

    WorkManager.getInstance(applicationContext)
      .enqueue(compressWorker)
  }

  /**
   * The delete job's id is not stored in appPreference, so isProcessing does not count it and
   * nothing can reattach to it. The observer is attached after enqueueing; LiveData delivers its
   * current value on observe, so the latest state still arrives.
   */
  fun deleteWorker(onDone: () -> Unit) {
    val deleteWorker = OneTimeWorkRequestBuilder<DeleteWorker>()
      .build()

    WorkManager.getInstance(applicationContext)
      .enqueue(deleteWorker)

    val workerInfo = WorkManager.getInstance(applicationContext)
      .getWorkInfoByIdLiveData(deleteWorker.id)

    workerInfo.observe(this) {
      it ?: return@observe
      when (it.state) {
        WorkInfo.State.ENQUEUED -> {
          // No Action.
        }

        WorkInfo.State.RUNNING -> {
          // This only updates a dialog that is already open and never creates one. It reuses the
          // compress view with an empty file name and a count of 0.
          smartProcessingDialog?.updateProgressCompress(
            it.progress.getInt("DATA_PROGRESS", 0),
            "",
            0,
            it.progress.getInt("DATA_SIZE_COMPRESS", 0)
          )
        }

        WorkInfo.State.SUCCEEDED -> {
          onDone()
          onProcessShowAds()
        }

        WorkInfo.State.FAILED -> {
          onDone()
          showErrorDialog("This file cannot delete!")
        }

        else -> {
          onDone()
        }
      }
    }
  }

  /**
   * The lock screen is deactivated before the dismiss. If dismiss throws, for example once the
   * activity state has been saved, the fallback dismisses without keeping state.
   */
  fun dismissProcessDialog() {
    try {
      deactivateLockScreen(this)

      smartProcessingDialog?.dismiss()
    } catch (ex: Exception) {
      smartProcessingDialog?.dismissAllowingStateLoss()
    }
  }

  /**
   * Unlike compress and extract, the download is enqueued before its observer is attached. It
   * takes no input data.
   */
  protected fun downloadWorker(
    progress: (Int) -> Unit,
    success: (String) -> Unit,
    error: () -> Unit
  ) {
    val downloadWorker = OneTimeWorkRequestBuilder<DownloadWorker>()
      .build()

    appPreference.uuidDownloadProcess = downloadWorker.id.toString()

    WorkManager.getInstance(applicationContext)
      .enqueue(downloadWorker)

    getProcessDownLoad(progress, success, error)
  }

  fun extractWorker(
    data: Data,
    success: (String) -> Unit,
    errorPass: (String, String) -> Unit,
  ) {
    val extractWorker = OneTimeWorkRequestBuilder<ExtractWorker>()
      .setInputData(data)
      .build()

    appPreference.uuidExtractProcess = extractWorker.id.toString()

    getExtractProcessWorker(success, errorPass)

    WorkManager.getInstance(applicationContext)
      .enqueue(extractWorker)
  }

  /**
   * Returns with no observer when no compress job id is stored. A non-empty id must be a valid
   * UUID string, because UUID.fromString throws otherwise.
   */
  internal fun getCompressProcessWorker(success: (String) -> Unit) {
    if (appPreference.uuidCompressProcess.isEmpty())
      return

    val workId = UUID.fromString(appPreference.uuidCompressProcess)

    val workInfo = WorkManager.getInstance(applicationContext)
      .getWorkInfoByIdLiveData(workId)

    workInfo.observe(this) {
      it ?: return@observe
      when (it.state) {
        WorkInfo.State.BLOCKED -> {
          appPreference.uuidCompressProcess = ""
          dismissProcessDialog()
        }

        WorkInfo.State.CANCELLED -> {
          appPreference.uuidCompressProcess = ""
          dismissProcessDialog()
        }

        WorkInfo.State.ENQUEUED -> {
          // No Action.
        }

        WorkInfo.State.FAILED -> {
          // When output data is missing, the message is "" and the code is 0. The code is then not
          // ERROR_EMPTY_LIST unless that constant equals 0, and showErrorDialog swaps the empty
          // message for its fallback text.
          val errMsg = it?.outputData?.getString("DATA_ERROR_MESSAGE") ?: ""
          val errCode = it?.outputData?.getInt("DATA_ERROR_CODE", 0) ?: 0

          // No error dialog for ERROR_EMPTY_LIST.
          if (errCode != BaseWorker.ERROR_EMPTY_LIST) {
            showErrorDialog(errMsg)
          }

          appPreference.uuidCompressProcess = ""
          dismissProcessDialog()
        }

        WorkInfo.State.RUNNING -> {
          val progress = it.progress.getInt(
            "DATA_PROGRESS",
            0
          )

          val fileName = it.progress.getString(
            "DATA_FILE_NAME"
          ) ?: ""

          val count = it.progress.getInt(
            "DATA_CURRENT_COUNT",
            0
          )

          val size = it.progress.getInt(
            "DATA_SIZE_COMPRESS",
            0
          )

          updateProgressUICompress(progress, fileName, count, size)
        }

        WorkInfo.State.SUCCEEDED -> {
          val outputPath = it?.outputData?.getString(
            "DATA_OUTPUT_PATH"
          ) ?: ""

          // With isShowDoneScreen set, the dialog stays open and shows the completion, and success
          // is not called here. Without it, the dialog closes and success gets the path, such as
          // "" when DATA_OUTPUT_PATH is missing.
          if (appPreference.isShowDoneScreen) {
            updateUICompleted(outputPath, ActionEvent.COMPRESS)
          } else {
            dismissProcessDialog()
            success(outputPath)
          }

          appPreference.uuidCompressProcess = ""
        }

        else -> {
          appPreference.uuidCompressProcess = ""
          dismissProcessDialog()
        }
      }
    }
  }

  /**
   * This follows the same state handling as getCompressProcessWorker. Only failure routing
   * differs, and failures with a pass code hand the output name and message to errorPass.
   */
  fun getExtractProcessWorker(
    success: (String) -> Unit,
    errorPass: (String, String) -> Unit,
  ) {
    if (appPreference.uuidExtractProcess.isEmpty())
      return

    val workId = UUID.fromString(appPreference.uuidExtractProcess)

    val workInfo = WorkManager.getInstance(applicationContext)
      .getWorkInfoByIdLiveData(workId)

    workInfo.observe(this) {
      it ?: return@observe
      when (it.state) {
        WorkInfo.State.BLOCKED -> {
          appPreference.uuidExtractProcess = ""
          dismissProcessDialog()
        }

        WorkInfo.State.CANCELLED -> {
          appPreference.uuidExtractProcess = ""
          dismissProcessDialog()
        }

        WorkInfo.State.ENQUEUED -> {
          // No Action.
        }

        WorkInfo.State.FAILED -> {
          val errMsg = it.outputData?.getString("DATA_ERROR_MESSAGE") ?: ""
          val errCode = it.outputData?.getInt("DATA_ERROR_CODE", 0) ?: 0
          val fileName = it.outputData?.getString("DATA_OUTPUT_NAME") ?: ""

          // The first match wins: codes accepted by isErrorPass go to errorPass, then
          // ERROR_EMPTY_LIST is silent, and any other code shows the dialog.
          if (errCode.isErrorPass()) {
            errorPass(fileName, errMsg)
          } else if (errCode == BaseWorker.ERROR_EMPTY_LIST) {
            // No error dialog for ERROR_EMPTY_LIST.
          } else {
            showErrorDialog(errMsg)
          }

          appPreference.uuidExtractProcess = ""
          dismissProcessDialog()
        }

        WorkInfo.State.RUNNING -> {
          val progress = it.progress.getInt(
            "DATA_PROGRESS",
            0
          )

          val fileName =
            it.progress.getString("DATA_FILE_NAME") ?: ""

          updateProgressUIExtract(progress, fileName)
        }

        WorkInfo.State.SUCCEEDED -> {
          val outputPath = it.outputData?.getString(
            "DATA_OUTPUT_PATH"
          ) ?: ""

          if (appPreference.isShowDoneScreen) {
            updateUICompleted(outputPath, ActionEvent.EXTRACT)
          } else {
            dismissProcessDialog()
            success(outputPath)
          }

          appPreference.uuidExtractProcess = ""
        }

        else -> {
          appPreference.uuidExtractProcess = ""
          dismissProcessDialog()
        }
      }
    }
  }

  /**
   * No dialog is used here: every outcome goes to the caller's callbacks. BLOCKED, CANCELLED and
   * FAILED call error before the id is cleared, while other unlisted states clear the id without
   * any callback.
   */
  internal fun getProcessDownLoad(
    progress: (Int) -> Unit,
    success: (String) -> Unit,
    error: () -> Unit
  ) {
    if (appPreference.uuidDownloadProcess.isEmpty()) {
      return
    }

    val workId = UUID.fromString(appPreference.uuidDownloadProcess)

    val workInfo = WorkManager.getInstance(applicationContext)
      .getWorkInfoByIdLiveData(workId)

    workInfo.observe(this) {
      it ?: return@observe
      when (it.state) {
        WorkInfo.State.BLOCKED -> {
          error()
          appPreference.uuidDownloadProcess = ""
        }

        WorkInfo.State.CANCELLED -> {
          error()
          appPreference.uuidDownloadProcess = ""
        }

        WorkInfo.State.ENQUEUED -> {
          // No Action.
        }

        WorkInfo.State.FAILED -> {
          error()
          appPreference.uuidDownloadProcess = ""
        }

        WorkInfo.State.RUNNING -> {
          val progressData = it.progress.getInt(
            "DATA_PROGRESS",
            0
          )

          progress(progressData)
        }

        WorkInfo.State.SUCCEEDED -> {
          val outputPath = it?.outputData?.getString(
            "DATA_OUTPUT_PATH"
          ) ?: ""

          success(outputPath)
          appPreference.uuidDownloadProcess = ""
        }

        else -> {
          appPreference.uuidDownloadProcess = ""
        }
      }
    }
  }

  /**
   * On Android 13 and later, allow is not invoked, because the permission launcher's handler calls
   * runInBackground instead.
   */
  fun handleClickRunInBackground(allow: (Boolean) -> Unit) {
    checkNotificationForAndroid13 {
      allow(it)
    }
  }

  /**
   * This is true while any of the three stored ids is non-blank. For example, once a compress job
   * SUCCEEDED and cleared its id, it is false unless an extract or download id is still set.
   * Delete jobs are never counted.
   */
  fun isProcessing(): Boolean =
    !appPreference.uuidCompressProcess.isBlank()
      || (!appPreference.uuidExtractProcess.isBlank()
      || !appPreference.uuidDownloadProcess.isBlank())

  /**
   * This resets the lock-screen state set by runInBackground even when dismissProcessDialog was
   * never reached.
   */
  override fun onDestroy() {
    deactivateLockScreen(this)

    super.onDestroy()
  }

  fun openActionProcessing() {
    // The dialog cannot be cancelled, so it closes only through these paths. An empty outputPath
    // means the job is still running, so the app goes to the background. A non-empty path means
    // the job is done: the dialog is dismissed and the completed screen opens only if the host is
    // MainActivity.
    showOnce(supportFragmentManager, "SmartProcessingDialog") {
      SmartProcessingDialog.newInstance()
        .apply {
          isCancelable = false
          bringToBackgroundEvent = { outputPath, actionEvent ->
            if (outputPath.isEmpty()) {
              checkNotificationForAndroid13 {
                runInBackground()
              }
            } else {
              dismissProcessDialog()
              (activity as? MainActivity)?.openNewCompletedScreen(outputPath, actionEvent)
            }
          }
        }
    }
  }

  /**
   * The lock screen is activated before the task moves back. dismissProcessDialog and onDestroy
   * deactivate it again.
   */
  fun runInBackground() {
    activateLockScreen(this@BaseActionActivity)

    this@BaseActionActivity.bringToBackground()
  }
}
