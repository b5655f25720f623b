/*
 * Exercises RenameFileActivity against real files in external storage, the FileRepository
 * selection table from Koin and the app database. Each test writes files to disk, inserts them as
 * the selection and tells MainActivity to refresh through RxBus. The rename screen is then started
 * by hand from the intent Main asked to start for a result, and answer feeds its result back to
 * Main. Each rename taps a row's mark, fills the SmartRenameDialog, then checks the file on disk,
 * the selection table and the list. The All tab and Same name tab tests both end with Compress now
 * leading Main to the compress screen.
 */
package vn.syvelix.app.jobs

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import vn.syvelix.app.R
import vn.syvelix.app.common.config.rx.RxBus
import vn.syvelix.app.common.config.rx.UpdateHomeEvent
import vn.syvelix.app.common.extension.storageExt.toZipFile
import vn.syvelix.app.common.repository.FileRepository
import vn.syvelix.app.features.ui.action.SmartRenameDialog
import vn.syvelix.app.features.ui.main.MainActivity
import vn.syvelix.app.features.ui.rename.RenameFileActivity
import vn.syvelix.app.features.ui.rename.RenameFileFragment
import vn.syvelix.app.features.ui.rename.RenameSameFileFragment
import vn.syvelix.app.start.AppStart

/** Renaming several files (RenameFileActivity, its All and Same name tabs), and the Same name tab's rename that lets a compress go on. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RenameSeveralJobTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val repo get() = GlobalContext.get().get<FileRepository>()
    private val root get() = Environment.getExternalStorageDirectory()
    /**
     * Every controller built by start is kept so that tearDown can take each activity down, last
     * started first.
     */
    private val started = mutableListOf<ActivityController<*>>()
    /**
     * request holds the intent of the latest launch for a result, and answer sends the child's
     * result back under it. So launched must run before answer.
     */
    private var request: Intent? = null

    @Before fun setUp() {
        AppStart.registerDeviceStandIns()
        // clearAllTables runs on a thread that is started and joined, so the tables are empty
        // before the test begins.
        Thread { vn.syvelix.app.common.data.local.database.AppDatabase.getInstance(app).clearAllTables() }.apply { start(); join() }
    }

    /**
     * runCatching means one teardown that throws still leaves the remaining controllers to be
     * destroyed.
     */
    @After fun tearDown() { started.reversed().forEach { runCatching { it.pause().stop().destroy() } } }

    private fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).also { started += it }.setup().get().also { AppStart.run(300) }

    /**
     * Each file holds its own path as text, so a later read can prove it was not overwritten, as
     * the taken-name test does.
     */
    private fun file(path: String) = File(root, path).apply { parentFile!!.mkdirs(); writeText("text of $path") }

    private fun mainWith(vararg files: File): MainActivity = start(MainActivity::class.java).also {
        // blockingSubscribe finishes the insert before UpdateHomeEvent is sent, so Main's refresh
        // finds the new selection.
        repo.insertFiles(files.map { f -> f.toZipFile() }).blockingSubscribe()
        RxBus.send(UpdateHomeEvent()); AppStart.run(300)
    }

    /** Starts the activity [from] launched for a result, as the system would. */
    private fun launched(from: Activity): RenameFileActivity {
        // nextStartedActivityForResult removes the intent from the shadow's queue, so each launch
        // for a result can be read only once.
        request = shadowOf(from).nextStartedActivityForResult.intent
        return start(RenameFileActivity::class.java, request)
    }

    private fun answer(parent: Activity, child: Activity) {
        // The child must already be finishing. resultCode and resultIntent are whatever the child
        // set before it finished.
        assertTrue(child.isFinishing)
        shadowOf(parent).receiveResult(request, shadowOf(child).resultCode, shadowOf(child).resultIntent); AppStart.run(300)
    }

    private fun list(page: Fragment): RecyclerView = page.requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
        // Rows are bound only after measure and layout, so the list is given a fixed size before
        // any view holder is looked up.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, 1920)
    }

    /**
     * names reads the path text of each bound row. mapNotNull drops rows without a holder, so a
     * row that was never bound lowers the count.
     */
    private fun names(rv: RecyclerView) = (0 until rv.adapter!!.itemCount).mapNotNull {
        rv.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.tvPathFile)?.text?.toString()
    }

    /** Taps the rename mark on the row whose path shows [part], types [newName] and confirms. */
    private fun renameRow(page: Fragment, part: String, newName: String) {
        val rv = list(page)
        // first throws when no row's path contains part, so a row that is missing fails the test
        // here.
        val row = (0 until rv.adapter!!.itemCount).first {
            rv.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.tvPathFile)?.text?.contains(part) == true
        }
        rv.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.iconCheckbox).tap(); AppStart.run(300)
        // The rename dialog is expected as the page's only SmartRenameDialog child, and single
        // fails if it did not open or opened twice.
        val dialog = page.childFragmentManager.fragments.filterIsInstance<SmartRenameDialog>().single()
        dialog.requireDialog().findViewById<EditText>(R.id.edtRename).setText(newName); Thread.sleep(550)
        dialog.requireDialog().findViewById<View>(R.id.btnRename).tap(); AppStart.run(500)
    }

    /** Compress now hands the selection back to Main, which opens the compress screen. */
    private fun compressNowOpensTheCompressScreen(main: MainActivity, rename: RenameFileActivity) {
        rename.findViewById<View>(R.id.btnCompressNow).tap(); AppStart.run(300)
        answer(main, rename)
        assertEquals("vn.syvelix.app.features.ui.action.compress.CompressActivity",
            shadowOf(main).nextStartedActivityForResult.intent.component!!.className)
    }

    private inline fun <reified T : Fragment> FragmentActivity.page(): T = supportFragmentManager.fragments.filterIsInstance<T>().single()

    @Test fun renameSeveralFilesInTheAllTabThenCompress() {
        val a = file("Documents/a.txt"); val b = file("Music/b.txt")
        val main = mainWith(a, b)
        main.findViewById<View>(R.id.btnRename).tap(); AppStart.run(300)
        val rename = launched(main)
        assertEquals("the All tab", 0, rename.findViewById<ViewPager>(R.id.viewPager).currentItem)
        val all = rename.page<RenameFileFragment>()
        assertEquals(2, names(list(all)).size)
        AppStart.screenshot(rename, "k2_14_rename_several")

        renameRow(all, "Documents", "alpha")
        val renamed = File(root, "Documents/alpha.txt")
        // Renaming Documents/a.txt to alpha keeps the extension, which gives Documents/alpha.txt,
        // while b in Music is untouched.
        assertTrue(renamed.exists() && !a.exists() && b.exists())
        // The selection table, the All list and Main's zipFiles all carry the new path in place of
        // the old one, so a rename updates the disk and every view of the selection.
        assertEquals(setOf(renamed.path, b.path), repo.getAllFiles().blockingGet().map { it.path }.toSet())
        assertTrue(names(list(all)).any { it.contains("alpha.txt") })
        assertEquals(setOf(renamed.path, b.path), main.zipFiles.map { it.path }.toSet())

        compressNowOpensTheCompressScreen(main, rename)
    }

    /** Main with the selection in its bar, then Compress: equal names open the same-name dialog, whose Rename opens the Same name tab. */
    private fun sameNameTab(main: MainActivity): RenameFileActivity {
        // Compressing a selection in which two files share a name brings up
        // SmartSameFileCompressDialog. Its Rename has Main launch the rename screen for a result.
        main.findViewById<View>(R.id.actionCompress).tap(); AppStart.run(300)
        (main.supportFragmentManager.findFragmentByTag("SmartSameFileCompressDialog") as DialogFragment)
            .requireDialog().findViewById<View>(R.id.btnRename).tap(); AppStart.run(300)
        return launched(main).also { assertEquals("the Same name tab", 1, it.findViewById<ViewPager>(R.id.viewPager).currentItem) }
    }

    @Test fun renameInTheSameNameTabLetsTheCompressGoOn() {
        // Only x.txt appears twice, so the Same name tab lists a and b but not c.txt, which gives
        // two rows.
        val a = file("Documents/x.txt"); val b = file("Music/x.txt"); val c = file("Documents/c.txt")
        val main = mainWith(a, b, c)
        val rename = sameNameTab(main)
        val same = rename.page<RenameSameFileFragment>()
        assertEquals(2, names(list(same)).size)
        AppStart.screenshot(rename, "k2_10_rename_same_name")

        renameRow(same, "Music", "y")
        val y = File(root, "Music/y.txt")
        assertTrue(y.exists() && !b.exists() && a.exists())
        // Once Music/x.txt becomes y.txt no name repeats, so the Same name tab is left empty,
        // while the selection keeps all three files under their current paths.
        assertEquals(emptyList<String>(), names(list(same)))
        assertEquals(setOf(a.path, y.path, c.path), repo.getAllFiles().blockingGet().map { it.path }.toSet())

        compressNowOpensTheCompressScreen(main, rename)
    }

    @Test fun renameOntoATakenNameShowsTheErrorAndKeepsBoth() {
        val a = file("Documents/x.txt"); val b = file("Music/x.txt"); val taken = file("Music/y.txt")
        val main = mainWith(a, b)
        val same = sameNameTab(main).page<RenameSameFileFragment>()
        renameRow(same, "Music", "y")
        // The dialog is still open after the confirm, and it shows the error instead of closing.
        val dialog = same.childFragmentManager.fragments.filterIsInstance<SmartRenameDialog>().single()
        // The error text is compared exactly, leading space included.
        assertEquals(" A file with this name already exists", dialog.requireDialog().findViewById<TextView>(R.id.errorMessage).text.toString())
        // The taken file still holds its own text, and the selection and the tab's two rows are
        // unchanged. So a refused rename leaves both files and the table as they were.
        assertTrue(a.exists() && b.exists() && taken.readText() == "text of Music/y.txt")
        assertEquals(setOf(a.path, b.path), repo.getAllFiles().blockingGet().map { it.path }.toSet())
        assertEquals(2, names(list(same)).size)
    }
}
