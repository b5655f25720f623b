/*
 * Opens files from the Download folder's list under Robolectric and checks where each file type
 * leads. Test files are written under Constants.INTERNAL_STORAGE_PATH. download() reaches the
 * folder through the home tile and waits until the named rows exist, then tapOpen presses a row's
 * open button. For ordinary types, the ACTION_VIEW intent wrapped in the chooser is checked by
 * assertViews. Images are checked by the pixel colour in the viewer dialog's ImageView. PDFs first
 * show LayoutOpenOtherAppDialog, whose more-apps control leads to the same chooser check.
 */
package vn.syvelix.app.jobs

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.provider.OpenableColumns
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import java.io.File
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
import org.robolectric.shadows.ShadowDialog
import vn.syvelix.app.R
import vn.syvelix.app.features.Constants
import vn.syvelix.app.features.ui.internal_storage.InternalStorageFragment
import vn.syvelix.app.features.ui.main.MainActivity
import vn.syvelix.app.features.ui.main.fragment.MainFragment
import vn.syvelix.app.features.utils.dialog.LayoutOpenOtherAppDialog
import vn.syvelix.app.start.AppStart

/** A file row opens its file: other types through an ACTION_VIEW chooser, images in the viewer, PDFs in the open-other-app sheet. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OpenWithJobTest {
    @Before fun setUp() {
        // Storage access is granted so the folder list can read the files written by each test.
        HomeRig.setUp(); HomeRig.grantStorage()
    }
    @After fun tearDown() = HomeRig.tearDown()

    private fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(HomeRig.app)).setup().get()

    /**
     * row(name) throws AssertionError when no row matches, and runCatching turns that into false
     * so the wait can poll again.
     */
    private fun RecyclerView.hasRow(name: String) = runCatching { row(name) }.isSuccess

    /**
     * The advance before the tap lets the row settle, and the one after lets the open action run.
     */
    private fun tapOpen(row: View) { HomeRig.advance(600); row.findViewById<View>(R.id.btnOpenFile).tap(); HomeRig.advance(300) }

    /** The Download folder's list, reached through the home tile. */
    private fun download(main: MainActivity, vararg names: String): RecyclerView {
        val home = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        HomeRig.waitFor("the home list") { (home.adapter?.itemCount ?: 0) > 2 }
        HomeRig.advance(1100)
        // Row 1 holds the category tiles, and the Download tile is among them.
        home.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.llDownLoad).tap()
        var list: RecyclerView? = null
        HomeRig.waitFor("the Download folder") {
            // The fragment and its list are looked up again on every poll because the navigation
            // may not have happened yet, and the wait ends only when every requested name has a
            // row.
            list = (main.getCurrentNavFragment() as? InternalStorageFragment)?.view?.findViewById(R.id.recyclerView)
            list?.let { l -> names.all { l.hasRow(it) } } == true
        }
        return list!!
    }

    /** Saves a PNG of a dialog's window ([full]: drawn screen-high, as the viewer's full-screen window is). */
    private fun shot(root: View, name: String, full: Boolean = false) = AppStart.screenshot(root, name, full)

    private fun viewIntent(main: MainActivity): Intent {
        // The chooser may have been started from the activity or from the application, so both
        // shadows are checked, activity first.
        val chooser = shadowOf(main).nextStartedActivity ?: shadowOf(HomeRig.app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The ACTION_VIEW intent itself is carried inside the chooser as EXTRA_INTENT.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    private fun assertViews(view: Intent, file: File, type: String) {
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(type, view.type)
        // The file is shared as a content URI whose path ends in the Download folder and file
        // name, with read permission granted to the receiving app.
        assertEquals("content", view.data!!.scheme)
        assertTrue(view.data.toString(), view.data!!.path!!.endsWith("/Download/" + file.name))
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // the provider resolves it to the file itself (reading its bytes trips JDK 17's module rules under Robolectric)
        HomeRig.app.contentResolver.query(view.data!!, null, null, null, null)!!.use { c ->
            c.moveToFirst()
            // The provider's display name and size must match the file on disk, and comparing
            // pairs checks both at once.
            assertEquals(file.name to file.length(), c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME)) to c.getLong(c.getColumnIndex(OpenableColumns.SIZE)))
        }
    }

    @Test fun otherFileRowOpensWithChooserOfItsContentUri() {
        // A 10-byte file whose mp3 extension is expected to give the audio/mpeg type.
        val song = HomeRig.file("Download/song.mp3", base = Constants.INTERNAL_STORAGE_PATH)
        val main = main()
        tapOpen(download(main, "song.mp3").row("song.mp3"))
        assertViews(viewIntent(main), song, "audio/mpeg")
    }

    @Test fun imageRowOpensTheViewerShowingTheImage() {
        val png = File(Constants.INTERNAL_STORAGE_PATH, "Download/red.png").apply {
            parentFile!!.mkdirs()
            // A real 40×30 PNG filled red, so the viewer's decoded bitmap can be checked.
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val main = main()
        tapOpen(download(main, png.name).row(png.name))
        var shown: ImageView? = null
        HomeRig.waitFor("the viewer's image") {
            val dialog: Dialog? = ShadowDialog.getLatestDialog()
            // The first ImageView in the showing dialog's view tree is polled until it holds a
            // bitmap, since that may be set after the dialog appears.
            shown = dialog?.takeIf { it.isShowing }?.window?.decorView?.let { find(it) }
            (shown?.drawable as? BitmapDrawable)?.bitmap != null
        }
        val bmp = (shown!!.drawable as BitmapDrawable).bitmap
        // The centre of the bitmap that is shown, for example (20, 15) for the unscaled 40×30
        // image, must be red.
        assertEquals(Color.RED, bmp.getPixel(bmp.width / 2, bmp.height / 2))
        shot(ShadowDialog.getLatestDialog().window!!.decorView, "k1_17_image_viewer", full = true)
    }

    /**
     * Depth-first search that returns the view itself if it is an ImageView, otherwise the first
     * match among its children in order, and null for any other leaf.
     */
    private fun find(v: View): ImageView? = when (v) {
        is ImageView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }

    @Test fun pdfRowOpensTheOtherAppSheetAndMoreViewsIt() {
        val pdf = HomeRig.file("Download/report.pdf", base = Constants.INTERNAL_STORAGE_PATH)
        val main = main()
        tapOpen(download(main, pdf.name).row(pdf.name))
        // all() also searches child fragment managers, where the sheet may sit, and single() fails
        // if there is none or several.
        val sheet = main.supportFragmentManager.all().filterIsInstance<LayoutOpenOtherAppDialog>().single()
        val root = sheet.requireDialog().window!!.decorView
        // The sheet shows the PDF's full path.
        assertEquals(pdf.path, root.findViewById<TextView>(R.id.tvPdfPath).text.toString())
        shot(root, "k1_17_open_other_app")
        HomeRig.advance(600)
        // llMoreOtherApp leaves the sheet for the system chooser, which is then checked like any
        // other type.
        root.findViewById<View>(R.id.llMoreOtherApp).tap(); HomeRig.advance(300)
        assertViews(viewIntent(main), pdf, "application/pdf")
        // Afterwards no dialog fragment remains added anywhere in the fragment tree, so the sheet
        // has been dismissed.
        assertTrue(main.supportFragmentManager.all().none { it is DialogFragment && it.isAdded })
    }
}
