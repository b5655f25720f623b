/*
 * Gives subclasses shared helpers for storage access, file-record updates through an injected
 * FileRepository, interstitial ads before an action, home-refresh events over RxBus, and opening a
 * file by its type. Repository and permission work is subscribed into compositeDisposable, which
 * onDestroy disposes so pending callbacks stop once the fragment is destroyed. Opening a file
 * starts at openFileWith and goes to a document action dialog, an image viewer, an archive dialog
 * that hands a password and file on to extraction, or a system chooser. Storage access ends in
 * permissionGranted, which subclasses override, and Icepick carries annotated fields across
 * instance state.
 */
package vn.syvelix.app.features.ui.base

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.tbruyelle.rxpermissions3.RxPermissions
import icepick.Icepick
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import org.koin.android.ext.android.inject
import timber.log.Timber
import vn.syvelix.app.common.config.rx.RxBus
import vn.syvelix.app.common.config.rx.UpdateHomeEvent
import vn.syvelix.app.common.domain.DocumentType
import vn.syvelix.app.common.domain.MediaFileType
import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.common.extension.getMimeType
import vn.syvelix.app.common.extension.isAndroidR
import vn.syvelix.app.common.extension.isMimeTypeArchive
import vn.syvelix.app.common.extension.listMimeTypeImage
import vn.syvelix.app.common.extension.loadUrl
import vn.syvelix.app.common.extension.openPdfEditorApp
import vn.syvelix.app.common.extension.rescanPath
import vn.syvelix.app.common.extension.shareMultipleFile
import vn.syvelix.app.common.extension.showImage
import vn.syvelix.app.common.extension.showOnce
import vn.syvelix.app.common.extension.storageExt.isTypeDocument
import vn.syvelix.app.common.repository.FileRepository
import vn.syvelix.app.features.google.admob.CMABannerUtil
import vn.syvelix.app.features.google.admob.CMAInterstitialUtil
import vn.syvelix.app.features.google.admob.OnShowAdCompleteListener
import vn.syvelix.app.features.push.firebase.sendPdfEvent
import vn.syvelix.app.features.ui.action.SmartZipFileContentDialog
import vn.syvelix.app.features.ui.main.MainActivity
import vn.syvelix.app.features.utils.ToastUtil
import vn.syvelix.app.features.utils.dialog.LayoutOpenOtherAppDialog
import vn.syvelix.app.features.utils.dialog.LayoutOpenOtherAppDialog.OpenOtherAppAction

@Suppress("TooManyFunctions")
open class BaseFragment : Fragment() {

    /**
     * A single subscription kept apart from compositeDisposable so disposeLoadRecent can cancel it
     * alone; it is also cancelled in onDestroy.
     */
    var disposable: Disposable? = null

    /**
     * Holds the subscriptions made by the repository and permission helpers below, so one dispose
     * in onDestroy cancels them all.
     */
    internal val compositeDisposable = CompositeDisposable()
    /**
     * Resolved by Koin on first access, not at construction.
     */
    internal val fileRepository: FileRepository by inject()

    private val cmaInterstitialUtil: CMAInterstitialUtil by inject()
    val bannerUtils: CMABannerUtil by inject()

    /**
     * Called on the main thread once storage access is confirmed, from the settings result or a
     * runtime grant; the default does nothing.
     */
    open fun permissionGranted() {}

    /**
     * Registered as a field, because the Activity Result API needs registration before the
     * fragment is created; only RESULT_OK leads to permissionGranted, so backing out of the
     * settings page does nothing.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                permissionGranted()
            }
        }

    /**
     * The action runs on the main thread only after the repository reports success; on error it is
     * logged and the action is skipped.
     */
    private fun deleteAll(action: () -> Unit) {
        compositeDisposable.add(
            fileRepository.deleteAll()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    action.invoke()
                }, { Timber.e(it) })
        )
    }

    /**
     * Unlike deleteFiles there is no observeOn here, so the action runs on whatever thread signals
     * completion; it runs only when the delete completes without error.
     */
    private fun deleteFileBeforeInsert(files: List<ZipFile>, action: () -> Unit) {
        compositeDisposable.add(
            fileRepository.deleteFiles(files)
                .subscribe({ }, { Timber.e(it) }, { action.invoke() })
        )
    }

    /**
     * SHARE needs the context to be an Activity, otherwise nothing happens; MORE calls
     * openFileWith with withCheck false, so the document branch is skipped and this same dialog is
     * not shown again.
     */
    internal fun handleActionOtherApp(action: OpenOtherAppAction, pdfFile: ZipFile) {
        when (action) {
            OpenOtherAppAction.SHARE -> {
                (context as? Activity)?.let { activity ->
                    activity.shareMultipleFile(pdfFile.path)
                }
            }
            OpenOtherAppAction.MYAPP -> openPdfApp(pdfFile.path)
            OpenOtherAppAction.MORE -> openFileWith(pdfFile, withCheck = false)
            else -> Unit
        }
    }

    /**
     * The file is wrapped in a one-item list for showExtractScreen; nothing happens when the host
     * is not MainActivity.
     */
    internal fun onExtract(password: String, zipFile: ZipFile) {
        val zips = arrayListOf<ZipFile>().apply {
            add(zipFile)
        }
        (activity as? MainActivity)?.showExtractScreen(
            zips, passwordIfNeed = password, extractFromZipFileDialog = true
        )
    }

    private fun openPdfApp(path: String) {
        context?.let { ctx ->
            ctx.openPdfEditorApp(path)
        }
    }

    /**
     * Opens the system all-files-access page for this package, built as "package:" plus the
     * package name; the answer comes back through startForResult.
     */
    private fun requestStorageManager() {
        val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.data = Uri.parse(String.format("package:%s", context?.packageName))
        startForResult.launch(intent)
    }

    /**
     * On Android R and later, a storage manager that is already granted calls permissionGranted at
     * once, otherwise the settings page opens. Earlier versions ask for read and write through
     * RxPermissions, which emits true only when every requested permission is granted.
     */
    private fun requestStoragePermission() {
        if (isAndroidR()) {
            if (!Environment.isExternalStorageManager()) {
                requestStorageManager()
            } else {
                permissionGranted()
            }
        } else {
            val permissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            compositeDisposable.add(
                RxPermissions(this)
                    .request(*permissions)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { granted ->
                            if (granted) {
                                permissionGranted()
                            } else {
                                showAlertPermission()
                            }
                        }
                    ) { }
            )
        }
    }

    private fun showAlertPermission() {

    }

    /**
     * Setting the field to null after dispose lets later calls pass through the safe call without
     * effect.
     */
    fun disposeLoadRecent() {
        disposable?.dispose()
        disposable = null
    }

    private fun showLayoutOpenOtherApp(zipFile: ZipFile) {
        // Uses the dialog class's simple name as the tag, and forwards the chosen action and file
        // to handleActionOtherApp.
        showOnce(childFragmentManager, LayoutOpenOtherAppDialog::class.java.simpleName) {
            (LayoutOpenOtherAppDialog.newInstance(zipFile)).apply {
                onActionClick = { result, pdf ->
                    handleActionOtherApp(result, pdf)
                }
            }
        }
    }

    /**
     * Posts one UpdateHomeEvent carrying every flag; with the defaults it asks for the recent list
     * and current screen to refresh, for all document types, in list mode.
     */
    @Suppress("LongParameterList")
    fun updateActionHome(
        needUpdateRecent: Boolean = true,
        updateOnlyRecentFile: Boolean = false,
        updateCurrentScreen: Boolean = true,
        updateFromDeleteRename: Boolean = false,
        documentType: DocumentType = DocumentType.ALL,
        mediaFileType: MediaFileType = MediaFileType.LIST,
    ) {
        Timber.e("AAAAA update HOME event")

        RxBus.send(
            UpdateHomeEvent(
                needUpdateRecent = needUpdateRecent,
                updateOnlyRecentFile = updateOnlyRecentFile,
                updateCurrentScreen = updateCurrentScreen,
                updateFromDeleteRename = updateFromDeleteRename,
                documentType = documentType,
                mediaFileType = mediaFileType,
            )
        )
    }

    protected fun loadImage(imageView: ImageView, url: String) {
        imageView.loadUrl(url)
    }

    /**
     * When the fragment has no activity, the action runs at once with no ad; otherwise it runs
     * from the ad callback whatever isFailed is, so a failed ad still lets the action proceed.
     */
    fun callAdsBeforeAction(idAds: String, onAction: () -> Unit) {
        val act = activity
        act ?: run {
            onAction()
            return
        }
        cmaInterstitialUtil.showInterstitial(
            act,
            idAds,
            object : OnShowAdCompleteListener {
                override fun onShowAdComplete(isFailed: Boolean) {
                    onAction()
                }
            }
        )
    }

    /**
     * The action runs on the main thread after completion and is skipped if the delete fails.
     */
    fun deleteFiles(files: List<ZipFile>, action: () -> Unit) {
        compositeDisposable.add(
            fileRepository.deleteFiles(files)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { Timber.e(it) }, { action.invoke() })
        )
    }

    /**
     * The insert is only subscribed after the delete of the same files completes, and the action
     * runs on the main thread only if both steps succeed.
     */
    fun insertFiles(files: List<ZipFile>, action: () -> Unit) {
        deleteFileBeforeInsert(files) {
            compositeDisposable.add(
                fileRepository.insertFiles(files)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ }, { Timber.e(it) }, { action.invoke() })
            )
        }
    }

    /**
     * The action runs on the main thread after the repository's single result; errors are logged
     * and the action is skipped.
     */
    fun insertOrDelete(zipFile: ZipFile, action: () -> Unit) {
        compositeDisposable.add(
            fileRepository.insertOrDelete(zipFile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    action.invoke()
                }, { Timber.e(it) })
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Restored after the base call, so the fields Icepick fills are set before subclasses use
        // them later in their lifecycle.
        Icepick.restoreInstanceState(this, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written into the same bundle the base class has just filled.
        Icepick.saveInstanceState(this, outState)
    }

    override fun onDestroy() {
        // Cancels the separate subscription as well as the collected ones, before the base class
        // tears down.
        disposeLoadRecent()
        compositeDisposable.dispose()
        compositeDisposable.clear()
        super.onDestroy()
    }

    /**
     * Does nothing without a context. The path is rescanned first, then dispatched: documents with
     * withCheck show the action dialog; images open in the viewer at index 0; archives open
     * SmartZipFileContentDialog, whose extract event goes to extractAction if given, else
     * onExtract; anything else goes to a system chooser. For example, a document opened with
     * withCheck false skips the dialog and is dispatched by its MIME type.
     */
    @Suppress("NestedBlockDepth", "LongMethod")
    fun openFileWith(zipFile: ZipFile, imageView: ImageView? = null, withCheck: Boolean = true, extractAction: ((String, ZipFile) -> Unit)? = null) {
        val path = zipFile.path
        context?.let {
            it.rescanPath(path)
            if (path.isTypeDocument() && withCheck) {
                it.sendPdfEvent(path)
                showLayoutOpenOtherApp(zipFile)
            } else {
                val mimeType = getMimeType(path)
                Timber.e("AAAAA mimeType = $mimeType")
                if (listMimeTypeImage().contains(mimeType)) {
                    it.showImage(0, path, imageView)
                } else {
                    if (mimeType.isMimeTypeArchive(path)) {
                        showOnce(childFragmentManager, SmartZipFileContentDialog::class.java.simpleName) {
                            SmartZipFileContentDialog.newInstance(zipFile).apply {
                                // A caller-supplied extractAction replaces the default extraction
                                // screen.
                                onExtractEvent = { pass, zip ->
                                    if (extractAction != null) {
                                        extractAction.invoke(pass, zip)
                                    } else {
                                        onExtract(pass, zip)
                                    }
                                }
                            }
                        }
                    } else {
                        val intent = Intent(Intent.ACTION_VIEW)
                        // A FileProvider content Uri is used instead of the raw file path, and the
                        // read grant lets the chosen app open it.
                        intent.setDataAndType(
                            FileProvider.getUriForFile(
                                it,
                                "com.zip.unzip.zipextractor.raropener.zipfile.provider",
                                File(path)
                            ),
                            mimeType
                        )
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        val chooser = Intent.createChooser(intent, "Open File")

                        // When no activity can handle the chooser, a toast is shown instead of the
                        // exception propagating.
                        try {
                            it.startActivity(chooser)
                        } catch (e: ActivityNotFoundException) {
                            ToastUtil.showToast(it, "No app can open file")
                        }
                    }
                }
            }
        }
    }
}
