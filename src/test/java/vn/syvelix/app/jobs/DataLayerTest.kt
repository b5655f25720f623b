/*
 * Exercises the FileRepository taken from the Koin graph, against Room and against files written
 * to Robolectric's external storage. It covers the selection table's insert, toggle, find and
 * delete calls, the history table for each ActionEvent, and the storage listings by age, TypeFile,
 * DocumentType and search. setUp clears all tables first. The listing test seeds the selection
 * table, so the selected flag on listed files can be checked. Every Rx result is read with
 * blockingGet or blockingSubscribe, so each step finishes before the next one starts.
 */
package vn.syvelix.app.jobs

import android.os.Environment
import java.io.File
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import vn.syvelix.app.common.data.local.database.AppDatabase
import vn.syvelix.app.common.domain.ActionEvent
import vn.syvelix.app.common.domain.DocumentType
import vn.syvelix.app.common.domain.RecentTimeType
import vn.syvelix.app.common.domain.TypeFile
import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.common.repository.FileRepository
import vn.syvelix.app.start.AppStart

/** The selection and history tables, the preferences and the MediaStore listings as the app's Koin graph joins them. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val koin get() = GlobalContext.get()
    private lateinit var repo: FileRepository
    private lateinit var storage: File

    @Before
    fun setUp() {
        AppStart.registerDeviceStandIns()
        repo = koin.get()
        // one database per process: rows of an earlier test's app would still be there
        thread { koin.get<AppDatabase>().clearAllTables() }.join()
        storage = Environment.getExternalStorageDirectory()
    }

    /**
     * A ZipFile with the given path, the last path segment as its name, and 0L and 1L as the next
     * two constructor arguments; no file is created.
     */
    private fun zip(path: String) = ZipFile(path, File(path).name, 0L, 1L)

    /**
     * The extra hour pushes a file of daysOld N just past N days. So 3 days falls inside 7, 10
     * inside 14, 20 inside 30, and 40 inside none of them.
     */
    private fun file(rel: String, daysOld: Int = 0) = File(storage, rel).apply {
        parentFile?.mkdirs()
        writeText(rel)
        setLastModified(System.currentTimeMillis() - daysOld * 86_400_000L - 3_600_000L)
    }

    /**
     * A set of paths, so the order of rows does not matter.
     */
    private fun selectedPaths() = repo.getAllFiles().blockingGet().map { it.path }.toSet()

    @Test
    fun selectionTableRoundTrip() {
        repo.insertFiles(listOf(zip("/s/a.zip"), zip("/s/b.txt"))).blockingSubscribe()
        assertEquals(setOf("/s/a.zip", "/s/b.txt"), selectedPaths())

        // insertOrDelete toggles a path: one already present is removed and gives false, and a new
        // one is inserted and gives true.
        assertFalse(repo.insertOrDelete(zip("/s/a.zip")).blockingGet())
        assertTrue(repo.insertOrDelete(zip("/s/c.7z")).blockingGet())
        assertEquals(setOf("/s/b.txt", "/s/c.7z"), selectedPaths())
        assertEquals("c.7z", repo.findByPath("/s/c.7z").blockingGet().name)
        assertEquals("", repo.findByPath("/s/a.zip").blockingGet().path)

        repo.deleteFiles(listOf(zip("/s/b.txt"))).blockingSubscribe()
        assertEquals(setOf("/s/c.7z"), selectedPaths())
        // deleteAll is read with blockingGet; the table must be empty afterwards.
        repo.deleteAll().blockingGet()
        assertEquals(emptySet<String>(), selectedPaths())

        // a path is matched as it is: '_' is no wildcard, so a_b.zip is selected beside a-b.zip
        assertTrue(repo.insertOrDelete(zip("/s/a-b.zip")).blockingGet())
        assertTrue(repo.insertOrDelete(zip("/s/a_b.zip")).blockingGet())
        assertEquals(setOf("/s/a-b.zip", "/s/a_b.zip"), selectedPaths())
    }

    @Test
    fun historyTableRoundTrip() {
        val other = file("Zip/other.zip").path
        val out = file("Zip/out.zip").path

        // insertHistory gives false the first time a path is recorded for an action, and true when
        // that path is already there, as the repeat for out shows.
        assertFalse(repo.insertHistory(other, ActionEvent.COMPRESS).blockingGet())
        assertFalse(repo.insertHistory(out, ActionEvent.COMPRESS).blockingGet())
        assertTrue(repo.insertHistory(out, ActionEvent.COMPRESS).blockingGet())
        // Putting out in the selection table makes its history row come back with selected true,
        // while other stays false.
        repo.insertFiles(listOf(zip(out))).blockingSubscribe()

        val compressed = repo.getAllHistory(ActionEvent.COMPRESS).blockingGet()
        assertEquals(setOf(other, out), compressed.map { it.path }.toSet())
        assertTrue(compressed.single { it.path == out }.selected)
        assertFalse(compressed.single { it.path == other }.selected)
        // History is kept per action, and nothing has been recorded under EXTRACT.
        assertEquals(emptyList<ZipFile>(), repo.getAllHistory(ActionEvent.EXTRACT).blockingGet())

        // deleteHistories emits the paths it removed.
        assertEquals(listOf(out), repo.deleteHistories(listOf(out)).blockingGet())
        assertEquals(listOf(other), repo.getAllHistory(ActionEvent.COMPRESS).blockingGet().map { it.path })
        // out_1.zip is a new entry, though LIKE would match it to out-1.zip
        assertFalse(repo.insertHistory(file("Zip/out-1.zip").path, ActionEvent.COMPRESS).blockingGet())
        assertFalse(repo.insertHistory(file("Zip/out_1.zip").path, ActionEvent.COMPRESS).blockingGet())
    }

    @Test
    fun listsTheFilesOnStorageAndMarksTheSelected() {
        val doc = file("Documents/report_1.pdf", daysOld = 3)
        val zip = file("Download/photos.zip", daysOld = 10)
        val apk = file("Download/tool.apk", daysOld = 20)
        val old = file("Documents/old.pdf", daysOld = 40)
        val img = file("DCIM/cat.jpg")
        val video = file("Movies/clip.mp4")
        val song = file("Music/song.mp3")
        // Only zip and img are selected, so the archive and image listings come back selected and
        // no document is.
        repo.insertFiles(listOf(zip(zip.path), zip(img.path))).blockingSubscribe()

        fun paths(list: List<ZipFile>) = list.map { it.path }.toSet()
        // The jpg, mp4 and mp3 are the newest files, yet none of the recent lists includes them;
        // old.pdf, at 40 days, is outside every range.
        assertEquals(setOf(doc.path), paths(repo.getAllRecentFile(RecentTimeType.LAST_7_DAY).blockingGet()))
        assertEquals(setOf(doc.path, zip.path), paths(repo.getAllRecentFile(RecentTimeType.LAST_14_DAY).blockingGet()))
        assertEquals(setOf(doc.path, zip.path, apk.path), paths(repo.getAllRecentFile(RecentTimeType.LAST_30_DAY).blockingGet()))

        val images = repo.getAllStorageFile(TypeFile.IMAGE).blockingGet()
        assertEquals(setOf(img.path), paths(images))
        assertTrue(images.single().selected)
        assertEquals(setOf(video.path), paths(repo.getAllStorageFile(TypeFile.VIDEO).blockingGet()))
        assertEquals(setOf(song.path), paths(repo.getAllStorageFile(TypeFile.AUDIO).blockingGet()))
        assertEquals(setOf(apk.path), paths(repo.getAllStorageFile(TypeFile.APK).blockingGet()))
        val archives = repo.getAllStorageFile(TypeFile.ARCHIVED).blockingGet()
        assertEquals(setOf(zip.path), paths(archives))
        assertTrue(archives.single().selected)
        // The PDF listing ignores age: report_1.pdf at 3 days and old.pdf at 40 days both appear.
        assertEquals(setOf(doc.path, old.path), paths(repo.getAllDocumentFile(DocumentType.PDF).blockingGet()))
        assertFalse(repo.getAllDocumentFile(DocumentType.ALL).blockingGet().any { it.selected })

        // Searching for the fragment "photo" finds photos.zip and carries its selected flag.
        val found = repo.searchFile("photo").blockingGet()
        assertEquals(setOf(zip.path), paths(found))
        assertTrue(found.single().selected)
    }
}
