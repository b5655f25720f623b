/*
 * Shows the result screen after a compress, extract or delete finishes, and offers follow-up
 * actions on the output path. The screen starts from the action event and output path in its
 * intent, builds a ZipFile snapshot of that path, and binds the views from both. Rename and move
 * go through one sequence: drop the history row for the old path, rebuild the snapshot from the
 * new path, rebind, insert a new history row, then call updateActionHome. Home and Open return the
 * current path to the caller as the activity result.
 */
package vn.syvelix.app.features.ui.completed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import timber.log.Timber
import vn.syvelix.app.R
import vn.syvelix.app.common.domain.ActionEvent
import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.common.extension.postDelay
import vn.syvelix.app.common.extension.setDrawableStart
import vn.syvelix.app.common.extension.shareMultipleFile
import vn.syvelix.app.common.extension.showOnce
import vn.syvelix.app.common.extension.startActivityForResult
import vn.syvelix.app.databinding.ActivityNewCompletedBinding
import vn.syvelix.app.features.ui.action.RenameForCompleteDialog
import vn.syvelix.app.features.ui.action.SmartDetailFileDialog
import vn.syvelix.app.features.ui.action.SmartZipFileContentDialog
import vn.syvelix.app.features.ui.base.BaseActivity
import vn.syvelix.app.features.ui.internal_storage.InternalStorageActivity
import vn.syvelix.app.features.ui.pro.SuperZipProActivity
import vn.syvelix.app.features.utils.ToastUtil
import vn.syvelix.app.features.utils.command.FileCommand
import vn.syvelix.app.features.utils.dialog.DoneActionRateDialog

class NewCompletedActivity : BaseActivity() {
    companion object {
        private const val EXTRA_ACTION_EVENT = "EXTRA_ACTION_EVENT"
        private const val EXTRA_OUTPUT_PATH = "EXTRA_OUTPUT_PATH"

        /**
         * The action event travels as a Serializable extra, which is how actionEvent reads it
         * back.
         */
        fun createIntent(
            context: Context,
            actionEvent: ActionEvent,
            outputPath: String,
        ) = Intent(context, NewCompletedActivity::class.java).apply {
            putExtra(EXTRA_ACTION_EVENT, actionEvent)
            putExtra(EXTRA_OUTPUT_PATH, outputPath)
        }
    }

    private lateinit var binding: ActivityNewCompletedBinding
    /**
     * If the extra is missing or is not an ActionEvent, the screen behaves as a compress result.
     */
    private val actionEvent: ActionEvent by lazy {
        intent.getSerializableExtra(EXTRA_ACTION_EVENT) as? ActionEvent ?: ActionEvent.COMPRESS
    }
    /**
     * Starts empty and is filled by initView, so anything that reads it must run after initView.
     */
    private var outputPath: String = ""
    private var outputZipFile: ZipFile = ZipFile.EMPTY
    /**
     * initView must come first because insertToHistory returns early while outputPath is still
     * empty.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewCompletedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        loadNativeAds()
        clearDataAndUpdateHome()
        showRateDialog()
        insertToHistory()
    }

    /**
     * This runs again after every rename or move, so each visibility is set from the current state
     * rather than only hidden once. Events other than the three handled here get an empty title.
     */
    private fun bindView() {
        val titleText = when (actionEvent) {
            ActionEvent.COMPRESS -> getString(R.string.compress_successfully)
            ActionEvent.EXTRACT -> getString(R.string.extract_successfully)
            ActionEvent.DELETE -> getString(R.string.delete_successfully)
            else -> ""
        }
        binding.title.setText(titleText)
        // The zip icon appears only for compress. Extract and delete use the folder icon.
        val isCompress = actionEvent == ActionEvent.COMPRESS
        val isDelete = actionEvent == ActionEvent.DELETE
        binding.tvSuccess.setDrawableStart(if (isCompress) R.drawable.icon_zip_completed else R.drawable.ic_folder_completed)
        binding.tvSuccess.setText(File(outputPath).name)
        binding.btnShare.isVisible = isCompress
        binding.btnPreview.isVisible = isCompress
        binding.btnUpgradePro.isVisible = !appPreference.isProVersion()
        // Delete also hides rename and the option row and shows the animation instead, which
        // leaves no actions on the missing output.
        if (isDelete) {
            binding.llMoreOptions.isVisible = false
            binding.tvSuccess.isVisible = false
            binding.btnShare.isVisible = false
            binding.btnRename.isVisible = false
            binding.animationView.isVisible = true
        }
    }

    private fun clearDataAndUpdateHome() {
        // updateActionHome runs only after deleteAll succeeds. A failure is logged and the home
        // update is skipped.
        compositeDisposable.add(
            fileRepository.deleteAll().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    updateActionHome()
                }, {
                    Timber.e(it)
                })
        )
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The move runs on the IO thread. Every step that touches state or views runs back on the main
     * thread.
     */
    private fun exeMoveFile(folderMove: String) {
        compositeDisposable.add(
            Single.fromCallable {
                FileCommand.executeMoveCommand(this, listOf(File(outputPath)), folderMove)
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // This must run before updateNewFolder, because it reads outputPath at call
                    // time and so removes the row for the old location.
                    removeInsertHistory()
                    updateNewFolder(folderMove)
                    updateActionHome()
                    ToastUtil.showToast(this, "Move success")
                }, {
                    Timber.e(it)
                })
        )
    }

    // Moves the output into the folder picked in the storage screen
    private val openStorageActivity =
        this.startActivityForResult({ intentData ->
            val folderMove = intentData?.getStringExtra("EXTRA_FOLDER_PATH").orEmpty()
            // An empty path, from a missing extra or a cancelled pick, leaves the file where it
            // is.
            if (folderMove.isNotEmpty()) {
                exeMoveFile(folderMove)
            }
        }, {

        })

    private fun initView() {
        // Sets outputPath before bindView, which shows File(outputPath).name.
        outputPath = intent.getStringExtra(EXTRA_OUTPUT_PATH).orEmpty()
        val outputFile = File(outputPath)
        // The date is stored in seconds, so a lastModified of 5,500 ms becomes 5. For a folder,
        // size counts its direct entries: three files and one subfolder give 4. It falls back to 0
        // when the listing is null.
        outputZipFile = ZipFile.EMPTY.copy(
            path = outputPath,
            name = outputFile.name,
            date = outputFile.lastModified() / 1000,
            size = if (outputFile.isDirectory) {
                outputFile.listFiles()?.size?.toLong() ?: 0L
            } else {
                outputFile.length()
            }
        )
        bindView()
        setupListener()
    }

    private fun insertToHistory() {
        // A delete has no output, so it leaves no history row.
        if (outputPath.isEmpty()) return
        compositeDisposable.add(fileRepository.insertHistory(outputPath, actionEvent)
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
            }, {
            })
        )
    }

    private fun loadNativeAds() {
        binding.nativeAdView.showAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
    }

    /**
     * Opens the storage picker in its EXTRACT mode. The chosen folder comes back through
     * openStorageActivity.
     */
    private fun moveFile() {
        openStorageActivity.launch(
            InternalStorageActivity.createIntent(
                this,
                InternalStorageActivity.InternalStorageType.EXTRACT,
            )
        )
    }

    /**
     * Both Home and Open end here and hand the current path, which may have changed through a
     * rename or move, back to the caller.
     */
    private fun openMain() {
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("DATA_OUTPUT_PATH", outputPath)
        })
        finish()
    }

    private fun openPremium() {
        startActivity(SuperZipProActivity.createIntent(this, false))
    }

    private fun openRateApp() {
        supportFragmentManager.showOnce(tag = "RateBottomSheetDialog") { DoneActionRateDialog.newInstance().apply { setShowRateInAppReview { showInAppReview() } } }
    }

    private fun previewFile() {
        supportFragmentManager.showOnce(tag = "SmartZipFileContentDialog") { SmartZipFileContentDialog.newInstance(outputZipFile, false) }
    }

    private fun removeInsertHistory() {
        // Uses whatever outputPath holds at call time, so callers invoke it before replacing the
        // path.
        compositeDisposable.add(fileRepository.deleteHistory(outputPath)
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
            }, {
            })
        )
    }

    private fun renameFile() {
        supportFragmentManager.showOnce(tag = RenameForCompleteDialog.TAG, buildDialog = {
            RenameForCompleteDialog.getInstance(outputZipFile).apply {
                // Same order as the move: the old history row is removed first, then updateNewName
                // switches outputPath to the renamed path.
                onRenameSuccess = {
                    removeInsertHistory()
                    updateNewName(it)
                    updateActionHome()
                }
            }
        })
    }

    /**
     * Each click subscription joins compositeDisposable. Back only finishes the screen, while Home
     * and Open also set a result.
     */
    private fun setupListener() {
        compositeDisposable.addAll(binding.btnBack.click {
            finish()
        }, binding.btnShare.click {
            shareMultipleFile(outputPath)
        }, binding.btnHome.click {
            openMain()
        }, binding.btnPreview.click {
            previewFile()
        }, binding.btnInfo.click {
            showInfoFile()
        }, binding.btnMove.click {
            moveFile()
        }, binding.btnRename.click {
            renameFile()
        }, binding.btnOpen.click {
            openMain()
        }, binding.btnUpgradePro.click {
            openPremium()
        })
    }

    private fun showInfoFile() {
        supportFragmentManager.showOnce(tag = "SmartDetailFileDialog", buildDialog = { SmartDetailFileDialog.newInstance(outputZipFile) })
    }

    private fun showRateDialog() {
        // The preference is checked when the 100 ms delay runs, not when it is scheduled.
        postDelay(100) {
            if (appPreference.canShowDialogRate()) {
                openRateApp()
            }
        }
    }

    // Points the screen at the moved file inside its new parent folder
    private fun updateNewFolder(newParentFolder: String) {
        // The match uses the snapshot's nameFile against each entry's name in the target folder.
        val nameFile = outputZipFile.nameFile
        val movedFile = File(newParentFolder).listFiles()?.find {
            it.name == nameFile
        } ?: return
        outputPath = movedFile.absolutePath
        outputZipFile = ZipFile.EMPTY.copy(
            path = outputPath,
            name = movedFile.name,
            date = movedFile.lastModified() / 1000,
            size = if (movedFile.isDirectory) {
                movedFile.listFiles()?.size?.toLong() ?: 0L
            } else {
                movedFile.length()
            }
        )
        bindView()
        insertToHistory()
    }

    /**
     * newPath comes from the rename dialog. The snapshot is rebuilt from the file at that path,
     * using the same seconds and entry-count rules as initView.
     */
    private fun updateNewName(newPath: String) {
        outputPath = newPath
        val outputFile = File(outputPath)
        outputZipFile = ZipFile.EMPTY.copy(
            path = outputPath,
            name = outputFile.name,
            date = outputFile.lastModified() / 1000,
            size = if (outputFile.isDirectory) {
                outputFile.listFiles()?.size?.toLong() ?: 0L
            } else {
                outputFile.length()
            }
        )
        bindView()
        // Inserts the history row for the new path, after removeInsertHistory has already dropped
        // the row for the old one.
        insertToHistory()
    }
}
