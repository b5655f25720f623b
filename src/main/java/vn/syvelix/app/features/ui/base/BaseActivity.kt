/*
 * Base activity that the app's screens extend. It shares storage-permission handling,
 * interstitial-ad gating, opening files by type, the in-app review prompt and file deletion.
 * Storage access works in two ways: on newer systems it goes through the all-files-access settings
 * page, whose result comes back through startForResult and the stored listener. On older systems
 * it uses runtime permissions through RxPermissions. Rx subscriptions are collected in
 * compositeDisposable or the single disposable slot, and onDestroy releases both.
 */
package vn.syvelix.app.features.ui.base

import android.Manifest.permission
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.android.play.core.review.ReviewManagerFactory
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import org.koin.android.ext.android.inject
import timber.log.Timber
import vn.syvelix.app.common.config.rx.RxBus
import vn.syvelix.app.common.config.rx.UpdateHomeEvent
import vn.syvelix.app.common.data.helper.AppPreference
import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.common.extension.getMimeType
import vn.syvelix.app.common.extension.isGTAndroid11
import vn.syvelix.app.common.extension.isMimeTypeArchive
import vn.syvelix.app.common.extension.listMimeTypeImage
import vn.syvelix.app.common.extension.openAppSystemSettings
import vn.syvelix.app.common.extension.showImages
import vn.syvelix.app.common.extension.showOnce
import vn.syvelix.app.common.extension.storageExt.isPdf
import vn.syvelix.app.common.repository.FileRepository
import vn.syvelix.app.features.google.admob.CMABannerUtil
import vn.syvelix.app.features.google.admob.CMAInterstitialUtil
import vn.syvelix.app.features.google.admob.OnShowAdCompleteListener
import vn.syvelix.app.features.push.firebase.sendPdfEvent
import vn.syvelix.app.features.ui.action.SmartZipFileContentDialog
import vn.syvelix.app.features.ui.main.MainActivity
import vn.syvelix.app.features.utils.ToastUtil
import vn.syvelix.app.features.utils.dialog.CommonDialog

open class BaseActivity : AppCompatActivity() {
    /**
     * A single subscription slot kept apart from compositeDisposable so it can be cancelled on its
     * own through disposeLoadRecent.
     */
    var disposable: Disposable? = null
    /**
     * Stored so the settings-page result callback can notify the caller after the user returns.
     * Each requestStoragePermission call overwrites it.
     */
    var listener: PermissionListener? = null
    var compositeDisposable = CompositeDisposable()
    /**
     * Koin's inject() resolves these lazily, on first access rather than at construction.
     */
    val appPreference: AppPreference by inject()
    val fileRepository: FileRepository by inject()
    val bannerUtils: CMABannerUtil by inject()
    private val cmaInterstitialUtil: CMAInterstitialUtil by inject()

    /**
     * Registered as a property initializer so it runs before the activity starts, which
     * registerForActivityResult requires. The result code is not checked; storage access is
     * re-read instead; MainActivity reopens itself and other activities notify the stored listener.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // isExternalStorageManager exists only from API 30, so the SDK check must come first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
                if (this is MainActivity) {
                    reOpenMain()
                } else {
                    listener?.onPermissionGranted()
                }
            }
        }

    fun loadAds(idAds: String) {
    }

    /**
     * Nulling after dispose makes a repeated call a no-op.
     */
    fun disposeLoadRecent() {
        disposable?.dispose()
        disposable = null
    }

    /**
     * The package URI scopes the all-files-access settings page to this app. The page's result
     * arrives in startForResult, not here.
     */
    fun requestStorageManager2() {
        val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
        intent.addCategory("android.intent.category.DEFAULT")
        intent.data = Uri.parse("package:$packageName")
        startForResult.launch(intent)
    }

    /**
     * onAction runs once the ad flow reports completion, whether or not the ad failed, because
     * isFailed is ignored.
     */
    fun callAdsBeforeAction(idAds: String, onAction: () -> Unit) {
        cmaInterstitialUtil.showInterstitial(this, idAds, object : OnShowAdCompleteListener {
            override fun onShowAdComplete(isFailed: Boolean) {
                onAction.invoke()
            }
        })
    }

    /**
     * Unlike callAdsBeforeAction, this forwards isFailed so the caller can react to a failed ad.
     */
    fun callForceAdsBeforeAction(idAds: String, onAction: (Boolean) -> Unit) {
        cmaInterstitialUtil.forceShowInterstitial(this, idAds, object : OnShowAdCompleteListener {
            override fun onShowAdComplete(isFailed: Boolean) {
                onAction.invoke(isFailed)
            }
        })
    }

    /**
     * Uses the same forceShowInterstitial call and forwarding as callForceAdsBeforeAction.
     */
    fun callForceAdsIgnoreApplovin(idAds: String, onAction: (Boolean) -> Unit) {
        cmaInterstitialUtil.forceShowInterstitial(this, idAds, object : OnShowAdCompleteListener {
            override fun onShowAdComplete(isFailed: Boolean) {
                onAction.invoke(isFailed)
            }
        })
    }

    /**
     * On the isGTAndroid11 branch, an already-granted manager state calls the listener
     * immediately. Otherwise the grant is reported later from startForResult. On older systems,
     * both read and write permissions are requested together, and a denial or a stream error shows
     * the settings dialog.
     */
    fun requestStoragePermission(listener: PermissionListener) {
        // Must be set before any branch, because the settings path only reaches the listener
        // through this field.
        this.listener = listener
        if (isGTAndroid11()) {
            if (Environment.isExternalStorageManager()) {
                listener.onPermissionGranted()
            } else {
                requestStorageManager2()
            }
        } else {
            val permissions = arrayOf(
                permission.READ_EXTERNAL_STORAGE,
                permission.WRITE_EXTERNAL_STORAGE,
            )
            // Added to compositeDisposable so an outstanding request is disposed in onDestroy.
            compositeDisposable.add(
                RxPermissions(this)
                    .request(*permissions)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ granted ->
                        if (granted) {
                            listener.onPermissionGranted()
                        } else {
                            showErrorStoragePermissionDialog()
                        }
                    }, { showErrorStoragePermissionDialog() })
            )
        }
    }

    fun showErrorStoragePermissionDialog() {
        // Built through showOnce under the tag "CommonDialog". The OK button calls
        // openAppSystemSettings.
        supportFragmentManager.showOnce("CommonDialog") {
            CommonDialog.newInstance(
                "Permission", "Please allow access all files",
                "Open setting", true
            ).apply {
                setOnOkListener {
                    openAppSystemSettings()
                }
            }
        }
    }

    /**
     * Both flags travel unchanged in an UpdateHomeEvent on RxBus. With the defaults, the event
     * carries needUpdateRecent true and updateOnlyRecentFile false.
     */
    fun updateActionHome(needUpdateRecent: Boolean = true, updateOnlyRecentFile: Boolean = false) {
        Timber.e("AAAAA update HOME event")
        RxBus.send(
            UpdateHomeEvent(
                needUpdateRecent,
                updateOnlyRecentFile,
            )
        )
    }

    /**
     * Subscriptions are released before super.onDestroy, so callbacks do not run into a destroyed
     * activity.
     */
    override fun onDestroy() {
        disposeLoadRecent()
        compositeDisposable.clear()
        super.onDestroy()
    }

    /**
     * Dispatches in a fixed order: PDF, then image MIME types, then archives, then an external app
     * chooser. For example, "a.jpg" opens showImages at index 0 with a one-item list. A non-PDF
     * archive opens the zip content dialog.
     */
    fun openFileWith(
        zipFile: ZipFile,
        imageView: ImageView? = null,
        extractAction: ((String, ZipFile) -> Unit)? = null
    ) {
        val path = zipFile.path
        if (path.isPdf()) {
            sendPdfEvent(path)
        } else {
            val mimeType = path.getMimeType()
            Timber.e("AAAAA mimeType = $mimeType")
            when {
                listMimeTypeImage().contains(mimeType) -> {
                    showImages(0, listOf(path), imageView)
                }

                // isMimeTypeArchive also receives the path, so the decision does not rest on the
                // MIME string alone.
                mimeType.isMimeTypeArchive(path) -> {
                    supportFragmentManager.showOnce("SmartZipFileContentDialog") {
                        SmartZipFileContentDialog.newInstance(zipFile).apply {
                            // If extractAction is null, extract requests from the dialog are
                            // dropped.
                            onExtractEvent = { password, file ->
                                extractAction?.invoke(password, file)
                            }
                        }
                    }
                }

                else -> {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        // The content URI lets the chosen app read the file without file-path
                        // access. The authority must match a FileProvider declared in the
                        // manifest.
                        val fileUri = FileProvider.getUriForFile(
                            this,
                            "com.zip.unzip.zipextractor.raropener.zipfile.provider",
                            File(path)
                        )
                        intent.setDataAndType(fileUri, mimeType)
                        // Plain assignment replaces any flags already on the intent; only the read
                        // grant remains.
                        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        // Wrapping in a chooser lets the user pick among apps that handle this
                        // MIME type. When none exists, the catch shows a toast.
                        startActivity(Intent.createChooser(intent, "Open File"))
                    } catch (e: ActivityNotFoundException) {
                        ToastUtil.showToast(this, "No app can open file")
                    }
                }
            }
        }
    }

    fun showInAppReview(action: (() -> Unit)? = null) {
        val reviewManager = ReviewManagerFactory.create(this)
        // The review info from requestReviewFlow is required to launch the flow. If the request
        // fails, the error is recorded, a toast is shown, and action is not invoked.
        reviewManager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                val reviewInfo = request.result
                val flow = reviewManager.launchReviewFlow(this, reviewInfo)
                // The completion listener runs after either success or failure, so the thank-you
                // toast and action follow every launched flow.
                flow.addOnCompleteListener {
                    ToastUtil.showToast(this, "Thank you for your review!")
                    action?.invoke()
                }
                flow.addOnSuccessListener {
                    // Only a successful flow stops future rating prompts.
                    appPreference.setNeverShowRate(true)
                }
                flow.addOnFailureListener { task ->
                    FirebaseCrashlytics.getInstance().recordException(Throwable(task))
                }
            } else {
                FirebaseCrashlytics.getInstance().recordException(Throwable(request.exception))
                ToastUtil.showToast(this, "Thank you")
            }
        }
    }

    fun deleteAllFileSelected(action: () -> Unit) {
        // Results are delivered on the main thread because the callbacks show toasts and run UI
        // actions. A null error message becomes an empty toast.
        val dispos = fileRepository.deleteAll()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                action.invoke()
            }, {
                ToastUtil.showToast(this, it.message.orEmpty())
            })
        compositeDisposable.add(dispos)
    }

    fun removeFile(zipFile: ZipFile, action: () -> Unit) {
        // The single file is wrapped in a one-element list so it can reuse deleteFiles. Success
        // and error handling match deleteAllFileSelected.
        val disposable = fileRepository.deleteFiles(listOf(zipFile))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                action.invoke()
            }, {
                ToastUtil.showToast(this, it.message.orEmpty())
            })
        compositeDisposable.add(disposable)
    }
}
