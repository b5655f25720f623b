/*
 * Exercises the internal-storage browser in two places: the fragment inside Main, and the picker
 * activity in its EXTRACT and SEARCH modes. Both tests create files under the internal-storage
 * root with storage granted. They open folders by calling a row's own click callback, then wait
 * until the list or the breadcrumb bar shows the expected state. `names` and `row` read the
 * `FileAdapter` items directly. They accept both row kinds, because Main uses `StorageFileType`
 * and the picker uses `StorageFileActivityType`. Selections go into the `FileRepository` taken
 * from Koin, and the test reads that table back to check the selection.
 */
package vn.syvelix.app.jobs

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import java.io.File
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import vn.syvelix.app.R
import vn.syvelix.app.common.repository.FileRepository
import vn.syvelix.app.features.Constants
import vn.syvelix.app.features.ui.internal_storage.InternalStorageActivity
import vn.syvelix.app.features.ui.internal_storage.InternalStorageActivity.InternalStorageType
import vn.syvelix.app.features.ui.internal_storage.InternalStorageFragment
import vn.syvelix.app.features.ui.main.FileAdapter
import vn.syvelix.app.features.ui.main.FileViewType
import vn.syvelix.app.features.ui.main.MainActivity
import vn.syvelix.app.features.ui.main.fragment.MainFragment

/** Browsing the internal storage inside Main, the folder picker and creating a folder. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StorageJobTest {
    @Before fun setUp() = HomeRig.setUp()
    @After fun tearDown() = HomeRig.tearDown()

    private val root get() = Constants.INTERNAL_STORAGE_PATH
    /**
     * Lists file names from both row kinds. Items of any other kind give null and are dropped by
     * `mapNotNull`.
     */
    private fun RecyclerView.names() = (adapter as FileAdapter).items.mapNotNull {
        (it as? FileViewType.StorageFileType)?.zipFile?.name ?: (it as? FileViewType.StorageFileActivityType)?.zipFile?.name
    }
    /**
     * `first` throws `NoSuchElementException` when no row has that name, so a missing file fails
     * the test at this point.
     */
    private fun RecyclerView.row(name: String) = (adapter as FileAdapter).items.first {
        (it as? FileViewType.StorageFileType)?.zipFile?.name == name || (it as? FileViewType.StorageFileActivityType)?.zipFile?.name == name
    }

    @Test
    fun browseFoldersSelectCheckAllAndWalkBackUp() {
        HomeRig.grantStorage()
        HomeRig.file("Browse/top.txt", base = root); HomeRig.file("Browse/sub/inner.txt", base = root)
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(HomeRig.app)).setup().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Waits for more than two items, because the test then reads the view holder at position
        // 0.
        HomeRig.waitFor("the home list") { (home.adapter?.itemCount ?: 0) > 2 }
        // The row at position 0 holds the internal-storage button that moves Main to the storage
        // fragment.
        home.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnInternalStorage).tap()
        HomeRig.waitFor("the storage screen") { main.getCurrentNavFragment() is InternalStorageFragment }
        val storage = main.getCurrentNavFragment()!!.requireView()
        val list = storage.findViewById<RecyclerView>(R.id.recyclerView)
        val crumbs = storage.findViewById<RecyclerView>(R.id.recyclerPath)
        HomeRig.waitFor("the root listing") { "Browse" in list.names() }

        (list.row("Browse") as FileViewType.StorageFileType).let { it.onFileClick(it.zipFile, android.widget.ImageView(main)) }
        // Sorted, because the test does not depend on the order of the listing.
        HomeRig.waitFor("Browse's listing") { list.names().sorted() == listOf("sub", "top.txt") }
        // The breadcrumbs count the root plus each opened folder: 2 in Browse, 3 in sub, and 2
        // again after going back.
        assertEquals(2, crumbs.adapter!!.itemCount)
        (list.row("sub") as FileViewType.StorageFileType).let { it.onFileClick(it.zipFile, android.widget.ImageView(main)) }
        HomeRig.waitFor("sub's listing") { list.names() == listOf("inner.txt") }
        assertEquals(3, crumbs.adapter!!.itemCount)
        // Back inside the storage fragment goes up one folder instead of leaving Main.
        main.onBackPressed()
        HomeRig.waitFor("back in Browse") { list.names().sorted() == listOf("sub", "top.txt") }
        assertEquals(2, crumbs.adapter!!.itemCount)
        // The title shows the name of the folder currently open.
        assertEquals("Browse", storage.findViewById<TextView>(R.id.title).text.toString())
        HomeRig.shot(main, "storage")

        // select one file, then check all: the folder and the file are in the selection table
        val repo = GlobalContext.get().get<FileRepository>()
        val top = list.row("top.txt") as FileViewType.StorageFileType
        // Main's `onSelectClick` takes the position first, then the file and its view type.
        top.onSelectClick((list.adapter as FileAdapter).items.indexOf(top), top.zipFile, top.viewType.type)
        HomeRig.waitFor("the one selected") { repo.getAllFiles().blockingGet().map { it.name } == listOf("top.txt") }
        // The check-all icon adds every row of the current folder, folders included, to the table.
        storage.findViewById<View>(R.id.iconCheckList).tap()
        HomeRig.waitFor("all selected") { repo.getAllFiles().blockingGet().map { it.name }.sorted() == listOf("sub", "top.txt") }
        HomeRig.waitFor("every row checked") { (list.adapter as FileAdapter).items.filterIsInstance<FileViewType.StorageFileType>().all { it.zipFile.isSelected } }
        // The check-all icon itself stays in its selected state.
        assertTrue(storage.findViewById<View>(R.id.iconCheckList).isSelected)
    }

    @Test
    fun pickerReturnsTheChosenFolderAndSearchModeCreatesFolders() {
        HomeRig.grantStorage()
        HomeRig.file("Picked/out/x.txt", base = root)
        // EXTRACT mode is the mode in which the picker offers the select-folder button.
        val picker = Robolectric.buildActivity(InternalStorageActivity::class.java,
            InternalStorageActivity.createIntent(HomeRig.app, InternalStorageType.EXTRACT)).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.recyclerView)
        HomeRig.waitFor("the root listing") { "Picked" in list.names() }
        // back inside a folder goes up one folder; the picker stays open
        (list.row("Picked") as FileViewType.StorageFileActivityType).let { it.onFileClick(it.zipFile, android.widget.ImageView(picker)) }
        HomeRig.waitFor("Picked's listing") { list.names() == listOf("out") }
        // Back inside a folder goes up one level, and the activity does not finish.
        picker.onBackPressed()
        HomeRig.waitFor("back at the root") { "Picked" in list.names() }
        assertFalse(picker.isFinishing)
        // At the root, the title reads "Internal storage" instead of a folder name.
        assertEquals("Internal storage", picker.findViewById<TextView>(R.id.title).text.toString())
        (list.row("Picked") as FileViewType.StorageFileActivityType).let { it.onSelectClick(it.zipFile, 0, it.viewType.type) }
        // The select button appears once a folder is chosen.
        assertEquals(View.VISIBLE, picker.findViewById<View>(R.id.btnSelectFolder).visibility)
        picker.findViewById<View>(R.id.btnSelectFolder).tap()
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The result carries the chosen folder's absolute path under EXTRA_FOLDER_PATH.
        assertEquals("$root/Picked", shadowOf(picker).resultIntent.getStringExtra(InternalStorageActivity.EXTRA_FOLDER_PATH))

        val search = Robolectric.buildActivity(InternalStorageActivity::class.java,
            InternalStorageActivity.createIntent(HomeRig.app, InternalStorageType.SEARCH)).setup().get()
        val files = search.findViewById<RecyclerView>(R.id.recyclerView)
        // SEARCH mode hides the select-folder button.
        assertEquals(View.GONE, search.findViewById<View>(R.id.btnSelectFolder).visibility)
        HomeRig.waitFor("the root listing") { "Picked" in files.names() }
        // Opens the create-folder dialog, types a name into it and taps its create button. The
        // short waits let each step settle before the next one. It returns the dialog so callers
        // can act on it.
        fun create(name: String): DialogFragment {
            HomeRig.advance(600)
            search.findViewById<View>(R.id.btnCreateFolder).tap()
            HomeRig.advance(100)
            val dialog = search.supportFragmentManager.findFragmentByTag("CreateFolderDialog") as DialogFragment
            dialog.dialog!!.findViewById<EditText>(R.id.edtFolderName).setText(name)
            dialog.dialog!!.findViewById<View>(R.id.btnCreateFolder).tap()
            HomeRig.advance(100)
            return dialog
        }
        // A name containing a slash is rejected with a toast. The dialog stays open, so it is
        // dismissed before the next attempt.
        create("a/b")
        assertEquals("Invalid name", ShadowToast.getTextOfLatestToast())
        (search.supportFragmentManager.findFragmentByTag("CreateFolderDialog") as DialogFragment).dismiss()
        create("Made")
        HomeRig.waitFor("the new folder listed") { "Made" in files.names() }
        assertTrue(File(root, "Made").isDirectory)
        HomeRig.shot(search, "search_mode")
        // An empty name produces a folder named "New Folder".
        create("")
        HomeRig.waitFor("the default name") { "New Folder" in files.names() }
        // The rejected name "a/b" left no folder "a" behind.
        assertFalse(File(root, "a").exists())
    }
}
