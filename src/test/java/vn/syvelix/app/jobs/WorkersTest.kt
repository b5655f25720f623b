package vn.syvelix.app.jobs

import android.os.Environment
import android.os.Looper
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.io.File
import java.time.Duration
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import vn.syvelix.app.common.data.helper.AppPreference
import vn.syvelix.app.common.data.local.database.AppDatabase
import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.common.repository.FileRepository
import vn.syvelix.app.features.service.DeleteWorker
import vn.syvelix.app.features.service.ExtractFilesWorker
import vn.syvelix.app.start.AppStart

/** The batch and delete workers, run by WorkManager on the selection table: what the job tests leave out (non-archives skipped, progress stopped). */
@RunWith(RobolectricTestRunner::class)
class WorkersTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var repo: FileRepository
    private lateinit var storage: File

    @Before
    fun setUp() {
        // Also brings up the startup provider, which sets WorkManager up before `run` uses it.
        AppStart.registerDeviceStandIns()
        repo = GlobalContext.get().get()
        // Room's `clearAllTables` refuses to run on the main thread, so it runs on a separate
        // thread, and `join` waits until the tables are empty.
        thread { GlobalContext.get().get<AppDatabase>().clearAllTables() }.join()
        storage = Environment.getExternalStorageDirectory()
    }

    /**
     * Writes the relative path as the file's text unless other text is given, and creates parent
     * folders as needed.
     */
    private fun file(rel: String, text: String = rel) = File(storage, rel).apply { parentFile?.mkdirs(); writeText(text) }

    private fun select(vararg files: File) =
        repo.insertFiles(files.map { ZipFile(it.path, it.name, 0L, it.length()) }).blockingSubscribe()

    /** Enqueues as the screens do and lets it run to its end; the finished WorkInfo. */
    private inline fun <reified W : ListenableWorker> run(input: Data = Data.EMPTY): WorkInfo {
        val request = OneTimeWorkRequest.Builder(W::class.java).setInputData(input).build()
        val wm = WorkManager.getInstance(app)
        // `result.get()` blocks until the request is enqueued.
        wm.enqueue(request).result.get()
        // A 20-second deadline returns the unfinished WorkInfo, so the state assertion fails
        // instead of the test hanging.
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            // Idles the main looper for 20 ms on each pass, so work posted to it by WorkManager or
            // the worker can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            val info = wm.getWorkInfoById(request.id).get()!!
            if (info.state.isFinished || System.currentTimeMillis() > end) return info
            Thread.sleep(20)
        }
    }

    @Test
    fun extractFilesWorkerUnpacksEachArchiveAndSavesPerArchiveResults() {
        val plain = HomeRig.zip("Download/plain.zip", null, file("tmp/p.txt", "p"))
        val locked = HomeRig.zip("Download/locked.zip", "pw", file("tmp/l.txt", "l"))
        // A plain text file is selected together with the archives. It gets no result entry, so
        // the result keys are just the two archive paths.
        select(plain, locked, file("Docs/note.txt"))
        val out = File(storage, "Extracted")

        val info = run<ExtractFilesWorker>(Data.Builder().putString("DATA_OUTPUT_PATH", out.path).build())

        assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        assertEquals(out.path, info.outputData.getString("DATA_OUTPUT_PATH"))
        val results = AppPreference(app).extractMultipleData.associateBy { it.fileInputPath }
        assertEquals(setOf(plain.path, locked.path), results.keys)
        assertTrue(results.getValue(plain.path).isSuccess)
        assertEquals("p", File(results.getValue(plain.path).outputPathFolderChild, "p.txt").readText())
        // The locked archive was given no password, so its result is marked as a password error
        // and its output folder is never created.
        assertTrue(results.getValue(locked.path).isErrorPass)
        assertFalse(File(results.getValue(locked.path).outputPathFolderChild).exists())
    }

    @Test
    fun deleteWorkerRemovesTheSelectedFilesFromDisk() {
        val a = file("Docs/a.txt")
        // A selected folder with a file inside it is removed together with its contents.
        val dir = File(storage, "Docs/sub").also { File(it, "b.txt").apply { parentFile?.mkdirs(); writeText("b") } }
        // This file is never selected, so it must survive.
        val kept = file("Docs/kept.txt")
        select(a, dir)

        val info = run<DeleteWorker>()

        assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        assertFalse(a.exists())
        assertFalse(dir.exists())
        assertTrue(kept.exists())
        // its simulated progress stopped with the work (it ticks every 300 ms)
        Thread.sleep(700)
        // No log line says a progress update arrived after the work had left the RUNNING state.
        assertTrue(ShadowLog.getLogsForTag("WM-WorkProgressUpdater").none { it.msg.contains("not in a RUNNING state") })
    }
}
