/*
 * Collects Context helpers for version checks, permission and network queries, package lookups,
 * settings and store screens, launching two companion apps, media rescans, sharing files through a
 * FileProvider and a full-screen image viewer. Most are stateless and only read system services or
 * start activities on the receiver. Several build on one another: the storage check reuses
 * hasPermissions, and openPdfEditorApp chains applicationIsInstall, openOnCHPlay and rescanPath.
 * Both share functions turn paths into content URIs before handing them to one chooser intent.
 */
package vn.syvelix.app.common.extension

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.media.MediaScannerConnection
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.stfalcon.imageviewer.StfalconImageViewer
import java.io.File
import java.io.IOException
import timber.log.Timber
import vn.syvelix.app.R
import vn.syvelix.app.common.domain.ApkFile
import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.features.push.firebase.sendEventName
import vn.syvelix.app.features.utils.ToastUtil

/**
 * Wraps one resolved color in a ColorStateList, so every view state shows the same color.
 */
fun Context.colorList(@ColorRes id: Int): ColorStateList = ColorStateList.valueOf(ContextCompat.getColor(this, id))

/**
 * Returns false at the first permission that is not granted; an empty array yields true because
 * the loop never runs.
 */
fun Context.hasPermissions(permissions: Array<String>): Boolean {
    permissions.forEach {
        if (ActivityCompat.checkSelfPermission(
                this,
                it
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return false
        }
    }
    return true
}

fun isAndroid13(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}

/**
 * Same threshold as isAndroidR; both are true from API 30 upward.
 */
fun isGTAndroid11(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
}

fun isAndroidR(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
}

fun isAndroidQ(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}

/**
 * From API 30 on, storage access is judged by all-files access, so the read and write runtime
 * permissions are checked only on older releases.
 */
fun Context.isAcceptStoragePermission(): Boolean {
    if (isAndroidR()) {
        return Environment.isExternalStorageManager()
    }
    return hasPermissions(
        arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    )
}

/**
 * Uses <= rather than the >= of the other checks, so it is true on API 26 and every lower level.
 */
fun isAndroid8(): Boolean {
    return Build.VERSION.SDK_INT <= Build.VERSION_CODES.O
}

/**
 * API 33 added an overload taking PackageInfoFlags, and the int is widened to long so callers pass
 * the same value on any release. A missing package throws NameNotFoundException.
 */
fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int = 0): PackageInfo =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    else getPackageInfo(packageName, flags)

/**
 * A package counts only if it exists and its application is enabled, so a disabled app reads as
 * not installed; a missing one is caught and gives false.
 */
fun Context.applicationIsInstall(packageName: String): Boolean {
    return try {
        packageManager.getPackageInfoCompat(packageName)
            .applicationInfo
            .enabled
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        false
    }
}

/**
 * The receiver is compared as a MIME type, while itemPath is matched by its ending, and either
 * match is enough. Endings are checked case-sensitively and without a dot, so 'a.ZIP' fails while
 * a name like 'catalogz' ends in 'gz' and matches.
 */
fun String.isMimeTypeArchive(itemPath: String): Boolean {
    return ((itemPath.endsWith("wim") ||
            itemPath.endsWith("tar") ||
            itemPath.endsWith("rar") ||
            itemPath.endsWith("zip") ||
            itemPath.endsWith("7z") ||
            itemPath.endsWith("bz2") ||
            itemPath.endsWith("bzip2") ||
            itemPath.endsWith("tbz2") ||
            itemPath.endsWith("tbz") ||
            itemPath.endsWith("gz") ||
            itemPath.endsWith("gzip") ||
            itemPath.endsWith("tgz") ||
            itemPath.endsWith("swm") ||
            itemPath.endsWith("xz") ||
            itemPath.endsWith("txz") ||
            itemPath.endsWith("zipx")) ||
            (this == "application/zip") ||
            (this == "application/rar") ||
            (this == "application/x-rar-compressed") ||
            (this == "application/x-7z-compressed") ||
            (this == "application/x-tar") ||
            (this == "application/x-bzip") ||
            (this == "application/x-bzip2") ||
            (this == "application/gzip") ||
            (this == "application/vnd.rar") ||
            (this == "application/x-zip") ||
            (this == "application/x-zip-compressed") ||
            (this == "application/x-xz") ||
            (this == "application/x-gzip") ||
            (this == "application/x-gtar") ||
            (this == "application/x-lha") ||
            (this == "application/x-compress") ||
            (this == "application/x-lzh") ||
            (this == "application/x-compressed") ||
            (this == "application/multipart/x-zip") ||
            (this == "application/x-arj")
            )
}

/**
 * A null receiver, a missing service, no active network or no capabilities for it each give false.
 * Any capabilities object counts, whatever transports it lists.
 */
fun Context?.isNetworkConnected(): Boolean {
    val context = this ?: return false
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    val activeNetwork = connectivityManager.activeNetwork ?: return false
    connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
    return true
}

/**
 * The JvmName stops this overload from clashing with the extension, which compiles to a static
 * method taking the same Context parameter.
 */
@JvmName("isNetworkConnectedOf")
fun isNetworkConnected(context: Context?) = context.isNetworkConnected()

/**
 * Reads the whole asset as text and closes the reader through use. A missing or unreadable asset
 * gives an empty string, which callers can't tell apart from an empty file.
 */
fun Context.loadJSONFromAsset(fileName: String): String {
    return try {
        val bufferedReader = assets.open(fileName).bufferedReader()
        bufferedReader.use { it.readText() }
    } catch (ioException: IOException) {
        ioException.printStackTrace()
        ""
    }
}

/**
 * Opens the details page for the package named in the literal, not for the receiver's packageName.
 */
fun Context.openAppSystemSettings() {
    with(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)) {
        this.data = Uri.fromParts("package", "com.zip.unzip.zipextractor.raropener.zipfile", null)
        startActivity(this)
    }
}

fun Context.openAppNotificationSettings() {
    val intent = Intent()
    // API 26 added a notification settings screen keyed by EXTRA_APP_PACKAGE. Older releases fall
    // back to the app details page, addressed by a package: URI.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
    } else {
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.data = Uri.parse("package:$packageName")
    }
    // Only ActivityNotFoundException is caught and logged, and no screen opens in that case.
    try {
        this.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Timber.e(e)
    }
}

/**
 * Delegates to rateOnCHPlay, so a forced update lands on the same store page.
 */
fun Context.openCHPlayForceUpdate() {
    rateOnCHPlay()
}

fun Context.getAPKInfo(fileAPKPath: String): ApkFile {
    // On API 33 and above the archive is not read at all and the result is the empty ApkFile used
    // for every failure.
    if (isAndroid13()) return ApkFile(null, "")
    try {
        val pi = packageManager.getPackageArchiveInfo(fileAPKPath, 0) ?: return ApkFile(null, "")
        // Both source directories are set to the archive path before loading, so the icon and
        // label come from the APK's own resources.
        pi.applicationInfo.sourceDir = fileAPKPath
        pi.applicationInfo.publicSourceDir = fileAPKPath
        val icon = pi.applicationInfo.loadIcon(packageManager)
        val appName = pi.applicationInfo.loadLabel(packageManager).toString()
        return ApkFile(icon, appName)
    } catch (e: IllegalArgumentException) {
        return ApkFile(null, "")
    } catch (e: SecurityException) {
        return ApkFile(null, "")
    } catch (e: Exception) {
        return ApkFile(null, "")
    }
}

fun Context.openOnCHPlay(packageName: String) {
    // Falls back to the web store page when no store app can handle the market link
    try {
        startActivity(Intent("android.intent.action.VIEW",
            Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        startActivity(Intent("android.intent.action.VIEW",
            Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
    }
}

fun getPdfEditAppPackage(): String {
    return "com.pdf.cmapdf.pdfreader.pdfeditor.fillsign"
}

fun getPdfScannerAppPackage(): String {
    return "com.cma.pdfscanner.pdfscan.imagetopdf"
}

/**
 * A null receiver does nothing. If the editor is not installed, its store page opens and nothing
 * else runs.
 */
fun Context?.openPdfEditorApp(path: String) {
    if (this == null) return
    if (!applicationIsInstall(getPdfEditAppPackage())) {
        openOnCHPlay(getPdfEditAppPackage())
        return
    }
    // The file's modified time is set to now and a media scan is requested. The scan is not
    // awaited, so the other app may start before it finishes.
    File(path).setLastModified(System.currentTimeMillis())
    rescanPath(path)
    sendEventName("OPEN_PDF_EDITOR_APP")
    // The target activity is named explicitly and the path goes under EXTRA_PATH. startActivity is
    // not guarded here, so an ActivityNotFoundException reaches the caller.
    val intent = Intent(Intent.ACTION_MAIN).apply {
        this.setClassName(
            getPdfEditAppPackage(),
            "com.pdf.pdf_editor.presentation.ui.splash.SplashActivity"
        )
        putExtra("EXTRA_PATH", path)
    }
    startActivity(intent)
}

/**
 * Uses the same install check and store fallback as openPdfEditorApp, but with no path, no touch
 * and no rescan.
 */
fun Context?.openPdfScannerApp() {
    if (this == null) return
    if (!applicationIsInstall(getPdfScannerAppPackage())) {
        openOnCHPlay(getPdfScannerAppPackage())
        return
    }
    sendEventName("OPEN_PDF_SCANNER_APP")
    val intent = Intent(Intent.ACTION_MAIN).apply {
        this.setClassName(
            getPdfScannerAppPackage(),
            "cma.pdfscanner.pdfscan.documentsanner.presentation.ui.splash.SplashActivity"
        )
    }
    startActivity(intent)
}

fun Context.rateOnCHPlay() {
    // Falls back to the web store page when no store app can handle the market link
    try {
        startActivity(Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + "com.zip.unzip.zipextractor.raropener.zipfile")))
    } catch (e: ActivityNotFoundException) {
        startActivity(Intent("android.intent.action.VIEW",
            Uri.parse("https://play.google.com/store/apps/details?id=" + "com.zip.unzip.zipextractor.raropener.zipfile")
        ))
    }
}

fun Context.rescanPath(path: String, callback: (() -> Unit)? = null) {
    rescanPaths(arrayListOf(path), callback)
}

/**
 * An empty list runs the callback at once. Otherwise the counter drops once per completed scan and
 * the callback runs at zero: three paths call it after the third completion.
 */
fun Context.rescanPaths(paths: List<String>, callback: (() -> Unit)? = null) {
    if (paths.isEmpty()) {
        callback?.invoke()
        return
    }
    var remaining = paths.size
    MediaScannerConnection.scanFile(applicationContext, paths.toTypedArray(), null) { _, _ ->
        remaining--
        if (remaining == 0) {
            callback?.invoke()
        }
    }
}

/**
 * A null context counts as allowed. Below API 33 there is no runtime check, so true is returned.
 */
fun Context?.isPostNotificationAllow(): Boolean {
    val context = this ?: return true
    val sdk33 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    if (sdk33) {
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return false
        }
    }
    return true
}

/**
 * The authority must match a FileProvider declared for the app, and the path must lie under a
 * directory it exposes, or getUriForFile throws IllegalArgumentException.
 */
private fun Context.getUriFromPath(path: String): Uri {
    return FileProvider.getUriForFile(
        this,
        "com.zip.unzip.zipextractor.raropener.zipfile.provider",
        File(path)
    )
}
/**
 * Each ZipFile path becomes a content URI in list order. A path that fails to convert throws
 * before anything is shared.
 */
fun Activity.shareMultipleZipFile(zipFiles: List<ZipFile>) {
    val listUri = ArrayList<Uri>()
    zipFiles.forEach {
        listUri.add(getUriFromPath(it.path))
    }
    shareWithUri(listUri)
}

/**
 * Despite its name, shares one path, through the same multiple-send intent.
 */
fun Activity.shareMultipleFile(filePath: String) {
    val listUri = ArrayList<Uri>()
    listUri.add(getUriFromPath(filePath))
    shareWithUri(listUri)
}

/**
 * ACTION_SEND_MULTIPLE with a wildcard type is used even for one URI, so targets get EXTRA_STREAM
 * as a list. With no handler, a toast shows the exception message, or empty text when it has none.
 */
private fun Activity.shareWithUri(listUri: ArrayList<Uri>) {
    val shareIntent = Intent().apply {
        action = Intent.ACTION_SEND_MULTIPLE
        type = "*/*"
        putParcelableArrayListExtra(Intent.EXTRA_STREAM, listUri)
    }
    try {
        startActivity(Intent.createChooser(shareIntent, getString(R.string.app_name)))
    } catch (ex: ActivityNotFoundException) {
        ToastUtil.showToast(this, ex.message ?: "")
    }
}

fun Context?.showImage(startPos: Int, path: String, imageView: ImageView?) {
    showImages(startPos, listOf(path), imageView)
}

/**
 * startPos indexes listPath, and each page loads its path through loadUrl. A null receiver is
 * passed straight to the builder. When imageView is given, the viewer opens with a transition from
 * it, and the status bar stays visible.
 */
fun Context?.showImages(startPos: Int, listPath: List<String>, imageView: ImageView?) {
    val builder = StfalconImageViewer.Builder<String>(this, listPath) { view, pathImg ->
        view.loadUrl(pathImg)
    }.withStartPosition(startPos).withHiddenStatusBar(false)

    if (imageView != null) {
        builder.withTransitionFrom(imageView)
    }
    builder.show()
}
