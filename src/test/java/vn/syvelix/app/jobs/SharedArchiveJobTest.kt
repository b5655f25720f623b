package vn.syvelix.app.jobs

import android.content.Intent
import android.net.Uri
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import vn.syvelix.app.R
import vn.syvelix.app.features.Constants
import vn.syvelix.app.features.ui.download.DownloadActivity
import vn.syvelix.app.features.ui.main.MainActivity
import vn.syvelix.app.features.ui.permission.PermissionActivity
import vn.syvelix.app.features.ui.splash.SplashActivity

/** Job 2: an archive another app shares lands in the downloads folder and opens in the contents dialog. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SharedArchiveJobTest {
    @Before fun setUp() = J6Rig.setUp()
    // the downloads folder is fixed for the JVM (Constants): leave nothing there for later tests
    @After fun tearDown() { File(Constants.DOWNLOADED_PATH, "report.zip").delete(); J6Rig.tearDown() }

    private fun view(uri: Uri) = Intent(Intent.ACTION_VIEW, uri).setClass(J6Rig.app, SplashActivity::class.java)

    @Test
    fun aSharedArchiveIsCopiedToDownloadsThenListed() {
        Robolectric.setupContentProvider(OtherAppProvider::class.java, "other.app.files")
        val shared = File(J6Rig.app.cacheDir, "other_app/report.zip").apply {
            parentFile!!.mkdirs()
            ZipOutputStream(outputStream()).use { z -> z.putNextEntry(ZipEntry("a.txt")); z.write("hello".toByteArray()); z.closeEntry() }
        }
        J6Rig.onboarded()

        val splash = J6Rig.start(view(Uri.parse("content://other.app.files/report.zip")))
        J6Rig.advance(4500)
        val download = J6Rig.next(splash)
        assertTrue(download is DownloadActivity)
        J6Rig.waitFor("the copy") { download.findViewById<View>(R.id.btnOpen).visibility == View.VISIBLE }
        J6Rig.shot(download, "download")
        val copied = File(Constants.DOWNLOADED_PATH, "report.zip")
        assertEquals(copied.absolutePath, J6Rig.pref.filePathGetFromOtherApp)
        assertTrue(shared.readBytes().contentEquals(copied.readBytes()))

        download.findViewById<View>(R.id.btnOpen).performClick()
        val main = J6Rig.next(download)
        assertTrue(main is MainActivity)
        J6Rig.waitFor("the contents dialog") { J6Rig.dialog(main, "SmartZipFileContentDialog") != null }
        val rows = J6Rig.dialog(main, "SmartZipFileContentDialog")!!.requireView()
            .findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        J6Rig.waitFor("the entries") { (rows.adapter?.itemCount ?: 0) > 0 }
        assertEquals("", J6Rig.pref.filePathGetFromOtherApp)

        // a file Uri is resolved in place; without storage access Open leads to the permission screen
        J6Rig.storage(false)
        val again = J6Rig.start(DownloadActivity.createIntent(J6Rig.app, Uri.fromFile(copied)))
        J6Rig.waitFor("the resolve") { again.findViewById<View>(R.id.btnOpen).visibility == View.VISIBLE }
        assertEquals(copied.absolutePath, J6Rig.pref.filePathGetFromOtherApp)
        again.findViewById<View>(R.id.btnOpen).performClick()
        assertEquals(PermissionActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }
}
