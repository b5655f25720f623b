/*
 * Runs the file actions of MainActivity and NewCompletedActivity under Robolectric, using real
 * files in external storage and real zips built by HomeRig.zip. It covers archive entries with and
 * without a password, rename, delete through a worker, details, share, the completed screen's
 * info, move and rename, and an ExtractWorker run by WorkManager whose notification Cancel stops
 * it. Each test starts with storage granted and the database tables emptied. Selections go
 * straight into FileRepository through select, and mainWith then sends UpdateHomeEvent so the bar
 * acts on them. Dialogs are found in the fragment manager and driven by tapping their views, and
 * AppStart.run advances time between steps.
 */
package vn.syvelix.app.jobs

import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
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
import vn.syvelix.app.R
import vn.syvelix.app.common.config.rx.RxBus
import vn.syvelix.app.common.config.rx.UpdateHomeEvent
import vn.syvelix.app.common.data.helper.AppPreference
import vn.syvelix.app.common.data.local.database.AppDatabase
import vn.syvelix.app.common.domain.ActionEvent
import vn.syvelix.app.features.ui.action.RenameForCompleteDialog
import vn.syvelix.app.features.ui.action.SmartDeleteDialog
import vn.syvelix.app.features.ui.action.SmartDetailFileDialog
import vn.syvelix.app.features.ui.action.SmartRenameDialog
import vn.syvelix.app.features.ui.completed.NewCompletedActivity
import vn.syvelix.app.features.ui.internal_storage.InternalStorageActivity
import vn.syvelix.app.features.ui.rename.DetailFileActivity
import vn.syvelix.app.features.ui.rename.RenameFileActivity
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.app.Notification
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.foreground.SystemForegroundService
import vn.syvelix.app.features.service.ExtractWorker
import org.robolectric.shadows.ShadowToast
import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.common.repository.FileRepository
import vn.syvelix.app.features.ui.action.compress.ExtractActivity
import vn.syvelix.app.features.ui.main.FileAdapter
import vn.syvelix.app.features.ui.main.FileViewType
import vn.syvelix.app.features.ui.main.MainActivity
import vn.syvelix.app.start.AppStart

/** Archive contents, rename, delete, details, share, the completed screen and background work. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FileActionsJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val root: File get() = Environment.getExternalStorageDirectory()

    @Before fun grantStorage() {
        AppStart.registerDeviceStandIns()
        HomeRig.grantStorage()
        // AppDatabase keeps one instance per JVM: start from empty tables
        Thread { AppDatabase.getInstance(app).clearAllTables() }.apply { start(); join() }
    }


    /**
     * The default text makes every file distinct and non-empty.
     */
    private fun file(path: String, text: String = "hello $path") =
        File(root, path).apply { parentFile!!.mkdirs(); writeText(text) }

    private fun idle(ms: Long = 300) = AppStart.run(ms)

    private fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    /**
     * single() fails when the dialog is missing or shown twice.
     */
    private inline fun <reified T : DialogFragment> MainActivity.dialog(): T =
        supportFragmentManager.fragments.filterIsInstance<T>().single()

    /**
     * Looks the view up in the dialog's window, not in the fragment's view.
     */
    private fun <T : View> DialogFragment.view(id: Int): T = requireDialog().findViewById(id)

    /**
     * The item paths of the archive-entry rows in adapter order; other row types are skipped.
     */
    private fun entries(list: RecyclerView) = (list.adapter as FileAdapter).items
        .filterIsInstance<FileViewType.ZipFileContentType>().map { it.archiveItem.itemPath }

    /** Saves a PNG of a dialog's own window (AppStart.screenshot draws the activity's). */
    private fun shot(dialog: DialogFragment, name: String) = AppStart.screenshot(dialog.requireDialog().window!!.decorView, name, false)

    /**
     * Resolved from Koin on every access rather than when the class is constructed.
     */
    private val repo get() = GlobalContext.get().get<FileRepository>()

    /** Puts files in the selection table as the lists do (a folder's size is its item count). */
    private fun select(vararg files: File) {
        // The date is stored in seconds, from lastModified's milliseconds. A directory's size is
        // its listFiles count, which is 2 for the trip folder below.
        repo.insertFiles(files.map { ZipFile.EMPTY.copy(path = it.absolutePath, name = it.name, date = it.lastModified() / 1000,
            size = if (it.isDirectory) it.listFiles()!!.size.toLong() else it.length()) }).blockingSubscribe()
    }

    /** Main with the selection loaded into its bar. */
    private fun mainWith(vararg files: File): MainActivity = main().also { select(*files); RxBus.send(UpdateHomeEvent()); idle() }

    /**
     * Reads the history paths straight from the DAO on the io scheduler.
     */
    private fun history() = AppDatabase.getInstance(app).historyDao().findAll().subscribeOn(Schedulers.io()).blockingGet().map { it.path }

    @Test fun archiveContentsListedAndPasswordPane() {
        val a = file("Documents/a.txt"); val b = file("Documents/b.txt")
        val plain = HomeRig.zip("Download/plain.zip", null, a, b)
        val secret = HomeRig.zip("Download/secret.zip", "pw", a)
        val main = main()

        // plain.zip holds a.txt and b.txt, and they are expected in that order.
        main.showZipReaderDialog(plain); idle()
        val dialog = main.dialog<vn.syvelix.app.features.ui.action.SmartZipFileContentDialog>()
        val list = dialog.view<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf("a.txt", "b.txt"), entries(list))
        shot(dialog, "contents")
        dialog.dismiss(); idle()

        main.showZipReaderDialog(secret); idle()
        val locked = main.dialog<vn.syvelix.app.features.ui.action.SmartZipFileContentDialog>()
        // A password-protected archive first shows the password pane instead of its entries.
        assertTrue(locked.view<View>(R.id.llErrorPass).isShown)
        locked.view<EditText>(R.id.edtPassword).setText("nope")
        // A wrong password brings up errorMessage.
        locked.view<View>(R.id.btnViewContent).tap(); idle()
        assertTrue(locked.view<TextView>(R.id.errorMessage).isShown)
        locked.view<EditText>(R.id.edtPassword).setText("pw")
        Thread.sleep(600)
        locked.view<View>(R.id.btnViewContent).tap(); idle()
        assertEquals(listOf("a.txt"), entries(locked.view(R.id.recyclerView)))
        // Once the contents are unlocked, extract starts ExtractActivity.
        locked.view<View>(R.id.btnExtract).tap(); idle(500)
        val next = shadowOf(main).nextStartedActivity
        assertEquals(ExtractActivity::class.java.name, next.component!!.className)
    }

    @Test fun renameOneFileFromTheBar() {
        val notes = file("Documents/notes.txt")
        val main = mainWith(notes)
        main.findViewById<View>(R.id.btnRename).tap(); idle()
        val dialog = main.dialog<SmartRenameDialog>()
        val field = dialog.view<EditText>(R.id.edtRename)
        // The field is filled in with the name minus its extension.
        assertEquals("notes", field.text.toString())
        // Confirming the unchanged name is refused with txt_new_name_error_2 shown as a toast.
        dialog.view<View>(R.id.btnRename).tap(); idle()
        assertEquals(app.getString(R.string.txt_new_name_error_2), ShadowToast.getTextOfLatestToast())
        field.setText("minutes"); Thread.sleep(600)
        shot(dialog, "rename")
        dialog.view<View>(R.id.btnRename).tap(); idle()
        // The rename moves the file but keeps the .txt extension, and it updates both the
        // selection row and main.zipFiles to the new path and name.
        assertFalse(notes.exists())
        val renamed = File(root, "Documents/minutes.txt")
        assertTrue(renamed.exists())
        val row = repo.getAllFiles().blockingGet().single()
        assertEquals(renamed.absolutePath to "minutes.txt", row.path to row.name)
        assertEquals(renamed.absolutePath, main.zipFiles.single().path)
    }

    @Test fun deleteSelectedFilesThroughTheWorker() {
        val a = file("Documents/a.txt"); val b = file("Music/b.mp3")
        val main = mainWith(a, b)
        main.findViewById<View>(R.id.btnDelete).tap(); idle()
        val dialog = main.dialog<SmartDeleteDialog>()
        shot(dialog, "delete")
        dialog.view<View>(R.id.btnDelete).tap()
        // The delete runs through a worker, so four seconds are advanced for it to remove both
        // files and open the completed screen.
        AppStart.run(4000)
        assertFalse(a.exists() || b.exists())
        val done = AppStart.followNext(main)
        assertTrue(done is NewCompletedActivity)
        // The completed screen receives DELETE as its EXTRA_ACTION_EVENT.
        assertEquals(ActionEvent.DELETE, done!!.intent.getSerializableExtra("EXTRA_ACTION_EVENT"))
        idle()
        AppStart.screenshot(done, "deleted")
        assertTrue(history().none { it.isEmpty() })
    }

    @Test fun detailsOfOneAndOfSeveral() {
        // A folder holding two files: its details must show the name, a count of 2 and the
        // absolute path.
        val folder = File(root, "Pictures/trip").apply { mkdirs() }
        file("Pictures/trip/1.jpg"); file("Pictures/trip/2.jpg")
        val main = mainWith(folder)
        main.findViewById<View>(R.id.btnInfo).tap(); idle()
        val one = main.dialog<SmartDetailFileDialog>()
        shot(one, "details")
        assertEquals("trip", one.view<TextView>(R.id.folderName).text.toString())
        assertEquals("2", one.view<TextView>(R.id.numberFile).text.toString())
        assertEquals(folder.absolutePath, one.view<TextView>(R.id.pathFile).text.toString())
        one.dismiss(); idle()

        val archive = HomeRig.zip("Download/pack.zip", "pw", file("Documents/c.txt"))
        // select adds the archive beside the folder already in the table, so two items are
        // selected, and info now starts DetailFileActivity instead of the dialog.
        select(archive); RxBus.send(UpdateHomeEvent()); idle()
        main.findViewById<View>(R.id.btnInfo).tap(); idle()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(DetailFileActivity::class.java.name, started.component!!.className)
        // the archive opened there is extracted with the password typed in its dialog: Main opens the extract screen with both
        val result = Intent().putExtra(RenameFileActivity.EXTRA_TYPE, ActionEvent.EXTRACT).putExtra(RenameFileActivity.EXTRA_PASS, "pw")
            .putExtra(RenameFileActivity.EXTRA_ZIP_FILE, ZipFile.EMPTY.copy(path = archive.absolutePath, name = archive.name))
        // The result is delivered by hand under the recorded intent.
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, result); AppStart.run(300)
        val extract = shadowOf(main).nextStartedActivity
        assertEquals(ExtractActivity::class.java.name, extract.component!!.className)
        // Only checks that some extra's string form contains pw, without depending on the key's
        // name.
        assertTrue(extract.extras!!.keySet().map { extract.extras!!.get(it).toString() }.any { it.contains("pw") })
    }

    @Test fun shareSelectedFilesAsContentUris() {
        val a = file("Documents/a.txt"); val b = file("Documents/b.txt")
        val main = mainWith(a, b)
        // Share wraps an ACTION_SEND_MULTIPLE in a chooser. Both files must arrive as content
        // URIs, and their names are sorted so their order does not matter.
        main.findViewById<View>(R.id.actionShare).tap(); idle()
        val chooser = shadowOf(main).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        val uris = send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(listOf("content", "content"), uris.map { it.scheme })
        assertEquals(listOf("a.txt", "b.txt"), uris.map { it.lastPathSegment!!.substringAfterLast('/') }.sorted())
    }

    @Test fun completedScreenInfoMoveRename() {
        val archive = HomeRig.zip("Download/out.zip", null, file("Documents/a.txt"))
        // Built directly with createIntent for a COMPRESS of the archive, not through
        // MainActivity; opening the screen records the path in history.
        val done = Robolectric.buildActivity(NewCompletedActivity::class.java,
            NewCompletedActivity.createIntent(app, ActionEvent.COMPRESS, archive.absolutePath)).setup().get()
        AppStart.run(300)
        AppStart.screenshot(done, "completed_actions")
        assertEquals(listOf(archive.absolutePath), history())
        done.findViewById<View>(R.id.btnInfo).tap(); idle()
        val info = done.supportFragmentManager.fragments.filterIsInstance<SmartDetailFileDialog>().single()
        // The modified date's text must end with the current year.
        assertTrue(info.view<TextView>(R.id.modifiedFile).text.endsWith(java.time.Year.now().toString()))
        info.dismiss(); idle()

        done.findViewById<View>(R.id.btnMove).tap(); idle()
        val picker = shadowOf(done).nextStartedActivity
        assertEquals(InternalStorageActivity::class.java.name, picker.component!!.className)
        val target = File(root, "Archives").apply { mkdirs() }
        // The picker's result carries EXTRA_FOLDER_PATH. The screen moves out.zip into that
        // folder, and the history row follows it to the new path.
        shadowOf(done).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra("EXTRA_FOLDER_PATH", target.absolutePath)); idle()
        val moved = File(target, "out.zip")
        assertTrue(moved.exists() && !archive.exists())
        assertEquals(listOf(moved.absolutePath), history())

        done.findViewById<View>(R.id.btnRename).tap(); idle()
        val rename = done.supportFragmentManager.fragments.filterIsInstance<RenameForCompleteDialog>().single()
        rename.view<EditText>(R.id.edtRename).setText("final")
        // Rename keeps the .zip extension, so "final" becomes final.zip, and history follows
        // again.
        rename.view<View>(R.id.btnRename).tap(); idle()
        assertTrue(File(target, "final.zip").exists())
        assertEquals(listOf(File(target, "final.zip").absolutePath), history())
    }

    @Test fun workerPostsProgressNotificationWhoseCancelStopsIt() {
        val archive = HomeRig.zip("Download/big.zip", null, file("Documents/a.txt"))
        select(archive)
        // the remote config's time_lock_process_product (3 s of "Optimizing..." after the work) as the splash saves it
        GlobalContext.get().get<AppPreference>().timeLockProcess = 3000
        // The worker's only input is DATA_OUTPUT_PATH; the archive was put in the selection table
        // just before.
        val request = OneTimeWorkRequestBuilder<ExtractWorker>()
            .setInputData(Data.Builder().putString("DATA_OUTPUT_PATH", File(root, "Download/big").absolutePath).build()).build()
        val work = WorkManager.getInstance(app)
        work.enqueue(request)
        // After 1.2 s the work must still be RUNNING, with progress between 1 and 99.
        AppStart.run(1200)
        // WorkManager hands each ForegroundInfo to its foreground service: the last one is the progress notification
        val posted = generateSequence { shadowOf(app).nextStartedService }.filter { it.hasExtra("KEY_NOTIFICATION") }.toList()
        val notification = posted.last().getParcelableExtra<Notification>("KEY_NOTIFICATION")!!
        assertTrue(notification.extras.getInt(Notification.EXTRA_PROGRESS) in 1..99)
        // The Cancel action's PendingIntent is aimed at WorkManager's SystemForegroundService. Its
        // saved intent is replayed into a fresh instance of that service in place of a tap.
        val cancel = notification.actions.single { it.title == "Cancel" }.actionIntent
        assertEquals(WorkInfo.State.RUNNING, work.getWorkInfoById(request.id).get()!!.state)
        // startCommand with flags 0 and start id 1 delivers the cancel intent, after which the
        // work must be CANCELLED.
        Robolectric.buildService(SystemForegroundService::class.java, shadowOf(cancel).savedIntent).create().startCommand(0, 1)
        AppStart.run(300)
        assertEquals(WorkInfo.State.CANCELLED, work.getWorkInfoById(request.id).get()!!.state)
    }
}
