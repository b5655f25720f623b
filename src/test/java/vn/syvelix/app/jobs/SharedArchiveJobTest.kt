package vn.syvelix.app.jobs

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import vn.syvelix.app.R
import vn.syvelix.app.features.Constants
import vn.syvelix.app.features.ui.download.DownloadActivity
import vn.syvelix.app.features.ui.main.MainActivity
import vn.syvelix.app.features.ui.permission.PermissionActivity
import vn.syvelix.app.features.ui.splash.SplashActivity

/** An archive another app shares lands in the downloads folder and opens in the contents dialog. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SharedArchiveJobTest {
    @Before fun setUp() = HomeRig.setUp()
    // the downloads folder is fixed for the JVM (Constants): leave nothing there for later tests
    @After fun tearDown() { File(Constants.DOWNLOADED_PATH, "report.zip").delete(); HomeRig.tearDown() }

    /**
     * Targets the splash screen explicitly, so the VIEW intent starts there just as a launch from
     * another app would.
     */
    private fun view(uri: Uri) = Intent(Intent.ACTION_VIEW, uri).setClass(HomeRig.app, SplashActivity::class.java)

    @Test
    fun aSharedArchiveIsCopiedToDownloadsThenListed() {
        // Binds `OtherAppProvider` to the authority used by the Uri below, so the app's content
        // resolver reaches it.
        Robolectric.setupContentProvider(OtherAppProvider::class.java, "other.app.files")
        // The zip is written under `cacheDir/other_app`, which is the folder
        // `OtherAppProvider.file` reads from.
        val shared = File(HomeRig.app.cacheDir, "other_app/report.zip").apply {
            parentFile!!.mkdirs()
            ZipOutputStream(outputStream()).use { z -> z.putNextEntry(ZipEntry("a.txt")); z.write("hello".toByteArray()); z.closeEntry() }
        }
        HomeRig.onboarded()

        val splash = HomeRig.start(view(Uri.parse("content://other.app.files/report.zip")))
        HomeRig.advance(4500)
        val download = HomeRig.next(splash)
        assertTrue(download is DownloadActivity)
        // The Open button becomes visible only after the copy is done, so it serves as the signal
        // that the copy has finished.
        HomeRig.waitFor("the copy") { download.findViewById<View>(R.id.btnOpen).visibility == View.VISIBLE }
        HomeRig.shot(download, "download")
        val copied = File(Constants.DOWNLOADED_PATH, "report.zip")
        assertEquals(copied.absolutePath, HomeRig.pref.filePathGetFromOtherApp)
        // A byte-for-byte comparison shows the copy matches the shared file exactly, not just in
        // name.
        assertTrue(shared.readBytes().contentEquals(copied.readBytes()))

        download.findViewById<View>(R.id.btnOpen).tap()
        val main = HomeRig.next(download)
        assertTrue(main is MainActivity)
        HomeRig.waitFor("the contents dialog") { HomeRig.dialog(main, "SmartZipFileContentDialog") != null }
        val rows = HomeRig.dialog(main, "SmartZipFileContentDialog")!!.requireView()
            .findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        HomeRig.waitFor("the entries") { (rows.adapter?.itemCount ?: 0) > 0 }
        // Once Main has listed the entries, the stored path is cleared, so the same shared file is
        // not opened a second time.
        assertEquals("", HomeRig.pref.filePathGetFromOtherApp)

        // a file Uri is resolved in place; without storage access Open leads to the permission screen
        HomeRig.denyStorage()
        val again = HomeRig.start(DownloadActivity.createIntent(HomeRig.app, Uri.fromFile(copied)))
        HomeRig.waitFor("the resolve") { again.findViewById<View>(R.id.btnOpen).visibility == View.VISIBLE }
        assertEquals(copied.absolutePath, HomeRig.pref.filePathGetFromOtherApp)
        again.findViewById<View>(R.id.btnOpen).tap()
        // With storage denied, Open starts the permission screen instead of Main.
        assertEquals(PermissionActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }
}

/**
 * Stands for another app that shares a file through its own content provider: it names the file; the bytes are
 * served through Robolectric's resolver (a ParcelFileDescriptor from openFile needs java.io opened to reflection).
 */
class OtherAppProvider : ContentProvider() {
    override fun onCreate() = true
    private fun file(uri: Uri) = File(RuntimeEnvironment.getApplication().cacheDir, "other_app/" + uri.lastPathSegment)
    /**
     * Each query registers an input-stream supplier for the same Uri, so a stream opened after the
     * query reads the file on disk. It also returns one row with the file's display name and its
     * size in bytes.
     */
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor {
        shadowOf(context!!.contentResolver).registerInputStreamSupplier(uri) { file(uri).inputStream() }
        return MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf(file(uri).name, file(uri).length())) }
    }
    override fun getType(uri: Uri) = "application/zip"
    /**
     * The app only reads from this provider, so every write reports nothing done.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
}
