/*
 * Lets the user extract a batch of selected archives into one output folder through a background
 * WorkManager job, then shows each archive's result. The archive list comes from fileRepository
 * and is turned into adapter rows whose callbacks preview, remove or inspect a file. The one
 * action button follows extractType: from START it checks the folder name and the file limit and
 * enqueues the worker, while RUNNING it sends the app to the background. The work id is kept in
 * appPreference, so a recreated screen can observe the same job again. On completion, the per-file
 * results stored in appPreference drive the final view.
 */
package vn.syvelix.app.features.ui.extracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import java.io.File
import java.util.UUID
import vn.syvelix.app.R
import vn.syvelix.app.common.domain.ActionEvent
import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.common.extension.activateLockScreen
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.common.extension.deactivateLockScreen
import vn.syvelix.app.common.extension.formatDateTime
import vn.syvelix.app.common.extension.gone
import vn.syvelix.app.common.extension.isAndroid13
import vn.syvelix.app.common.extension.isPostNotificationAllow
import vn.syvelix.app.common.extension.setDrawableStart
import vn.syvelix.app.common.extension.showOnce
import vn.syvelix.app.common.extension.visible
import vn.syvelix.app.databinding.ActivityExtractMultipleZipBinding
import vn.syvelix.app.features.Constants
import vn.syvelix.app.features.service.ExtractFilesWorker
import vn.syvelix.app.features.service.ExtractFilesWorker.ZipOutputData
import vn.syvelix.app.features.ui.action.SmartZipFileContentOnlyViewDialog
import vn.syvelix.app.features.ui.base.BaseActivity
import vn.syvelix.app.features.ui.main.FileAdapter
import vn.syvelix.app.features.ui.main.FileViewType
import vn.syvelix.app.features.ui.main.ZipFileSelectedDetailConverter
import vn.syvelix.app.features.ui.main.bringToBackground
import vn.syvelix.app.features.ui.pro.SuperZipProActivity
import vn.syvelix.app.features.utils.ToastUtil
import vn.syvelix.app.features.utils.action.Fun1Callback
import vn.syvelix.app.features.utils.action.Fun2Callback
import vn.syvelix.app.features.utils.dialog.showAlert
import vn.syvelix.app.features.utils.dialog.showConfirm

class ExtractMultipleZipActivity : BaseActivity() {
    private lateinit var binding: ActivityExtractMultipleZipBinding
    /**
     * Output directory path. onCreate sets it to a timestamp-named folder under
     * Constants.EXTRACTED_PATH, a saved state may replace it, and checkOutputFolderBeforeExtract
     * replaces it with the typed name before any new job starts.
     */
    private var outputFolder: String = ""
    /**
     * Registered as a field so the launcher exists before the activity starts. On Android 13 the
     * notification permission result arrives here rather than through the callback given to
     * checkNotificationForAndroid13, and only a grant sends the app to the background.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) runInBackground()
        }
    /**
     * Drives both the button label in updateTextButton and the button action in onEventExtract. It
     * is saved by name across recreation.
     */
    private var extractType: ExtractType = ExtractType.START

    private val fileAdapter: FileAdapter by lazy {
        FileAdapter()
    }

    /**
     * The two EXTRA keys carry results back to the caller: EXTRA_OUTPUT_FOLDER after a successful
     * batch, and EXTRA_FILE_EXTRACT when a password error sends the user back.
     */
    companion object {
        const val EXTRA_FILE_EXTRACT = "EXTRA_FILE_EXTRACT"
        const val EXTRA_OUTPUT_FOLDER = "EXTRA_OUTPUT_FOLDER"
        private const val MAX_FILE_FOR_FREE_VERSION = 3
        private const val MAX_FILE_FOR_PRO_VERSION = 10
        private const val STATE_OUTPUT_FOLDER = "STATE_OUTPUT_FOLDER"
        private const val STATE_EXTRACT_TYPE = "STATE_EXTRACT_TYPE"
        fun createIntent(context: Context): Intent {
            return Intent(context, ExtractMultipleZipActivity::class.java)
        }
    }

    enum class ExtractType {
        START, RUNNING, SUCCESS, FAIL
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExtractMultipleZipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This is only the default folder. restoreRunningExtract runs after it and may overwrite
        // it with the saved path.
        outputFolder =
            File(Constants.EXTRACTED_PATH, System.currentTimeMillis().formatDateTime()).absolutePath
        initView()
        restoreRunningExtract(savedInstanceState)
        binding.myAdView.showAd("YOUR_BANNER_AD_UNIT_ID")
    }

    /**
     * This is a no-op on a fresh start. After recreation it restores the folder, and it reattaches
     * to the job only if the saved state was RUNNING. In that case it does not enqueue a second
     * job.
     */
    private fun restoreRunningExtract(savedInstanceState: Bundle?) {
        savedInstanceState ?: return
        outputFolder = savedInstanceState.getString(STATE_OUTPUT_FOLDER) ?: outputFolder
        if (savedInstanceState.getString(STATE_EXTRACT_TYPE) != ExtractType.RUNNING.name) return
        extractFile(resume = true)
    }

    private fun bindLayoutResult() {
        binding.llResult.outputFolderFiles.text = File(outputFolder).absolutePath
    }

    private fun backToMainAndOpenExtract(zipOutputData: ZipOutputData) {
        val intent = Intent()
        intent.putExtra(EXTRA_FILE_EXTRACT, zipOutputData.fileInputPath)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Above the free limit of 3 the premium icon is shown; 0 clears the drawable. For example, 4
     * files show the icon and the label ends in "4 files".
     */
    internal fun bindViewButtonExtract(count: Int) {
        binding.btnExtract.setDrawableStart(
            if (count > MAX_FILE_FOR_FREE_VERSION) R.drawable.ic_premium_extract_files else 0
        )
        binding.btnExtract.text = "${getString(R.string.text_extract)} $count files"
    }

    /**
     * Picks the limit by plan. A free user can extract 3 files but not 4, and a pro user can
     * extract 10 but not 11. A batch over the limit opens an alert instead of extracting.
     */
    private fun checkCountBeforeExtract() {
        val countFile = fileAdapter.itemCount
        if (appPreference.isProVersion) {
            if (countFile > MAX_FILE_FOR_PRO_VERSION) showAlertProVersion() else extractFile()
        } else {
            if (countFile > MAX_FILE_FOR_FREE_VERSION) showAlertFreeVersion() else extractFile()
        }
    }

    /**
     * Before Android 13 it grants at once. On 13 and later it launches the permission request, and
     * the outcome is handled by requestPermissionLauncher, not by allow.
     */
    private fun checkNotificationForAndroid13(allow: (Boolean) -> Unit) {
        if (isAndroid13()) {
            requestPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
        } else {
            allow.invoke(true)
        }
    }

    /**
     * A blank name after trimming is rejected. Otherwise outputFolder is set even when the folder
     * already exists, but extraction continues only for a new folder, and the file-count check
     * runs last.
     */
    private fun checkOutputFolderBeforeExtract() {
        val folderName = binding.llInputFolder.edtInput.text.toString().trim()
        if (folderName.isEmpty()) {
            ToastUtil.showToast(this, "Output folder can't empty!")
        } else {
            outputFolder = File(Constants.EXTRACTED_PATH, folderName).absolutePath
            if (File(outputFolder).exists()) {
                ToastUtil.showToast(this, "Folder already exists. Please choose another name")
            } else {
                checkCountBeforeExtract()
            }
        }
    }

    /**
     * Wires the row callbacks: tapping previews the archive, and removing refuses to drop the last
     * remaining file. Tapping a result shows the output path on success, offers to go back on a
     * password error, or toasts the error message.
     */
    private fun convert(zipFileList: List<ZipFile>): List<FileViewType> {
        val zipFileSelectedDetailConverter = ZipFileSelectedDetailConverter(
            Fun1Callback(fun(it: ZipFile) {
                previewFile(it)
            }),
            Fun2Callback(fun(position: Int, item: ZipFile) {
                if (fileAdapter.itemCount == 1) {
                    ToastUtil.showToast(this, getString(R.string.txt_you_must_keep_at_least_1_file))
                } else {
                    // After the repository removal completes, the row is dropped, and the button
                    // count and the home screen are refreshed.
                    removeFile(item) {
                        removeItemZipFileSelected(fileAdapter, item)
                        bindViewButtonExtract(fileAdapter.itemCount)
                        updateActionHome()
                    }
                }

            }),
            Fun1Callback(fun(zipOutputData: ZipOutputData) {
                if (zipOutputData.isSuccess) {
                    showViewResult(zipOutputData.outputPathFolderChild)
                } else if (zipOutputData.isErrorPass) {
                    showConfirmOpenExtractScreen(zipOutputData)
                } else ToastUtil.showToast(this, zipOutputData.errorMessage)
            }),
        )
        return zipFileSelectedDetailConverter.convert(zipFileList)
    }

    /** Starts the batch, or with [resume] shows the one already running and observes it again. */
    private fun extractFile(resume: Boolean = false) {
        // Hides the name input and shows the progress panel. extractType is set to RUNNING before
        // updateTextButton, so the button reads "run in background".
        binding.llInputFolder.root.gone()
        binding.llRunning.root.visible()
        bindLayoutResult()
        extractType = ExtractType.RUNNING
        updateTextButton()

        // Both handlers ignore their path arguments, because updateView rebuilds every row from
        // the results stored in appPreference.
        val success = fun(_: String) {
            updateView()
        }
        val errorPass = fun(_: String, errorMessage: String) {
            ToastUtil.showToast(this, errorMessage)
            updateView()
        }
        if (resume) getExtractProcessWorker(success, errorPass) else extractWorker(success, errorPass)
    }

    private fun extractWorker(
        success: (String) -> Unit,
        errorPass: (String, String) -> Unit
    ) {
        // cancelAllWork cancels every WorkManager job of the app, so any earlier batch stops
        // before the new one is queued.
        val workManager = WorkManager.getInstance(this)
        workManager.cancelAllWork()
        val extractRequest = OneTimeWorkRequest.Builder(ExtractFilesWorker::class.java)
            .setInputData(putDataExtract(outputFolder))
            .build()

        // The id is stored before enqueueing so that a recreated screen and
        // getExtractProcessWorker can find this job.
        appPreference.uuidExtractMultipleProcess = extractRequest.id.toString()

        WorkManager.getInstance(applicationContext)
            .enqueue(extractRequest)
        getExtractProcessWorker(success, errorPass)
    }

    private fun getExtractProcessWorker(
        success: (String) -> Unit,
        errorPass: (String, String) -> Unit
    ) {
        // An empty id means no job is known, so nothing is observed. UUID.fromString throws if the
        // stored text is not a valid UUID.
        if (appPreference.uuidExtractMultipleProcess.isEmpty()) return
        val workInfo: LiveData<WorkInfo?> =
            WorkManager.getInstance(applicationContext)
                .getWorkInfoByIdLiveData(UUID.fromString(appPreference.uuidExtractMultipleProcess))
        // Observation is tied to this activity's lifecycle, so updates stop when the screen is
        // destroyed and resume on reattach.
        workInfo.observe(this) { it: WorkInfo? ->
            it ?: return@observe
            when (it.state) {
                WorkInfo.State.ENQUEUED -> {}
                WorkInfo.State.RUNNING -> {
                    val progressInt = it.progress.getInt("DATA_PROGRESS", 0)
                    // The worker reports the current file's path under this key. updateProgress
                    // matches it against each row's zipFile.path.
                    val fileName: String = it.progress.getString("DATA_FILE_NAME") ?: ""
                    val fileNumber = it.progress.getInt("DATA_FILE_NUMBER", 0)
                    updateProgressUIExtract(
                        progressInt,
                        fileName,
                        fileNumber
                    )
                }

                WorkInfo.State.SUCCEEDED -> {
                    val outputExtractFolder: String = it.outputData.getString("DATA_OUTPUT_PATH") ?: ""
                    // The result view is built first, and then the stored id is cleared so that a
                    // later restore does not reattach to a finished job.
                    success.invoke(outputExtractFolder)
                    appPreference.clearAllUUID()
                }

                WorkInfo.State.FAILED -> {
                    // The per-file outcome is not read from this WorkInfo. updateView rebuilds it
                    // from appPreference.extractMultipleData.
                    updateView()
                }
                WorkInfo.State.BLOCKED -> {
                    appPreference.clearAllUUID()
                }

                WorkInfo.State.CANCELLED -> {
                    appPreference.clearAllUUID()
                }

                else -> {
                    appPreference.clearAllUUID()
                }
            }
        }
    }

    /**
     * If notifications are already allowed, the app goes to the background right away. Otherwise
     * the user is asked first, and the permission flow follows only if they tap OK.
     */
    private fun handleClickRunInBackground(allow: (Boolean) -> Unit) {
        if (isPostNotificationAllow()) {
            allow.invoke(true)
        } else {
            showConfirm(
                this,
                title = "NOTE",
                message = "To extract files in background mode. Please grant permission to display notifications so you can check the results",
                onClickOk = {
                    checkNotificationForAndroid13 { allow(it) }
                }
            )
        }
    }

    private fun initRecycler() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@ExtractMultipleZipActivity)
            adapter = fileAdapter
            // No animator is set, so the many notifyItemChanged progress updates redraw rows
            // without animation.
            itemAnimator = null
        }
    }

    private fun initView() {
        binding.toolBar.title.text = getString(R.string.smart_extract)
        setupListener()
        initRecycler()
        loadData()
    }

    /**
     * Records the output folder as an extract event. Both the success and the error handlers are
     * empty, so the outcome is not shown.
     */
    private fun insertToHistory() {
        compositeDisposable.add(
            fileRepository.insertHistory(outputFolder, ActionEvent.EXTRACT)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { })
        )
    }

    /**
     * Only archives are kept. The map runs after observeOn, so the conversion happens on the main
     * thread. Each emission replaces the whole list and updates the button count.
     */
    private fun loadData() {
        compositeDisposable.add(
            fileRepository.getAllFiles()
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    return@map convert(it.filter { file -> file.isArchive })
                }
                .subscribe(
                    {
                        fileAdapter.clearItems()
                        fileAdapter.addItems(it)
                        bindViewButtonExtract(fileAdapter.itemCount)
                    },
                    {
                        Timber.e(it)
                    }
                )
        )
    }

    /**
     * The button acts on the current state: validate and start, show an interstitial then return
     * the folder, close after a failure, or move the running job to the background.
     */
    private fun onEventExtract() {
        when (extractType) {
            ExtractType.START -> {
                checkOutputFolderBeforeExtract()
            }

            ExtractType.SUCCESS -> {
                callForceAdsBeforeAction("YOUR_INTERSTITIAL_AD_UNIT_ID") {
                    openResult()
                }
            }

            ExtractType.FAIL -> {
                finish()
            }

            ExtractType.RUNNING -> {
                handleClickRunInBackground {
                    runInBackground()
                }
            }
        }
    }

    /**
     * Hands the output folder back to the caller with RESULT_OK and closes.
     */
    private fun openResult() {
        val intent = Intent()
        intent.putExtra(EXTRA_OUTPUT_FOLDER, outputFolder)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun previewFile(zipFile: ZipFile) {
        // The tag lets showOnce avoid opening a second preview dialog.
        showOnce(supportFragmentManager, "SmartZipFileContentOnlyViewDialog") {
            SmartZipFileContentOnlyViewDialog.newInstance(zipFile)
        }
    }

    /**
     * This is the same "DATA_OUTPUT_PATH" key that getExtractProcessWorker reads from the output
     * data on success.
     */
    private fun putDataExtract(outputFolder: String): Data {
        return Data.Builder().putString("DATA_OUTPUT_PATH", outputFolder).build()
    }

    /**
     * Locates the row by archive path, not by object identity, then removes it and notifies the
     * adapter of that single position.
     */
    internal fun removeItemZipFileSelected(fileAdapter: FileAdapter, itemSelected: ZipFile) {
        val index = fileAdapter.items.indexOfFirst {
            it is FileViewType.ZipFileSelectedType && it.zipFile.path == itemSelected.path
        }
        fileAdapter.items.removeAt(index)
        fileAdapter.notifyItemRemoved(index)
    }

    /**
     * The lock screen is activated before the task moves back. onDestroy deactivates it.
     */
    private fun runInBackground() {
        activateLockScreen()
        bringToBackground()
    }

    /**
     * Back in the toolbar and the system back both ask for confirmation before closing. "Add
     * files" just finishes and returns to the caller.
     */
    private fun setupListener() {
        compositeDisposable.addAll(
            binding.toolBar.btnBack.click {
                showAlertConfirmStopWorker()
            },
            binding.btnExtract.click {
                onEventExtract()
            },
            binding.toolBar.btnAddFiles.click {
                finish()
            }
        )
    }

    override fun onBackPressed() {
        showAlertConfirmStopWorker()
    }

    private fun showAlertConfirmStopWorker() {
        showConfirm(
            this,
            title = "Alert",
            message = getString(R.string.txt_confirm_stop_action),
            onClickOk = { finish() }
        )
    }

    /**
     * Confirming opens the pro upgrade screen on top of this one, and the batch stays unstarted.
     */
    private fun showAlertFreeVersion() {
        showConfirm(
            this,
            title = "Free version",
            message = getString(R.string.txt_alert_extract_multiple_free_version, MAX_FILE_FOR_FREE_VERSION),
            onClickOk = { startActivity(SuperZipProActivity.createIntent(this)) }
        )
    }

    private fun showAlertProVersion() {
        showAlert(
            this,
            title = "PRO version",
            message = getString(R.string.txt_alert_extract_multiple_pro_version, MAX_FILE_FOR_PRO_VERSION),
        )
    }

    /**
     * Confirming returns the failed archive's path to the caller through backToMainAndOpenExtract.
     */
    private fun showConfirmOpenExtractScreen(result: ZipOutputData) {
        showConfirm(
            this,
            title = "Incorrect password",
            message = getString(R.string.txt_alert_extract_error_pass),
            onClickOk = { backToMainAndOpenExtract(result) }
        )
    }

    private fun showViewResult(path: String) {
        showAlert(
            this,
            title = "Output path",
            message = path,
        )
    }

    /**
     * Clears the stored selection once the batch has ended, then refreshes the home action state
     * on the main thread.
     */
    private fun unSelectAllFileSelected() {
        compositeDisposable.add(
            fileRepository.deleteAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        updateActionHome()
                    },
                    {
                        Timber.e(it)
                    }
                )
        )
    }

    /**
     * A path with no matching row is ignored. A match updates that row's progress and result in
     * place and redraws only that row.
     */
    private fun updateProgress(fileAdapter: FileAdapter, path: String, progress: Int, zipOutputData: ZipOutputData) {
        val index = fileAdapter.items.indexOfFirst {
            it is FileViewType.ZipFileSelectedType && it.zipFile.path == path
        }

        if (index != -1) {
            val item = fileAdapter.items[index] as FileViewType.ZipFileSelectedType
            item.progress = progress
            item.zipOutputData = zipOutputData
            fileAdapter.notifyItemChanged(index)
        }
    }

    private fun updateProgressInLayoutBottom(progress: Int, path: String, fileNumber: Int = 0) {
        binding.llRunning.root.visible()
        // With fileNumber 2, three rows and progress 40, the panel reads "Extracting (2/3)..." and
        // "40%".
        binding.llRunning.titleRunning.text = "Extracting ($fileNumber/${fileAdapter.itemCount})..."
        binding.llRunning.txtProgressExtractFiles.text = "$progress%"
        binding.llRunning.prgProcessing.progress = progress
    }

    private fun updateProgressUIExtract(
        progress: Int, path: String, fileNumber: Int = 0,
        zipOutputData: ZipOutputData = ZipOutputData.EMPTY
    ) {
        updateProgress(fileAdapter, path, progress, zipOutputData)
        updateProgressInLayoutBottom(progress, path, fileNumber)
    }

    private fun updateTextButton() {
        val text = when (extractType) {
            ExtractType.START -> {
                getString(R.string.text_extract)
            }

            ExtractType.SUCCESS -> {
                getString(R.string.open_folder)
            }

            ExtractType.FAIL -> {
                "Back"
            }

            ExtractType.RUNNING -> getString(R.string.text_run_in_background)
        }
        binding.btnExtract.text = text
    }

    /**
     * Every stored result is shown at 100% with its own outcome. With three results and one
     * success the screen becomes SUCCESS and shows the result panel. With no stored results, any()
     * is false, so it becomes FAIL.
     */
    private fun updateView() {
        val listResult = appPreference.extractMultipleData
        for (result in listResult) {
            updateProgressUIExtract(100, result.fileInputPath, zipOutputData = result)
        }
        // Success if at least one archive was extracted
        val isSuccess = listResult.any { it.isSuccess }
        extractType = if (isSuccess) ExtractType.SUCCESS else ExtractType.FAIL
        // Adding files is hidden because the batch is over, and only one of the result and error
        // panels is shown.
        binding.toolBar.btnAddFiles.gone()
        binding.llInputFolder.root.isVisible = false
        binding.llRunning.root.isVisible = false
        binding.llResult.root.isVisible = isSuccess
        binding.llError.root.isVisible = !isSuccess
        updateTextButton()
        if (isSuccess) {
            insertToHistory()
        }
        unSelectAllFileSelected()
    }

    /**
     * Both values are read back in restoreRunningExtract. Only the RUNNING state triggers
     * reattachment.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_OUTPUT_FOLDER, outputFolder)
        outState.putString(STATE_EXTRACT_TYPE, extractType.name)
    }

    override fun onDestroy() {
        binding.myAdView.onDestroy()
        // Pairs with activateLockScreen in runInBackground.
        deactivateLockScreen()
        // The stored per-file results are cleared here, unless the screen is only being
        // recreated, so a later screen does not show results from this run.
        if (!isChangingConfigurations) appPreference.clearExtractMultipleData()
        super.onDestroy()
    }
}
