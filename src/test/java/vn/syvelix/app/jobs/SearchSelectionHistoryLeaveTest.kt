/*
 * Drives MainActivity with storage access granted and the database emptied, and checks what the
 * screens show against the FileRepository selection table. Search filters files in external
 * storage by name and writes ticked rows into that table. The selection bar and the picker sheet
 * read the same table, so the count, the Extract state and the sheet's list change together. The
 * history test records extract and compress entries, lists and opens each tab's rows, and deletes
 * one through the delete dialog before waiting for the completed screen. The last test shows that
 * a second back press within two seconds of the first closes the app.
 */
package vn.syvelix.app.jobs

import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import java.io.File
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import vn.syvelix.app.R
import vn.syvelix.app.common.config.rx.RxBus
import vn.syvelix.app.common.config.rx.UpdateHomeEvent
import vn.syvelix.app.common.data.local.database.AppDatabase
import vn.syvelix.app.common.domain.ActionEvent
import vn.syvelix.app.common.repository.FileRepository
import vn.syvelix.app.features.Constants
import vn.syvelix.app.features.ui.action.SmartZipFileContentDialog
import vn.syvelix.app.features.ui.completed.NewCompletedActivity
import vn.syvelix.app.features.ui.history.HistoryFragment
import vn.syvelix.app.features.ui.internal_storage.InternalStorageFragment
import vn.syvelix.app.features.ui.main.MainActivity
import vn.syvelix.app.features.ui.main.fragment.MainFragment
import vn.syvelix.app.features.ui.search.SearchFragment
import vn.syvelix.app.start.AppStart

/** Search, the selection bar, the history and leaving the app, from MainActivity with storage access. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchSelectionHistoryLeaveTest {
    private val app = RuntimeEnvironment.getApplication()
    private val root: File get() = Environment.getExternalStorageDirectory()

    @Before fun grantStorage() {
        AppStart.registerDeviceStandIns()
        HomeRig.grantStorage()
        // join makes the clearing finish before the test starts, so no row left from an earlier
        // test can still count as selected.
        thread { koin<AppDatabase>().clearAllTables() }.join() // the DB singleton outlives a test
    }

    private fun file(path: String) = File(root, path).apply { parentFile!!.mkdirs(); writeText("x") }
    private inline fun <reified T> koin(): T = GlobalContext.get().get(T::class)
    /**
     * selectedPaths reads the selection table directly and sorts it, so assertions do not depend
     * on insert order.
     */
    private fun selectedPaths() = koin<FileRepository>().rx2GetAllFiles().blockingGet().map { it.path }.sorted()

    private fun startMain(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also { AppStart.run(400) }

    private inline fun <reified F : Fragment> MainActivity.shown(): F =
        supportFragmentManager.fragments.filterIsInstance<F>().last()

    private fun RecyclerView.names(): List<String> = (0 until adapter!!.itemCount).mapNotNull { i ->
        scrollToPosition(i); shadowOf(Looper.getMainLooper()).idle()
        findViewHolderForAdapterPosition(i)?.itemView?.findViewById<TextView>(R.id.tvNameFile)?.text?.toString()
    }

    /**
     * Every tap is followed by AppStart.run(600) before the next check reads the screen or the
     * table.
     */
    private fun tap(v: View, id: Int) { v.findViewById<View>(id).tap(); AppStart.run(600) }

    @Test fun searchListsMatchingFilesThenSelectsAndOpensOne() {
        file("Documents/report-2024.pdf"); file("Music/song.mp3"); file("Download/report.zip")
        val main = startMain()
        tap(main.window.decorView, R.id.btnSearch)
        val search = main.shown<SearchFragment>()
        search.requireView().findViewById<SearchView>(R.id.edtSearch).setQuery("report", false)
        AppStart.run(700)
        val list = search.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The query report matches the pdf and the zip but not song.mp3.
        assertEquals(listOf("report-2024.pdf", "report.zip"), list.names().sorted())
        AppStart.screenshot(main, "search")
        // a finished action refreshes the results with the search screen's ad row; the list is told of every row added
        var told = list.adapter!!.itemCount
        list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { told = list.adapter!!.itemCount }
            override fun onItemRangeInserted(start: Int, count: Int) { told += count }
            override fun onItemRangeRemoved(start: Int, count: Int) { told -= count }
        })
        RxBus.send(UpdateHomeEvent()); AppStart.run(300)
        assertEquals(list.adapter!!.itemCount, told)
        assertEquals(listOf("report-2024.pdf", "report.zip"), list.names().sorted())

        tap(list.row("report.zip"), R.id.iconCheckbox)
        assertEquals(listOf(File(root, "Download/report.zip").path), selectedPaths())
        assertEquals("1 items", main.findViewById<TextView>(R.id.actionCount).text.toString())

        tap(main.findViewById(R.id.smartFilePicker), R.id.btnDeselectAll)
        // Deselect all in the picker empties the table, and the mark on the search result must
        // follow it.
        assertFalse("deselected in the results too", list.row("report.zip").findViewById<View>(R.id.iconCheckbox).isSelected)
        tap(list.row("report.zip"), R.id.btnOpenFile)
        // Opening a zip from the results shows its content dialog in the search fragment's own
        // child manager.
        assertTrue(search.childFragmentManager.findFragmentByTag("SmartZipFileContentDialog") != null)
    }

    @Test fun selectionBarFollowsTheSelectionTable() {
        file("Download/a.zip"); file("Documents/b.pdf"); file("Documents/c.txt")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get(); AppStart.run(400)
        // the bus subscription does not multiply when the activity comes back
        val held = main.compositeDisposable.size()
        controller.pause().stop().restart().start().resume(); AppStart.run(200)
        assertEquals(held, main.compositeDisposable.size())

        val recent = main.shown<MainFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val bar = main.findViewById<TextView>(R.id.actionCount)
        val extract = main.findViewById<View>(R.id.actionExtract)
        tap(recent.row("b.pdf"), R.id.iconCheckbox)
        // With only b.pdf selected, Extract stays disabled. Once a.zip joins it is enabled, and
        // unticking a.zip in the sheet disables it again.
        assertEquals("1 items", bar.text.toString()); assertFalse(extract.isEnabled)
        tap(recent.row("a.zip"), R.id.iconCheckbox)
        tap(recent.row("c.txt"), R.id.iconCheckbox)
        assertEquals("3 items", bar.text.toString()); assertTrue(extract.isEnabled)
        assertEquals(3, selectedPaths().size)

        tap(main.window.decorView, R.id.actionCount)
        val sheet = main.findViewById<View>(R.id.smartFilePicker).findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf("a.zip", "b.pdf", "c.txt"), sheet.names().sorted())
        AppStart.screenshot(main, "selection_sheet")

        // Unticking a.zip in the sheet takes it out of the sheet, the table and the bar count
        // alike.
        tap(sheet.row("a.zip"), R.id.iconCheckbox)
        assertEquals(listOf("b.pdf", "c.txt"), sheet.names().sorted())
        assertEquals(listOf("b.pdf", "c.txt"), selectedPaths().map { File(it).name })
        assertEquals("2 items", bar.text.toString()); assertFalse(extract.isEnabled)

        tap(main.findViewById(R.id.smartFilePicker), R.id.btnDeselectAll)
        assertEquals(emptyList<String>(), selectedPaths())
        // Once nothing is selected, the action bar is no longer shown.
        assertFalse(main.findViewById<View>(R.id.llActionMain).isShown)
    }

    @Test fun historyTabsListRowsOpenThemAndDeleteOne() {
        // Each history tab gets one row: one folder under EXTRACTED_PATH, one single-entry zip
        // under COMPRESS_PATH and one rar under DOWNLOADED_PATH. Only the first two are recorded
        // through insertHistory, yet the third tab still lists d.rar.
        val out = File(Constants.EXTRACTED_PATH, "photos").apply { mkdirs() }
        File(out, "p.jpg").writeText("x")
        val zip = File(Constants.COMPRESS_PATH, "c.zip").apply { parentFile!!.mkdirs() }
        ZipOutputStream(zip.outputStream()).use { it.putNextEntry(ZipEntry("inside.txt")); it.write(1) }
        File(Constants.DOWNLOADED_PATH, "d.rar").apply { parentFile!!.mkdirs(); writeText("x") }
        val main = startMain()
        koin<FileRepository>().insertHistory(out.path, ActionEvent.EXTRACT).blockingGet()
        koin<FileRepository>().insertHistory(zip.path, ActionEvent.COMPRESS).blockingGet()

        val tools = main.shown<MainFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerRecentTools)
        // Tapping the first recent tool opens the history.
        tools.findViewHolderForAdapterPosition(0)!!.itemView.tap(); AppStart.run(600)
        val history = main.shown<HistoryFragment>().requireView()
        val pager = history.findViewById<ViewPager>(R.id.viewPager)
        fun tab(i: Int): RecyclerView {
            pager.currentItem = i; AppStart.run(300)
            // The page fragment at i is fetched through the adapter's instantiateItem, and the
            // list in its view is returned.
            return pager.getChildAt(0).let { (pager.adapter!!.instantiateItem(pager, i) as Fragment).requireView() }
                .findViewById(R.id.recyclerView)
        }
        assertEquals(listOf("photos"), tab(0).names())
        // tvInfo holds fields joined by " | ". The first field is the folder's item count, which
        // is 1 for p.jpg.
        assertEquals("1 items", tab(0).row("photos").findViewById<TextView>(R.id.tvInfo).text.split(" | ")[0])
        assertFalse("no bar without a selection", main.findViewById<View>(R.id.llActionMain).isShown)
        AppStart.screenshot(main, "history")
        assertEquals(listOf("c.zip"), tab(1).names())
        assertEquals(listOf("d.rar"), tab(2).names())

        tap(tab(0).row("photos"), R.id.btnOpenFile)
        assertTrue(main.supportFragmentManager.fragments.any { it is InternalStorageFragment })
        // back walks up the opened folder's path, then returns to the history
        repeat(12) { if (main.supportFragmentManager.fragments.none { it is HistoryFragment }) { main.onBackPressed(); AppStart.run(200) } }

        tap(tab(1).row("c.zip"), R.id.btnOpenFile)
        val viewer = main.supportFragmentManager.all().filterIsInstance<SmartZipFileContentDialog>().single()
        viewer.dismiss(); AppStart.run(200)
        tap(tab(1).row("c.zip"), R.id.iconCheckbox)
        assertEquals(listOf(zip.path), selectedPaths())
        tap(main.window.decorView, R.id.actionMore)
        tap(main.findViewById(R.id.smartActionMore), R.id.btnDelete)
        val dialog = main.supportFragmentManager.findFragmentByTag("SmartDeleteDialog")!!
        tap(dialog.requireView(), R.id.btnDelete)
        // the delete worker runs on WorkManager's own threads: the completed screen opens when it has succeeded
        val end = System.currentTimeMillis() + 20000
        while (shadowOf(main).peekNextStartedActivity() == null && System.currentTimeMillis() < end) AppStart.run(100)
        // A successful delete removes both the zip on disk and its compress history row.
        assertEquals(emptyList<Any>(), koin<FileRepository>().getAllHistory(ActionEvent.COMPRESS).blockingGet())
        assertFalse(zip.exists())
        assertEquals(NewCompletedActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        tap(history, R.id.btnBack)
        // The history's back button takes it off, so no attached HistoryFragment remains.
        assertTrue(main.supportFragmentManager.fragments.none { it is HistoryFragment && it.isAdded })
        // the storage card's History button opens the history too, on its first tab
        tap(main.shown<MainFragment>().requireView(), R.id.btnHistory)
        assertEquals(0, main.shown<HistoryFragment>().requireView().findViewById<ViewPager>(R.id.viewPager).currentItem)
    }

    @Test fun backTwiceWithinTwoSecondsLeaves() {
        val main = startMain()
        main.onBackPressed()
        assertEquals(main.getString(R.string.txt_exist_app_message), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        // After 2100 ms the first press has run out, so the next press only shows the toast again
        // and starts a fresh window. The press 500 ms later falls inside that window and finishes
        // the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        main.onBackPressed()
        assertFalse("the window closed after 2 s", main.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
