/*
 * Runs the home screen: a fragment stack rooted at one MainFragment, an action bar for the files
 * the user has selected, and two bottom sheets for the selection list and extra actions. The
 * selection is stored in fileRepository. reloadData and UpdateHomeEvent read it back,
 * updateActionLayout redraws the bar and refills fileAdapter, and zipFiles is then read from that
 * adapter. Actions launch other activities through result launchers, mostly behind
 * callAdsBeforeAction, and each callback starts the next step: the compress or extract screen,
 * then the completed screen, then a fragment showing the output.
 */
package vn.syvelix.app.features.ui.main

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.navigation.widget.XtremeDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import timber.log.Timber
import vn.syvelix.app.R
import vn.syvelix.app.common.config.rx.RxBus
import vn.syvelix.app.common.config.rx.UpdateHomeEvent
import vn.syvelix.app.common.config.rx.receive
import vn.syvelix.app.common.domain.ActionEvent
import vn.syvelix.app.common.domain.TypeFile
import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.common.domain.getForceUpdateData
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.common.extension.getMimeType
import vn.syvelix.app.common.extension.hintListCompressFile
import vn.syvelix.app.common.extension.hintListExtractFile
import vn.syvelix.app.common.extension.isAcceptStoragePermission
import vn.syvelix.app.common.extension.isHasSameFile
import vn.syvelix.app.common.extension.isMimeTypeArchive
import vn.syvelix.app.common.extension.postDelay
import vn.syvelix.app.common.extension.setDrawableEnd
import vn.syvelix.app.common.extension.shareMultipleZipFile
import vn.syvelix.app.common.extension.showOnce
import vn.syvelix.app.common.extension.startActivityForResult
import vn.syvelix.app.common.extension.storageExt.isPdf
import vn.syvelix.app.common.extension.storageExt.toZipFile
import vn.syvelix.app.databinding.ActivityMainBinding
import vn.syvelix.app.features.push.firebase.sendEventName
import vn.syvelix.app.features.ui.action.SmartDeleteDialog
import vn.syvelix.app.features.ui.action.SmartDetailFileDialog
import vn.syvelix.app.features.ui.action.SmartRenameDialog
import vn.syvelix.app.features.ui.action.SmartSameFileCompressDialog
import vn.syvelix.app.features.ui.action.SmartZipFileContentDialog
import vn.syvelix.app.features.ui.action.compress.CompressActivity
import vn.syvelix.app.features.ui.action.compress.ExtractActivity
import vn.syvelix.app.features.ui.base.BaseFragNavActivity
import vn.syvelix.app.features.ui.completed.NewCompletedActivity
import vn.syvelix.app.features.ui.extracts.ExtractMultipleZipActivity
import vn.syvelix.app.features.ui.internal_storage.InternalStorageFragment
import vn.syvelix.app.features.ui.main.fragment.MainFragment
import vn.syvelix.app.features.ui.mix_file.MixFileFragment
import vn.syvelix.app.features.ui.rename.DetailFileActivity
import vn.syvelix.app.features.ui.rename.RenameFileActivity
import vn.syvelix.app.features.utils.ToastUtil
import vn.syvelix.app.features.utils.action.Fun3Callback
import vn.syvelix.app.features.utils.dialog.ForceUpdateDialog

class MainActivity : BaseFragNavActivity() {

    /**
     * Set in onCreate. Every view access goes through it, so nothing that touches views may run
     * before onCreate inflates it.
     */
    private lateinit var binding: ActivityMainBinding

    /**
     * Behavior of the selected-file sheet. Its state changes swap the arrow on actionCount, and
     * updateActionLayout collapses it when the selection becomes empty.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    /**
     * Behavior of the more-actions sheet. Each of its buttons toggles it after acting, which
     * closes it again from the expanded state.
     */
    private lateinit var bottomSheetBehaviorActionMore: BottomSheetBehavior<FrameLayout>

    // region Properties
    private var mainFragment: MainFragment? = null
    /**
     * True for two seconds after the first back press at the root. A second press inside that
     * window leaves the activity.
     */
    private var isExitPending = false
    /**
     * Holds the download path only while checkOpenWithPathFromDownload runs. It is reset to empty
     * right after the reader dialog call.
     */
    private var outputPathFromDownload = ""
    // endregion

    // region Adapter
    internal val fileAdapter by lazy(MainActivityFileAdapterFactory)

    // endregion

    override fun getNumberOfRootFragments(): Int = 1

    /**
     * index is ignored. getNumberOfRootFragments returns 1, so the only root is the cached
     * MainFragment from mainFragment().
     */
    override fun getRootFragment(index: Int): Fragment {
        return mainFragment()
    }

    // region Activity Results
    private val openDownloadActivity = startActivityForResult(
        callback = { result ->
            val output = result?.getStringExtra("EXTRA_OUTPUT_PATH") ?: ""
            if (output.isNotBlank()) {
                // showZipReaderDialog returns without a dialog if the path does not exist or is
                // not an archive, so such a result is dropped.
                showZipReaderDialog(File(output))
            }
        },
        defaultCallback = MainActivityOpenDownloadActivityNoop
    )

    /**
     * Result of CompressActivity. A CompressData parcelable under EXTRA_COMPRESS_DATA starts
     * compression, and a null intent or a missing extra does nothing.
     */
    private val openCompressScreen = startActivityForResult(
        callback = {
            it?.let { intent ->
                val compressData =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // The typed getParcelableExtra exists only from API 33. Older versions use
                        // the deprecated untyped call with a safe cast, which yields null for a
                        // value of another type.
                        intent.getParcelableExtra("EXTRA_COMPRESS_DATA", CompressActivity.CompressData::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra("EXTRA_COMPRESS_DATA") as? CompressActivity.CompressData
                    }

                // Compression starts 100 ms later through postDelay, not inside the result
                // callback itself.
                compressData?.let { postDelay(100) { startCompress(it) } }
            }
        },
        defaultCallback = MainActivityOpenCompressScreenNoop
    )

    /**
     * Same shape as openCompressScreen, reading ExtractData under EXTRA_EXTRACT_DATA.
     */
    private val openExtractScreen = startActivityForResult(
        callback = { data ->
            data?.let { intent ->
                val extractData =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra("EXTRA_EXTRACT_DATA", ExtractActivity.ExtractData::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra("EXTRA_EXTRACT_DATA") as? ExtractActivity.ExtractData
                    }

                // The inner data shadows the outer callback parameter. Extraction also starts
                // after a 100 ms postDelay.
                extractData?.let { data ->
                    postDelay(100) { startExtract(data) }
                }
            }
        },
        defaultCallback = MainActivityOpenExtractScreenNoop
    )

    /**
     * Both extras are checked independently. An output folder pushes a storage fragment, and an
     * archive path goes back to the single-file extract flow, so one result can trigger both steps
     * or neither.
     */
    private val openExtractMultipleScreen = startActivityForResult(
        callback = { data ->
            val path = data?.getStringExtra("EXTRA_OUTPUT_FOLDER") ?: ""
            if (path.isNotEmpty()) {
                val file = File(path)
                val name = file.name
                // The folder name is the last path segment; for /storage/out/photos it is photos.
                // path is passed both as the folder path and as the output path.
                pushFragment(InternalStorageFragment.newInstance(name, path, path))
            }

            val pathArchive = data?.getStringExtra("EXTRA_FILE_EXTRACT") ?: ""
            if (pathArchive.isNotEmpty()) {
                // onExtract with an empty password sends this one archive to the extract screen
                // with extractFromZipFileDialog set.
                val zipFile = File(pathArchive).toZipFile()
                onExtract("", zipFile)
            }
        },
        defaultCallback = MainActivityOpenExtractMultipleScreenNoop
    )

    /**
     * Receives results from DetailFileActivity and from the several-files rename launch. A null
     * intent or a missing EXTRA_TYPE counts as COMPRESS and reruns the same-name check before
     * compressing.
     */
    internal val openRenameSuccess = startActivityForResult(
        callback = { data ->
            val type = data?.getSerializableExtra("EXTRA_TYPE") as? ActionEvent
            if (type == null || type == ActionEvent.COMPRESS) {
                checkBeforeShowCompressDialog()
            } else {
                // DetailFileActivity returns the archive opened there with the password typed in its dialog.
                val zipFile = data?.getParcelableExtra<ZipFile>(RenameFileActivity.EXTRA_ZIP_FILE)
                // With no archive in the result, every selected file goes to the extract screen
                // instead. A missing password becomes an empty string through orEmpty.
                if (zipFile != null) onExtract(data.getStringExtra(RenameFileActivity.EXTRA_PASS).orEmpty(), zipFile)
                else showExtractScreen(zipFiles, extractFromZipFileDialog = true)
            }
        },
        defaultCallback = MainActivityOpenRenameSuccessNoop
    )

    /**
     * The completed screen's DATA_OUTPUT_PATH, or an empty string if it is absent, is shown in an
     * archived-files fragment.
     */
    internal val openCompressSuccess = startActivityForResult(
        callback = { data ->
            val path = data?.getStringExtra("DATA_OUTPUT_PATH") ?: ""
            openArchiveFragmentWhenCompressSuccess(path)
        },
        defaultCallback = MainActivityOpenCompressSuccessNoop
    )

    /**
     * For a path such as /storage/out/photos, the fragment gets the name photos, the absolute path
     * as the folder, and the raw path as the output path.
     */
    internal val openExtractSuccess = startActivityForResult(
        callback = { data ->
            val path = data?.getStringExtra("DATA_OUTPUT_PATH") ?: ""
            val file = File(path)

            val name = file.name
            val filePath = file.absolutePath

            openInternalStorageFragmentWhenExtractSuccess(name, filePath, path)
        },
        defaultCallback = MainActivityOpenExtractSuccessNoop
    )
    // endregion

    // region View
    private fun eventBus() {
        // Each UpdateHomeEvent reloads the selection from the repository and redraws the bar
        // through reloadData.
        compositeDisposable.addAll(
            RxBus.receive(UpdateHomeEvent::class.java) { reloadData() }
        )
    }

    private fun forceUpdate() {
        // Both conditions must hold. isRequired from the stored force-update data decides whether
        // accepting the dialog also closes the activity.
        if (appPreference.newVersionAvailable && appPreference.canShowForceUpdate()) {
            showUpdateDialog(appPreference.valueForceUpdate.forceUpdateData.getForceUpdateData().isRequired)
        }
    }

    private fun checkShowStoragePermissionDialog() {
        // Nothing in this chain runs until storage permission is granted. It runs on every
        // onResume, so each step can run many times. showFileGetFromOtherApp clears its
        // preference, so a shared file is handled once.
        if (isAcceptStoragePermission()) {
            forceUpdate()
            checkProcessAction()
            checkDownloadAction()
            showFileGetFromOtherApp()
        }
    }

    private fun initView(savedInstanceState: Bundle?) {
        setupNav(R.id.fragmentContainer, savedInstanceState)
    }

    /**
     * Nothing to update when the current fragment changes.
     */
    override fun onToolbarChanged(navFragment: Fragment) {}

    private fun setupBottomSheet() {
        // Only STATE_EXPANDED gets the down arrow. Every other state, including dragging and
        // settling, shows the up arrow.
        bottomSheetBehavior =
            BottomSheetBehavior.from<ConstraintLayout>(binding.smartFilePicker.root).apply {
                addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        when (newState) {
                            BottomSheetBehavior.STATE_EXPANDED -> {
                                binding.llActionMain
                                    .actionCount.setDrawableEnd(R.drawable.ic_arrow_down)
                            }

                            else -> {
                                binding.llActionMain
                                    .actionCount.setDrawableEnd(R.drawable.ic_arrow_top)
                            }
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {

                    }

                })
            }
    }

    private fun setupBottomSheetActionMore() {
        bottomSheetBehaviorActionMore =
            BottomSheetBehavior.from<FrameLayout>(binding.smartActionMore.root).apply {
                addBottomSheetCallback(MainActivitySetupBottomSheetActionMoreCallback())
            }
    }

    private fun setupView() {
        // The click subscription is held by compositeDisposable with the other view listeners.
        compositeDisposable.add(
            binding.smartFilePicker.btnDeselectAll.click {
                deleteAllFileSelected(MainActivitySetupViewReset(this))
            }
        )
        binding.smartFilePicker.recyclerView.apply {
            // With no item animator, the clear-and-refill in updateActionLayout redraws the list
            // at once without change animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            adapter = fileAdapter
        }
    }

    /**
     * Turns the selection into rows for fileAdapter. Each row's remove callback captures its own
     * ZipFile, and the two Int arguments are ignored.
     */
    private fun convert(items: List<ZipFile>): List<FileViewType> {
        return FileSelectedDetailConverter(Fun3Callback { _: Int, zipFile: ZipFile, _: Int ->
            // The row goes from the store, then from the adapter, and the home screen refreshes.
            removeFile(zipFile, MainActivityConvertRemoveItem(this, zipFile))
        })
            .convert(items)
    }
    // endregion

    private fun reloadData() {
        // disposeLoadRecent runs before a new load starts. The new subscription is stored in
        // disposable, not in compositeDisposable.
        disposeLoadRecent()
        val disposable = fileRepository.getAllFiles()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ items ->
                Timber.e("AAAA all file selected success")
                // Results are delivered on the main thread, so updateActionLayout can touch views.
                updateActionLayout(items)
            }, MainActivityReloadDataConsumer)

        this.disposable = disposable
    }

    private fun startCompress(compressData: CompressActivity.CompressData) {
        MainActivityOpenCompressScreenAction(this, compressData).invoke()
    }

    private fun startExtract(extractData: ExtractActivity.ExtractData) {
        MainActivityOpenExtractScreenAction(extractData, this).invoke()
    }

    /**
     * Looks up MainFragment.TAG in the fragment manager before creating one. After recreation the
     * restored instance is reused and then cached in the field.
     */
    private fun mainFragment(): MainFragment {
        if (mainFragment == null) {
            mainFragment =
                (supportFragmentManager.findFragmentByTag(MainFragment.TAG) as? MainFragment)
                    ?: MainFragment.newInstance()
        }
        // Never null here, because the branch above always assigns when the field is empty.
        return mainFragment!!
    }

    /**
     * Order matters: binding must exist before initView and the sheet setup, and both behaviors
     * must be set before any click or reload reaches updateActionLayout, which uses them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView(savedInstanceState)
        // Loads the banner with the home unit from the companion.
        binding.myAdView.loadAd(this, ADMOB_BANNER_HOME)
        setupBottomSheet()
        setupBottomSheetActionMore()
        setupView()
        setupListenerActionBottom()
        // One bus subscription for the activity's life, held by compositeDisposable until onDestroy.
        eventBus()
        // Runs here whatever the permission state. onResume runs it again once storage permission
        // is granted.
        forceUpdate()
    }

    private fun setupListenerActionBottom() {
        // Compress, extract, share, info and rename read zipFiles when clicked, so each acts on
        // the adapter's selection at that moment.
        compositeDisposable.addAll(
            // main action
            binding.llActionMain
                .actionCount.click {
                    toggleBottomSheet()
                },
            binding.llActionMain.actionCompress.click {
                checkBeforeShowCompressDialog()
            },
            binding.llActionMain.actionExtract.click {
                checkBeforeExtract()
            },
            binding.llActionMain.actionShare.click {
                shareMultipleZipFile(zipFiles)
            },
            binding.llActionMain.actionMore.click {
                toggleBottomSheetActionMore()
            },

            // more action
            binding.smartActionMore
                .btnDelete.click {
                    // The sheet is toggled after the action, which closes it from its expanded
                    // state.
                    showDeleteDialog()
                    toggleBottomSheetActionMore()
                },
            binding.smartActionMore
                .btnInfo.click {
                    // Exactly one file gets the detail dialog. Any other count, including zero,
                    // opens DetailFileActivity, whose result returns through openRenameSuccess.
                    if (zipFiles.size == 1) {
                        showOnce(supportFragmentManager, "SmartDetailFileDialog", MainActivitySetupListenerActionBottomDetailFactory(this))
                    } else {
                        openRenameSuccess.launch(DetailFileActivity.createIntent(this))
                    }
                    toggleBottomSheetActionMore()
                },
            binding.smartActionMore
                .btnRename.click {
                    // Renaming a single file uses a dialog. Several files go through the extract
                    // interstitial before RenameFileActivity opens.
                    if (zipFiles.size == 1) {
                        showOnce(supportFragmentManager, "SmartRenameDialog", MainActivitySetupListenerActionBottomRenameFactory(this))
                    } else {
                        callAdsBeforeAction(ADS_EXTRACT, MainActivitySetupListenerActionBottomRenameLaunch(this))
                    }
                    toggleBottomSheetActionMore()
                }
        )
    }

    override fun onResume() {
        XtremeDialog.sD(this)
        super.onResume()
        // Runs on each resume, so coming back after granting storage permission starts the
        // permission-gated chain.
        checkShowStoragePermissionDialog()
    }

    override fun onBackPressed() {
        // A storage fragment first gets the chance to go up one folder. A true result means it
        // handled the press.
        if (getCurrentNavFragment() is InternalStorageFragment) {
            val internalStorageFragment = getCurrentNavFragment() as? InternalStorageFragment
            if (internalStorageFragment?.onBackPressedPath() == true) {
                return
            }
        }

        // Pushed fragments are popped before any exit handling.
        if (!isRootFragment()) {
            popFragment()
            return
        }

        // A second press inside the two-second window leaves through the default back handling.
        if (isExitPending) {
            super.onBackPressed()
        }

        if (!isExitPending) {
            ToastUtil.showToast(this, getString(R.string.txt_exist_app_message))
            isExitPending = true

            // After 2000 ms the flag resets, so presses more than two seconds apart each show the
            // toast again.
            postDelay(2000) {
                isExitPending = false
            }
        }
    }

    // region Events
    internal fun deleteHistoryDatabase() {
        // Reads every stored selected file, then deletes the history entries for their paths. The
        // work runs on the io scheduler and results come back on the main thread.
        compositeDisposable.add(fileRepository.rx2GetAllFiles()
            .flatMap { files ->
                val paths = files.map { it.path }
                fileRepository.deleteHistories(paths)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MainActivityDeleteHistoryConsumer, MainActivityDeleteHistoryErrorConsumer))
    }

    /**
     * Built from the adapter on every read, so edits to the returned list do not reach the
     * adapter. It stays empty until updateActionLayout fills the adapter.
     */
    internal val zipFiles: MutableList<ZipFile>
        get() = fileAdapter.getAllZipFileSelected().toMutableList()

    private fun checkBeforeExtract() {
        // The choice counts archives in the repository, not in zipFiles. Exactly one opens the
        // extract screen directly, and zero or two or more open the multi-archive screen.
        compositeDisposable.add(fileRepository.getAllFiles()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ files ->
                val archiveFiles = files.filter { it.isArchive() }
                if (archiveFiles.size == 1) {
                    showExtractScreen(zipFiles, extractFromZipFileDialog = false)
                } else {
                    openExtractMultipleFiles()
                }
            }, MainActivityCheckBeforeExtractConsumer))
    }

    private fun rescanFileAndRefreshRecentList(file: File) {
        mainFragment().loadRecent()
    }
    private fun checkOpenWithPathFromDownload() {
        outputPathFromDownload = intent.getStringExtra(EXTRA_DOWNLOAD_PATH) ?: ""
        showZipReaderDialog(File(outputPathFromDownload))
        outputPathFromDownload = ""
    }

    private fun showUpdateDialog(isForce: Boolean) {
        showOnce(supportFragmentManager, "ForceUpdateDialog") {
            ForceUpdateDialog.newInstance()
                .apply {
                    // The dialog cannot be dismissed by back or by an outside tap. OK opens the
                    // store, and finishes the activity only when the update is required.
                    isCancelable = false
                    setOnOkListener {
                        // ForceUpdateAction runs before finish, while this activity is still
                        // alive.
                        ForceUpdateAction(this@MainActivity, isForce).invoke()
                        if (isForce) {
                            this@MainActivity.finish()
                        }
                    }
                }
        }
    }

    /**
     * Wraps one archive in a list and opens the extract screen in archive-dialog mode, so
     * ExtractActivity receives this file itself rather than only a hint.
     */
    internal fun onExtract(password: String, zipFile: ZipFile) {
        val files = arrayListOf(zipFile)
        showExtractScreen(files, password, true)
    }

    private fun openExtractMultipleFiles() {
        callAdsBeforeAction(ADS_EXTRACT) {
            openExtractMultipleScreen.launch(ExtractMultipleZipActivity.createIntent(this))
        }
    }

    private fun openArchiveFragmentWhenCompressSuccess(outputPath: String) {
        pushFragment(MixFileFragment.newInstance(TypeFile.ARCHIVED, outputPath))
    }

    private fun openInternalStorageFragmentWhenExtractSuccess(
        folderName: String,
        folderPath: String,
        outputPath: String
    ) {
        pushFragment(InternalStorageFragment.newInstance(folderName, folderPath, outputPath))
    }

    private fun checkBeforeShowCompressDialog() {
        // When selected files clash by name, a non-cancelable dialog lets the user continue to
        // compress or switch to extract. Otherwise the compress screen opens directly.
        if (zipFiles.isHasSameFile()) {
            showOnce(supportFragmentManager, "SmartSameFileCompressDialog") {
                SmartSameFileCompressDialog.newInstance()
                    .apply {
                        setCancelable(false)
                        onContinueEvent = MainActivityCheckBeforeShowCompressDialogAction(this@MainActivity)
                        onExtractEvent = MainActivityCheckBeforeShowCompressDialogExtract(this@MainActivity)
                    }
            }
        } else {
            showCompressDialog()
        }
    }

    /**
     * Takes the list to draw, not zipFiles, because zipFiles reads back from the adapter that this
     * method refills.
     */
    internal fun updateActionLayout(zipFiles: List<ZipFile>) {
        // An empty selection collapses both sheets and hides the bar, while the count text still
        // updates to 0 items.
        if (zipFiles.isEmpty()) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            bottomSheetBehaviorActionMore.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        // Extract stays disabled unless one or more selected files are archives; for example, two
        // PDFs and one zip enable it.
        binding.llActionMain.actionExtract.isEnabled = zipFiles.any { it.isArchive() }
        binding.llActionMain.root.isVisible = zipFiles.isNotEmpty()
        // Formatted with the default locale. Three files give 3 items.
        binding.llActionMain.actionCount.text = "%d items".format(zipFiles.size)

        binding.smartFilePicker
            .viewFiles.text = getString(R.string.list_of_selected_files, zipFiles.size)

        // The adapter is cleared and refilled on every call, so afterwards zipFiles matches this
        // list.
        fileAdapter.apply {
            clearItems()
            addAllItems(convert(zipFiles))
        }
    }

    internal fun showCompressDialog() {
        callAdsBeforeAction(ADS_COMPRESS) {
            // The compress screen gets a hint that hintListCompressFile builds from the current
            // selection.
            openCompressScreen.launch(CompressActivity.createIntent(this, zipFiles.hintListCompressFile()))
        }
    }

    /**
     * With extractFromZipFileDialog set, the files themselves go to ExtractActivity as an
     * ArrayList. Otherwise only an empty list and the hint from hintListExtractFile are sent.
     */
    fun showExtractScreen(
        files: List<ZipFile>,
        passwordIfNeed: String = "",
        extractFromZipFileDialog: Boolean = false,
        errorMessage: String = "",
        outputName: String = ""
    ) {
        // With an errorMessage the screen opens at once and skips callAdsBeforeAction. Both
        // branches build the same intent.
        if (errorMessage.isNotEmpty()) {
            openExtractScreen.launch(
                ExtractActivity.createIntent(
                    this,
                    if (extractFromZipFileDialog) files as ArrayList else arrayListOf(),
                    files.hintListExtractFile(),
                    passwordIfNeed,
                    extractFromZipFileDialog,
                    errorMessage,
                    outputName
                )
            )
        } else {
            callAdsBeforeAction(ADS_EXTRACT) {
                openExtractScreen.launch(
                    ExtractActivity.createIntent(
                        this,
                        if (extractFromZipFileDialog) files as ArrayList else arrayListOf(),
                        files.hintListExtractFile(),
                        passwordIfNeed,
                        extractFromZipFileDialog,
                        errorMessage,
                        outputName
                    )
                )
            }
        }
    }

    fun reOpenMain() {
        // newTask clears the task, so this starts a fresh MainActivity over an emptied back stack.
        startActivity(createIntent(this, true))
    }

    private fun showDeleteDialog() {
        showOnce(supportFragmentManager, "SmartDeleteDialog") {
            SmartDeleteDialog.newInstance(zipFiles.size)
                .apply {
                    onDeleteSuccess = DeleteHistoryAction(this@MainActivity)
                }
        }

    }

    private fun showFileGetFromOtherApp() {
        // A blank preference means no file was handed in from another app.
        if (appPreference.filePathGetFromOtherApp.isBlank()) return

        val file = File(appPreference.filePathGetFromOtherApp)
        // Cleared before handling, so a later onResume does not process the same file again.
        appPreference.filePathGetFromOtherApp = ""

        // Folders and PDFs are added to the selection and go straight to compression. Any other
        // file is tried as an archive.
        if (file.isDirectory || file.absolutePath.isPdf()) {
            sendEventName("OPEN_FROM_PDF_SCANNER")
            insertToFileEntity(file)
        } else {
            showZipReaderDialog(file)
        }
    }

    private fun insertToFileEntity(file: File) {
        val files = listOf(file.toZipFile())
        // After the insert, the bar is drawn from this one-item list rather than from a reload,
        // and then the compress screen opens.
        compositeDisposable.add(fileRepository.insertFiles(files)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                updateActionLayout(files)
                showCompressDialog()
            }, MainActivityInsertToFileEntityConsumer))
    }

    private fun toggleBottomSheet() {
        // Any state other than expanded, such as collapsed or hidden, expands the sheet.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun toggleBottomSheetActionMore() {
        if (bottomSheetBehaviorActionMore.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehaviorActionMore.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            bottomSheetBehaviorActionMore.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Returns without a dialog for a missing file or one that is not an archive. Both the MIME
     * type and the path feed isMimeTypeArchive.
     */
    fun showZipReaderDialog(file: File) {
        // not exist
        if (!file.exists()) {
            return
        }

        val type = getMimeType(file.absolutePath)

        // not zip file
        if (!type.isMimeTypeArchive(file.absolutePath)) {
            return
        }
        // The recent list reloads before the dialog appears.
        rescanFileAndRefreshRecentList(file)

        showOnce(supportFragmentManager, "SmartZipFileContentDialog", SmartZipReaderFactory(file, this))
    }

    fun openNewCompletedScreen(outputPath: String, actionEvent: ActionEvent) {
        // Only EXTRACT goes to the extract launcher. Every other event, including COMPRESS, uses
        // the compress launcher and its ad unit.
        if (actionEvent == ActionEvent.EXTRACT) {
            // The completed screen uses callForceAdsBeforeAction, while opening the compress and
            // extract screens uses callAdsBeforeAction.
            callForceAdsBeforeAction(ADS_EXTRACT) {
                openExtractSuccess.launch(
                    NewCompletedActivity.createIntent(
                        this,
                        actionEvent,
                        outputPath
                    )
                )
            }
        } else {
            callForceAdsBeforeAction(ADS_COMPRESS) {
                openCompressSuccess.launch(
                    NewCompletedActivity.createIntent(
                        this,
                        actionEvent,
                        outputPath
                    )
                )
            }
        }
    }
    // endregion

    companion object {
        /**
         * Key for the path put by createIntentFromDownload and read in
         * checkOpenWithPathFromDownload.
         */
        private const val EXTRA_DOWNLOAD_PATH = "EXTRA_DOWNLOAD_PATH"
        /**
         * Key for the archive put by createIntentByOpenWith.
         */
        private const val EXTRA_FILE_ARCHIVE = "EXTRA_FILE_ARCHIVE"

        private const val ADMOB_BANNER_HOME = "<BANNER_AD_UNIT_ID>"
        private const val ADS_EXTRACT = "<INTERSTITIAL_AD_UNIT_ID>"
        private const val ADS_COMPRESS = "<INTERSTITIAL_AD_UNIT_ID>"

        /**
         * Without newTask the intent carries no flags and acts as a normal launch.
         */
        fun createIntent(context: Context, newTask: Boolean = false): Intent {
            return Intent(context, MainActivity::class.java)
                .apply {
                    if (newTask) {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                }
        }

        /**
         * Always clears the task, so the download path reaches a fresh MainActivity.
         */
        fun createIntentFromDownload(context: Context, outputPath: String): Intent {
            return Intent(context, MainActivity::class.java)
                .apply {
                    putExtra(EXTRA_DOWNLOAD_PATH, outputPath)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
        }

        /**
         * Also clears the task, with the ZipFile stored under EXTRA_FILE_ARCHIVE.
         */
        fun createIntentByOpenWith(context: Context, zipFile: ZipFile): Intent {
            return Intent(context, MainActivity::class.java)
                .apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    putExtra(EXTRA_FILE_ARCHIVE, zipFile)
                }
        }
    }
}
