/*
 * Drives MainActivity's home screen under Robolectric: files are seeded in storage through
 * HomeRig, each category tile is tapped, and the test checks the file names shown by every
 * FileAdapter found in the screen that opens. lists walks a fragment's view tree to collect its
 * FileAdapter-backed lists. names reduces an adapter's rows to the sorted names of the ZipFile
 * each file row carries. A second test calls mapToMediaList and mapToMediaGroup directly on
 * hand-built ZipFile lists to check grouping by date and by folder, and each title's all-selected
 * flag. HomeRig.setUp and HomeRig.tearDown wrap every test.
 */
package vn.syvelix.app.jobs

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import java.io.ByteArrayInputStream
import javax.sound.sampled.AudioFileFormat
import javax.sound.sampled.AudioFormat
import javax.sound.sampled.AudioInputStream
import javax.sound.sampled.AudioSystem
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
import vn.syvelix.app.common.domain.TypeFile
import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.common.repository.FileRepository
import vn.syvelix.app.features.Constants
import vn.syvelix.app.features.ui.document_file.DocumentFileDetailFragment
import vn.syvelix.app.features.ui.main.FileAdapter
import vn.syvelix.app.features.ui.main.FileViewType
import vn.syvelix.app.features.ui.main.MainActivity
import vn.syvelix.app.features.ui.main.fragment.MainFragment
import vn.syvelix.app.features.ui.main.mapToMediaGroup
import vn.syvelix.app.features.ui.main.mapToMediaList
import vn.syvelix.app.features.ui.media_file.MediaFileGroupFragment
import vn.syvelix.app.features.ui.media_file.MediaFileListFragment
import vn.syvelix.app.features.utils.action.Fun2Callback
import vn.syvelix.app.features.utils.action.Fun3Callback
import vn.syvelix.app.features.utils.action.Fun4Callback

/** The home tiles open each category with the files of that kind; media by date and by album. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BrowseJobTest {
    @Before fun setUp() = HomeRig.setUp()
    @After fun tearDown() = HomeRig.tearDown()

    /**
     * Collects every FileAdapter in the fragment's view tree, depth first in child order, so a
     * screen holding several lists (tabs or child fragments) yields them in layout order; an empty
     * result means no list is attached yet.
     */
    private fun lists(f: Fragment): List<FileAdapter> {
        val found = mutableListOf<FileAdapter>()
        fun walk(v: View) {
            // A RecyclerView is also a ViewGroup, so the walk goes on into its attached rows and
            // would also find lists nested inside rows.
            if (v is RecyclerView && v.adapter is FileAdapter) found += v.adapter as FileAdapter
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(f.requireView())
        return found
    }

    /**
     * Title rows carry no file, so fileOf gives null and mapNotNull drops them. Sorting makes the
     * result independent of date or folder order. Only rows currently in items count, so the files
     * of a collapsed group are absent.
     */
    private fun names(a: FileAdapter) = a.items.mapNotNull { (it as? FileViewType)?.let(::fileOf)?.name }.sorted()
    /**
     * Maps each row type that holds a file to its ZipFile; any other FileViewType, such as a
     * title, gives null.
     */
    private fun fileOf(t: FileViewType): ZipFile? = when (t) {
        is FileViewType.ImageType -> t.zipFile
        is FileViewType.VideoType -> t.zipFile
        is FileViewType.AudioType -> t.zipFile
        is FileViewType.APKType -> t.zipFile
        is FileViewType.ArchivedType -> t.zipFile
        is FileViewType.DocumentType -> t.zipFile
        is FileViewType.StorageFileType -> t.zipFile
        else -> null
    }

    @Test
    fun homeTilesOpenEachCategoryWithItsFiles() {
        HomeRig.grantStorage()
        // Two images under Pictures/Shots and one under DCIM/Camera give the two albums and the
        // three image names checked below.
        HomeRig.file("DCIM/Camera/a.jpg"); HomeRig.file("Pictures/Shots/b.png"); HomeRig.file("Pictures/Shots/c.jpg")
        HomeRig.file("Movies/v.mp4"); HomeRig.file("Music/song.mp3")
        // a real two-second WAV (8 kHz, 8-bit mono): its row shows the length read from the file
        AudioSystem.write(AudioInputStream(ByteArrayInputStream(ByteArray(16_000)), AudioFormat(8000f, 8, 1, false, false), 16_000),
            AudioFileFormat.Type.WAVE, HomeRig.file("Music/two.wav"))
        HomeRig.file("Documents/r.pdf"); HomeRig.file("Documents/w.docx"); HomeRig.file("Documents/x.xlsx")
        HomeRig.file("Documents/p.pptx"); HomeRig.file("Documents/t.txt")
        HomeRig.file("Download/app.apk"); HomeRig.file("Download/pack.zip")
        // The same pack.zip and app.apk are written again with base set to
        // Constants.INTERNAL_STORAGE_PATH. The Downloads check only asks that its listing contain
        // both names.
        HomeRig.file("Download/pack.zip", base = Constants.INTERNAL_STORAGE_PATH); HomeRig.file("Download/app.apk", base = Constants.INTERNAL_STORAGE_PATH)
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(HomeRig.app)).setup().get()
        val homeView = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single().requireView()
        val home = homeView.findViewById<RecyclerView>(R.id.recyclerView)
        // The home list needs more than two rows before its row at position 1, which holds the
        // tiles, can be scrolled to and bound.
        HomeRig.waitFor("the home list") { (home.adapter?.itemCount ?: 0) > 2 }
        // Opens a category and waits until the nav host's current fragment is no longer
        // MainFragment, has a view and satisfies until. Each caller passes its own until, so it
        // can wait for its own lists to fill. Returns that fragment.
        fun open(tile: Int, until: (Fragment) -> Boolean): Fragment {
            HomeRig.advance(1100)
            home.scrollToPosition(1); HomeRig.advance(100)
            // The tiles sit in the row at adapter position 1; the !! fails the test right here if
            // that row is not laid out after the scroll.
            home.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(tile).tap()
            var top: Fragment? = null
            HomeRig.waitFor("the screen of the tile") {
                top = main.getCurrentNavFragment()
                // top is kept in the outer var, so the fragment that met the condition is the one
                // returned.
                top !is MainFragment && top?.view != null && until(top!!)
            }
            return top!!
        }

        // Images holds two child fragments, the date list and the album list, with one FileAdapter
        // each. More than one item in each means a title row and at least one file have arrived.
        val images = open(R.id.llImages) { f -> f.childFragmentManager.fragments.size == 2 && lists(f).size == 2 && lists(f).all { it.itemCount > 1 } }
        HomeRig.shot(main, "browse_images")
        val byDate = lists(images.childFragmentManager.fragments.single { it is MediaFileListFragment }).single()
        val albums = lists(images.childFragmentManager.fragments.single { it is MediaFileGroupFragment }).single()
        assertEquals(listOf("a.jpg", "b.png", "c.jpg"), names(byDate))
        // Album titles carry the parent folder's name: Camera from DCIM/Camera and Shots from
        // Pictures/Shots.
        assertEquals(listOf("Camera", "Shots"), albums.items.filterIsInstance<FileViewType.TitleGroupType>().map { it.parentName }.sorted())
        // collapse and expand an album, then select it as a group
        val shots = albums.items.indexOfFirst { it is FileViewType.TitleGroupType && it.parentName == "Shots" }
        // The row's callbacks are called directly with its own showing and allFileSelected values,
        // in place of taps on its expand and select controls.
        val shotsTitle = albums.items[shots] as FileViewType.TitleGroupType
        // Collapsing Shots removes b.png and c.jpg from items and leaves only Camera's a.jpg. The
        // second call, with the updated showing, brings all three back.
        shotsTitle.onActionExpand(shots, "Shots", shotsTitle.showing)
        assertEquals(listOf("a.jpg"), names(albums))
        shotsTitle.onActionExpand(shots, "Shots", shotsTitle.showing)
        assertEquals(3, names(albums).size)
        // Selecting the group writes its two files to the selection table asynchronously, so the
        // check waits on the repository rather than reading it at once.
        shotsTitle.onSelectAllClick(shots, "Shots", shotsTitle.allFileSelected, shotsTitle.showing)
        val repo = GlobalContext.get().get<FileRepository>()
        HomeRig.waitFor("the album's selection") { repo.getAllFiles().blockingGet().map { it.name }.sorted() == listOf("b.png", "c.jpg") }
        main.onBackPressed()

        // Videos has only v.mp4, so the list with more than one item is the one holding its title
        // and that file.
        val videos = open(R.id.llVideos) { f -> lists(f).any { it.itemCount > 1 } }
        assertTrue(lists(videos).any { names(it) == listOf("v.mp4") })
        main.onBackPressed()

        // Six tabs, each a fragment with one list. The lists fill separately, so a second wait
        // requires every one of them to be non-empty.
        val docs = open(R.id.llDocument) { f -> f.childFragmentManager.fragments.size == 6 && lists(f).size == 6 }
        HomeRig.waitFor("the document tabs") { lists(docs).all { it.itemCount > 0 } }
        HomeRig.shot(main, "browse_documents")
        // One name list per DocumentFileDetailFragment in fragment order. The expected order is
        // all documents, then pdf, docx, xlsx, pptx and txt, each tab holding only its own file.
        val tabs = docs.childFragmentManager.fragments.filterIsInstance<DocumentFileDetailFragment>().map { names(lists(it).single()) }
        assertEquals(listOf(listOf("p.pptx", "r.pdf", "t.txt", "w.docx", "x.xlsx"), listOf("r.pdf"), listOf("w.docx"),
            listOf("x.xlsx"), listOf("p.pptx"), listOf("t.txt")), tabs)
        main.onBackPressed()

        // Voice, APKs, Archived and Downloads share one check: the first list showing any named
        // file must show the expected names.
        for ((tile, expected) in listOf(R.id.llVoice to listOf("song.mp3", "two.wav"), R.id.llApks to listOf("app.apk"),
                R.id.llArchived to listOf("pack.zip"), R.id.llDownLoad to listOf("app.apk", "pack.zip"))) {
            val screen = open(tile) { f -> lists(f).any { names(it).isNotEmpty() } }
            HomeRig.shot(main, "browse_" + main.resources.getResourceEntryName(tile))
            // Downloads is the folder itself (java.io listing), which other tests may also write to
            val shown = names(lists(screen).first { names(it).isNotEmpty() })
            if (tile == R.id.llDownLoad) assertTrue(shown.toString(), shown.containsAll(expected)) else assertEquals(expected, shown)
            // tvInfo begins with the duration, before " | ". 16 000 frames at 8 000 frames per
            // second is 2 s, shown as 00:02.
            if (tile == R.id.llVoice) assertEquals("00:02", screen.requireView().findViewById<RecyclerView>(R.id.recyclerView)
                .row("two.wav").findViewById<TextView>(R.id.tvInfo).text.split(" | ")[0])
            main.onBackPressed()
            HomeRig.advance(600)
        }
    }

    /**
     * Builds an in-memory ZipFile whose date is daysAgo whole days before now, in epoch seconds;
     * for daysAgo 3 that is now minus 259 200. The path /s/parent/name is never created on disk.
     */
    private fun media(name: String, parent: String, daysAgo: Int, selected: Boolean = false) =
        ZipFile(path = "/s/$parent/$name", name = name, size = 1, date = System.currentTimeMillis() / 1000 - daysAgo * 86_400L,
            parentName = parent).apply { isSelected = selected }

    @Test
    fun mediaIsGroupedByDateAndByFolderAndTheGroupTitleTellsAllSelected() {
        // Today: a.jpg and b.jpg, both selected. Three days ago: c.jpg selected and d.jpg not. By
        // date that gives 2 all selected, then 2 not all selected. By folder, Camera (a, c, d,
        // with d unselected) gives 3 and false, and Shots (b) gives 1 and true.
        val files = listOf(media("a.jpg", "Camera", 0, true), media("b.jpg", "Shots", 0, true), media("c.jpg", "Camera", 3, true), media("d.jpg", "Camera", 3))
        // The callbacks do nothing; only the title rows are kept for the checks.
        val byDate = files.mapToMediaList(TypeFile.IMAGE, Fun2Callback { _, _ -> }, Fun3Callback { _, _, _ -> }, Fun3Callback { _, _, _ -> })
            .filterIsInstance<FileViewType.TitleType>()
        assertEquals(listOf(2 to true, 2 to false), byDate.map { it.size to it.allFileSelected })
        // The first date title carries the same toDateTime value as today's a.jpg, and the last
        // assertion shows that the two days get distinct titles.
        assertEquals(files[0].toDateTime(), byDate[0].date)
        val byFolder = files.mapToMediaGroup(TypeFile.IMAGE, true, Fun2Callback { _, _ -> }, Fun3Callback { _, _, _ -> },
            Fun4Callback { _, _, _, _ -> }, Fun3Callback { _, _, _ -> }).filterIsInstance<FileViewType.TitleGroupType>()
        assertEquals(listOf(Triple("Camera", 3, false), Triple("Shots", 1, true)), byFolder.map { Triple(it.parentName, it.size, it.allFileSelected) })
        assertFalse(byDate[0].date == byDate[1].date)
    }
}
