/*
 * Drives the home screen's RecyclerView under Robolectric: the storage card, the category tiles,
 * the recent-files section with its 30-day filter and selection, the tools strip, and the
 * permission card when access is refused. openHome builds MainActivity, finds MainFragment's list
 * and waits for more than two rows. rows reads FileAdapter's items, and row(i) returns the view
 * bound at a position. Selection is checked through FileRepository, whose stored count follows
 * each checkbox or select-all tap, and it is also checked through the header's selectedAll flag.
 */
package vn.syvelix.app.jobs

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import vn.syvelix.app.R
import vn.syvelix.app.common.repository.FileRepository
import vn.syvelix.app.features.ui.history.HistoryFragment
import vn.syvelix.app.features.ui.main.FileAdapter
import vn.syvelix.app.features.ui.main.FileViewType
import vn.syvelix.app.features.ui.main.MainActivity
import vn.syvelix.app.features.ui.main.fragment.MainFragment
import vn.syvelix.app.features.ui.media_file.MediaFileFragment

/** The home screen (storage card, category tiles, recent files with their filter and selection, tools strip). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeJobTest {
    @Before fun setUp() = HomeRig.setUp()
    @After fun tearDown() = HomeRig.tearDown()

    private fun openHome(): Pair<MainActivity, RecyclerView> {
        // setup() takes the activity through create, start and resume, so MainFragment's view
        // exists when it is looked up.
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(HomeRig.app)).setup().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // More than two rows means the storage card and the tiles are present, plus at least one
        // further row.
        HomeRig.waitFor("the home list") { (home.adapter?.itemCount ?: 0) > 2 }
        return main to home
    }

    private val RecyclerView.rows get() = (adapter as FileAdapter).items
    /**
     * scrollToPosition only requests the scroll, and the 100 ms advance lets layout bind the
     * holder so findViewHolderForAdapterPosition finds it; the !! fails if it was not bound.
     */
    private fun RecyclerView.row(i: Int): View { scrollToPosition(i); HomeRig.advance(100); return findViewHolderForAdapterPosition(i)!!.itemView }

    @Test
    fun homeListsStorageTilesAndRecentFilesAndSelects() {
        HomeRig.grantStorage()
        // The files are 1, 10 and 20 days old: only the first shows under the default filter, and
        // all three show under the 30-day one.
        HomeRig.file("Documents/report.pdf", ageDays = 1)
        HomeRig.file("Download/old.zip", ageDays = 10)
        HomeRig.file("Documents/older.docx", ageDays = 20)
        val (main, home) = openHome()

        val storage = home.row(0)
        val disk = android.os.Environment.getExternalStorageDirectory()
        // Used space as an integer percentage, for example 100 GB total with 40 GB usable gives
        // 60; the check allows one point either way in case the card rounds differently.
        val used = ((disk.totalSpace - disk.usableSpace) * 100 / disk.totalSpace).toInt()
        val shown = storage.findViewById<TextView>(R.id.textPercent).text.toString().removeSuffix("%").toInt()
        assertTrue("$shown% vs $used%", shown in used - 1..used + 1)
        assertTrue(storage.findViewById<TextView>(R.id.spaceStorage).text.contains(" / "))
        assertTrue(home.rows[1] is FileViewType.CategoryType)
        assertEquals(listOf("report.pdf"), home.rows.filterIsInstance<FileViewType.RecentType>().map { it.zipFile.name })

        // Row 2 is the recent-files header, which holds the filter buttons and the select-all
        // control.
        home.row(2).findViewById<View>(R.id.btnLast30Day).tap()
        HomeRig.waitFor("the 30-day list") { home.rows.filterIsInstance<FileViewType.RecentType>().size == 3 }
        // The header's size equals the number of recent rows listed under it.
        assertEquals(3, (home.rows[2] as FileViewType.RecentHeaderType).size)
        HomeRig.shot(main, "home")

        // select one: the selection table holds it, the header is not "all"
        home.row(3).findViewById<View>(R.id.iconCheckbox).tap()
        val repo = GlobalContext.get().get<FileRepository>()
        // getAllFiles().blockingGet() reads the stored selection synchronously, so the wait can
        // poll its size.
        HomeRig.waitFor("the selection") { repo.getAllFiles().blockingGet().size == 1 }
        assertFalse((home.rows[2] as FileViewType.RecentHeaderType).selectedAll)
        // select all: every recent file, and the header follows
        HomeRig.advance(600)
        home.row(2).findViewById<View>(R.id.llCheckList).tap()
        HomeRig.waitFor("select all") { repo.getAllFiles().blockingGet().size == 3 }
        // The header's selectedAll flag is waited for separately from the repository count.
        HomeRig.waitFor("the header") { (home.rows[2] as FileViewType.RecentHeaderType).selectedAll }
        assertTrue(home.rows.filterIsInstance<FileViewType.RecentType>().all { it.zipFile.isSelected })

        // a category tile and the tools strip open their screens
        home.row(1).findViewById<View>(R.id.llImages).tap()
        HomeRig.waitFor("the images screen") { main.supportFragmentManager.fragments.any { it is MediaFileFragment && it.isResumed } }
        main.onBackPressed()
        HomeRig.advance(600)
        // MainFragment's view is looked up again after Back returns from the images screen.
        val tools = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.recyclerRecentTools)
        // The first entry of the tools strip opens the history screen.
        tools.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        HomeRig.waitFor("history") { main.supportFragmentManager.fragments.any { it is HistoryFragment && it.isResumed } }
    }

    @Test
    fun withoutStorageAccessTheHomeShowsThePermissionCard() {
        // With all-files access errored, position 2 holds the permission card instead of the
        // recent header, and no recent rows are built even though a file exists.
        HomeRig.denyStorage()
        HomeRig.file("Documents/report.pdf", ageDays = 1)
        val (_, home) = openHome()
        // The rows' toString is used as the failure message, so a failure shows what was there
        // instead.
        assertTrue(home.rows.toString(), home.rows[2] is FileViewType.PermissionType)
        assertTrue(home.rows.none { it is FileViewType.RecentType })
    }
}
