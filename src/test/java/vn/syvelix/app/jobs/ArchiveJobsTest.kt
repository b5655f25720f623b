/*
 * Drives the archive features end to end under Robolectric. Files are written to emulated external
 * storage and put into the selection table through the home fragment. The test then taps the
 * action bar and the screens that follow, and checks each result on disk, by unpacking with the
 * extract engine, and in the history table. Screens launched for a result are started by launched,
 * which keeps their intent in request so that answer can pass the child's result back to the
 * parent. awaitWork waits out queued work by polling WorkManager, and AppStart.run advances the
 * app between steps.
 */
package vn.syvelix.app.jobs

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Environment
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import vn.dalberen.extract.ExtractCallback
import vn.dalberen.extract.action.SmartExtract
import vn.syvelix.app.R
import vn.syvelix.app.common.data.helper.AppPreference
import vn.syvelix.app.common.domain.ActionEvent
import vn.syvelix.app.common.extension.storageExt.toZipFile
import vn.syvelix.app.common.repository.FileRepository
import vn.syvelix.app.features.Constants
import vn.syvelix.app.features.ui.action.compress.ExtractActivity
import vn.syvelix.app.features.ui.base.BaseFragment
import vn.syvelix.app.features.ui.completed.NewCompletedActivity
import vn.syvelix.app.features.ui.extracts.ExtractMultipleZipActivity
import vn.syvelix.app.features.ui.internal_storage.InternalStorageActivity
import vn.syvelix.app.features.ui.internal_storage.InternalStorageFragment
import vn.syvelix.app.features.ui.main.MainActivity
import vn.syvelix.app.features.ui.main.fragment.MainFragment
import vn.syvelix.app.start.AppStart

/**
 * Compress, same-name files, extract one and extract several from the home screen as the user reaches
 * them: real files on the emulated storage, selected through the home fragment, the bar, the screens, the
 * workers under WorkManager as the start sets it up, the result on disk and in the history table.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ArchiveJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val repo get() = GlobalContext.get().get<FileRepository>()
    private val storage get() = Environment.getExternalStorageDirectory()
    /**
     * Intent of the last screen started through launched; answer passes it back so the parent's
     * result is matched to its request.
     */
    private var request: Intent? = null
    /**
     * Every controller built by start, kept so tearDown can close the screens in reverse order.
     */
    private val started = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    /**
     * setup creates, starts and resumes the activity; its controller is recorded for tearDown.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).also { started += it }.setup().get()

    @Before fun setUp() {
        AppStart.registerDeviceStandIns()
        // what remote config gives on a device (300 ms instead of 3 s): the "Optimizing..." delay before the result
        AppPreference(app).setTimeLockProcess(300)
        // the app's database is a process-wide singleton: each test starts with empty tables
        Thread { vn.syvelix.app.common.data.local.database.AppDatabase.getInstance(app).clearAllTables() }.apply { start(); join() }
        // and its folders are fixed by the first test's storage (Constants): empty them too
        File(Constants.EXTRACTED_PATH).parentFile!!.deleteRecursively()
    }

    /**
     * Screens are closed newest first, each in runCatching so that one throwing while closing does
     * not stop the rest.
     */
    @After fun tearDown() {
        // the screens leave the app's event bus, as they would when closed
        started.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    // region helpers
    private fun file(path: String, text: String) = File(storage, path).apply { parentFile!!.mkdirs(); writeText(text) }

    /** Unpacks with the engine into a fresh folder: the result code and the files' texts by name. */
    private fun unpack(archive: File, pass: String): Pair<Int, Map<String, String>> {
        // The folder name comes from System.nanoTime, so two unpacks of the same archive, as in
        // the compress test, never share an output folder.
        val out = File(storage, "check_" + System.nanoTime())
        // Answers every password request with pass and reports a password as set only when pass is
        // non-empty; progress methods return 0 and error messages are dropped.
        val cb = object : ExtractCallback {
            override fun setTotal(total: Long) = 0L
            override fun setCompleted(completeValue: Long) = 0L
            override fun setCurrentFilePath(filePath: String?, numFilesCur: Long) = 0L
            override fun setOperationResult(operationResult: Int, numFilesCur: Long, encrypted: Boolean) = 0L
            override fun addErrorMessage(path: String?) {}
            override fun cryptoGetTextPassword(password: String?) = pass
            override fun guiGetPassword() = pass
            override fun guiIsPasswordSet() = pass.isNotEmpty()
        }
        // The engine's result code is returned unchanged beside the texts; the passworded compress
        // check expects 0 for the right password.
        val code = SmartExtract.extractFile(archive.path, out.path, pass, cb)
        return code to texts(out)
    }

    /**
     * Keys are bare file names, so the tests use distinct names; walk includes nested folders.
     */
    private fun texts(dir: File) = dir.walk().filter { it.isFile }.associate { it.name to it.readText() }

    /**
     * Lets the app run 300 ms after start so the home screen settles before anything is selected.
     */
    private fun home(): MainActivity = start(MainActivity::class.java).also { AppStart.run(300) }

    /** Puts the files into the selection table as the home list does when their rows are ticked. */
    private fun select(main: MainActivity, vararg files: File) {
        // The home list is found by type among the activity's fragments; first throws if it is not
        // attached.
        val home = main.supportFragmentManager.fragments.first { it is MainFragment } as BaseFragment
        // Each File is converted with toZipFile before insertion, and updateActionHome is passed
        // as the callback run after the insert, as the home list does.
        home.insertFiles(files.map { it.toZipFile() }) { home.updateActionHome() }
        AppStart.run(300)
    }

    /**
     * Each tap is followed by 300 ms of app time so its effects land before the next assert.
     */
    private fun tap(host: Activity, id: Int) { host.findViewById<View>(id).tap(); AppStart.run(300) }

    /** Starts the activity that [from] launched for a result, as the system would. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> launched(from: Activity): T {
        // Reads the intent the parent passed to startActivityForResult, then clears the
        // started-activity queue so the next call sees only newer launches.
        val i = shadowOf(from).nextStartedActivityForResult.intent
        shadowOf(app).clearNextStartedActivities()
        request = i
        // The class comes from the intent's component, so T is only a cast and a wrong type
        // argument fails at the call site.
        return (start(Class.forName(i.component!!.className) as Class<Activity>, i) as T)
            .also { AppStart.run(300) }
    }

    /** Hands [child]'s result back to [parent]. */
    private fun answer(parent: Activity, child: Activity) {
        // A result is handed back only from a child that has called finish.
        assertTrue(child.isFinishing)
        // Robolectric matches the saved request intent to the request code the parent used, so
        // onActivityResult sees the right code.
        shadowOf(parent).receiveResult(request, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        AppStart.run(300)
    }

    private fun awaitWork() {
        // Work counts as open while enqueued, running or blocked; succeeded, failed or cancelled
        // work ends the wait.
        val open = WorkQuery.fromStates(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING, WorkInfo.State.BLOCKED)
        val end = System.currentTimeMillis() + 20000
        // Polls in steps of 100 ms of app time, for at most 20 s of wall clock, so a stuck worker
        // ends the loop and the following asserts report it.
        do AppStart.run(100) while (WorkManager.getInstance(app).getWorkInfos(open).get().isNotEmpty() && System.currentTimeMillis() < end)
        AppStart.run(300)
    }

    /**
     * Finds a dialog fragment by tag; the cast and !! throw if the dialog was never shown.
     */
    private fun dialogOf(host: FragmentActivity, tag: String) =
        (host.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!

    private fun shot(dialog: android.app.Dialog, name: String) = AppStart.screenshot(dialog.window!!.decorView, name, false)

    /**
     * Lays the list out at 1080 wide and up to 1920 high so its view holders exist; without this,
     * findViewHolderForAdapterPosition returns null.
     */
    private fun rows(rv: RecyclerView): RecyclerView {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, 1920)
        return rv
    }

    /**
     * The latest dialog Robolectric recorded, cast to an AppCompat alert.
     */
    private fun alert() = ShadowDialog.getLatestDialog() as AlertDialog
    private fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)!!.text.toString()
    // endregion

    @Test fun compressTheSelectionIntoAPasswordedZipInAPickedFolder() {
        val a = file("Documents/a.txt", "alpha")
        val b = file("Documents/b.txt", "beta")
        val saved = File(storage, "Saved").apply { mkdirs() }
        // The chosen name is already taken in the picked folder, so the job must write
        // packed_0.zip, as the warning and the final checks show.
        File(saved, "packed.zip").writeText("taken")
        val main = home()
        select(main, a, b)
        AppStart.screenshot(main, "compress_1_home_bar")
        tap(main, R.id.actionCompress)
        val compress = launched<FragmentActivity>(main)
        AppStart.screenshot(compress, "compress_2_screen")
        // Two selected files are expected to give at least three hint chips.
        assertTrue("hint chips from the selection", compress.findViewById<RecyclerView>(R.id.recyclerHint).adapter!!.itemCount >= 3)

        tap(compress, R.id.llChangeFolder)
        // Changing the folder launches the storage browser for a result; its answer is faked with
        // an EXTRA_FOLDER_PATH extra.
        val picker = shadowOf(compress).nextStartedActivityForResult.intent
        assertEquals(InternalStorageActivity::class.java.name, picker.component!!.className)
        shadowOf(compress).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra("EXTRA_FOLDER_PATH", saved.path))
        compress.findViewById<EditText>(R.id.fileName).setText("packed")
        val password = compress.findViewById<EditText>(R.id.edtPassword).apply { setText("secret") }
        assertTrue(password.transformationMethod is PasswordTransformationMethod)
        tap(compress, R.id.iconEye)
        assertFalse("the eye shows the password", password.transformationMethod is PasswordTransformationMethod)
        assertEquals("${saved.path}/packed.zip", compress.findViewById<TextView>(R.id.outputPath).text.toString())

        // Compressing under a taken name first shows a CommonDialog naming the free name; OK
        // accepts it.
        tap(compress, R.id.btnCompress)
        val warning = dialogOf(compress, "CommonDialog")
        assertTrue(warning.findViewById<TextView>(R.id.message).text.contains("packed_0.zip"))
        warning.findViewById<View>(R.id.btnOK).tap()
        AppStart.run(300)
        // The compress screen closes with its result, and the home screen then queues the work
        // that awaitWork waits for.
        answer(main, compress)
        awaitWork()

        // The processing dialog belongs to the home screen, not to the compress screen.
        val processing = dialogOf(main, "SmartProcessingDialog")
        shot(processing, "compress_3_processing_done")
        processing.findViewById<View>(R.id.btnRunBackground).tap()
        AppStart.run(300)
        // Once the work is done, the same button leads on to the completed screen.
        val done = launched<NewCompletedActivity>(main)
        AppStart.run(500)
        AppStart.screenshot(done, "compress_4_completed")

        val archive = File(saved, "packed_0.zip")
        // The file that already held the name is left unchanged.
        assertEquals("taken", File(saved, "packed.zip").readText())
        assertEquals(listOf(archive.path), repo.getAllHistory(ActionEvent.COMPRESS).blockingGet().map { it.path })
        // The right password gives back both files by name and code 0; a wrong one makes the
        // engine return 9.
        assertEquals(0 to mapOf("a.txt" to "alpha", "b.txt" to "beta"), unpack(archive, "secret"))
        assertEquals(9, unpack(archive, "wrong").first)
    }

    @Test fun sameNameFilesKeepOnePerGroupThenCompress() {
        // Two files named x.txt in different folders plus one unique file, so compress first asks
        // which same-named copy to keep.
        val kept = file("Documents/x.txt", "one")
        val other = file("Music/x.txt", "two")
        val c = file("Documents/c.txt", "three")
        val main = home()
        select(main, kept, other, c)
        tap(main, R.id.actionCompress)
        val same = dialogOf(main, "SmartSameFileCompressDialog")
        shot(same, "same_name")
        val cont = same.findViewById<View>(R.id.btnContinue)
        // Continue stays disabled until a row in the group is ticked.
        assertFalse("nothing kept yet", cont.isEnabled)

        val list = rows(same.findViewById(R.id.recyclerView))
        // The search starts at position 1 and picks the Documents copy by its path text.
        val row = (1 until list.adapter!!.itemCount).first {
            list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.tvPathFile)?.text?.contains("Documents") == true
        }
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.iconCheckbox).tap()
        AppStart.run(300)
        assertTrue(cont.isEnabled)
        cont.tap()
        AppStart.run(500)

        // Only the kept copy and c.txt remain in the selection table; the Music copy is dropped.
        assertEquals(setOf(kept.path, c.path), repo.getAllFiles().blockingGet().map { it.path }.toSet())
        // The compress screen is launched next, checked by class name string.
        assertEquals("vn.syvelix.app.features.ui.action.compress.CompressActivity",
            shadowOf(main).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test fun extractOneArchiveWrongPasswordComesBackThenTheFilesLand() {
        // A zip with password pw holding two files, dated 5 s back so the plain file written after
        // it is newer.
        val archive = HomeRig.zip("Download/pack.zip", "pw", file("Documents/a.txt", "alpha"), file("Documents/b.txt", "beta"))
        archive.setLastModified(System.currentTimeMillis() - 5000)
        val main = home()
        // a newer plain file selected beside it: the selection's archive is the one extracted
        select(main, archive, file("Documents/readme.txt", "read me"))
        tap(main, R.id.actionExtract)
        var extract = launched<ExtractActivity>(main)
        AppStart.screenshot(extract, "extract_1_screen")
        extract.findViewById<EditText>(R.id.fileName).setText("out")
        extract.findViewById<EditText>(R.id.edtPassword).setText("bad")
        // With the wrong password the extract screen closes, the work runs and fails.
        tap(extract, R.id.btnExtract)
        answer(main, extract)
        awaitWork()

        // After the failure the home screen opens the extract screen again, which shows the error.
        extract = launched(main)
        AppStart.screenshot(extract, "extract_2_wrong_password")
        val error = extract.findViewById<TextView>(R.id.errorMessage)
        assertTrue(error.isShown)
        assertEquals("Wrong Password", error.text.toString())
        val out = File(Constants.EXTRACTED_PATH, "out")
        assertFalse("the failed output is removed", out.exists())

        // The same name is reused; the failed output was removed, so out is free and the files
        // land there with no suffix.
        extract.findViewById<EditText>(R.id.fileName).setText("out")
        extract.findViewById<EditText>(R.id.edtPassword).setText("pw")
        tap(extract, R.id.btnExtract)
        answer(main, extract)
        awaitWork()
        val processing = dialogOf(main, "SmartProcessingDialog")
        shot(processing, "extract_3_processing_done")
        processing.findViewById<View>(R.id.btnRunBackground).tap()
        AppStart.run(300)
        AppStart.screenshot(launched<NewCompletedActivity>(main), "extract_4_completed")

        assertEquals(mapOf("a.txt" to "alpha", "b.txt" to "beta"), texts(out))
        assertEquals(listOf(out.path), repo.getAllHistory(ActionEvent.EXTRACT).blockingGet().map { it.path })
    }

    /** Three archives (one with a password, which the batch can't open), a fourth over the free limit. */
    private fun extractSeveral(main: MainActivity): ExtractMultipleZipActivity {
        val a = file("Documents/a.txt", "alpha")
        val b = file("Documents/b.txt", "beta")
        val zips = listOf(HomeRig.zip("Download/one.zip", null, a), HomeRig.zip("Download/two.zip", null, b),
            HomeRig.zip("Download/locked.zip", "pw", a, b), HomeRig.zip("Download/four.zip", null, a))
        // the rows come newest first: one second apart, they keep this order
        zips.forEachIndexed { i, f -> f.setLastModified(System.currentTimeMillis() - i * 1000L) }
        select(main, *zips.toTypedArray())
        tap(main, R.id.actionExtract)
        val multi = launched<ExtractMultipleZipActivity>(main)
        // The name field sits inside llInputFolder, so the lookup goes through that container.
        multi.findViewById<View>(R.id.llInputFolder).findViewById<EditText>(R.id.edtInput).setText("batch")
        return multi
    }

    @Test fun extractSeveralArchivesPerRowResultsThenOpenTheFolder() {
        val main = home()
        val multi = extractSeveral(main)
        AppStart.screenshot(multi, "extract_several_1")
        tap(multi, R.id.btnExtract)
        // With four rows the batch is refused with an alert, and its positive button opens the
        // premium screen.
        assertEquals("The free version extracts up to 3 files at a time.", alert().message())
        alert().getButton(DialogInterface.BUTTON_POSITIVE).tap()
        AppStart.run(200)
        assertEquals("vn.syvelix.app.features.ui.pro.PremiumActivity", shadowOf(multi).nextStartedActivity.component!!.className)

        val list = rows(multi.findViewById(R.id.recyclerView))
        // With rows newest first, position 3 holds four.zip; removing it leaves three rows, within
        // the limit.
        list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.iconDelete).tap()
        AppStart.run(300)
        assertEquals(3, list.adapter!!.itemCount)
        tap(multi, R.id.btnExtract)
        awaitWork()
        AppStart.screenshot(multi, "extract_several_2_results")

        val batch = File(Constants.EXTRACTED_PATH, "batch")
        // Each output folder is keyed by its name up to the first digit, so a numeric ending added
        // by the batch is ignored; locked.zip leaves no folder.
        val children = batch.listFiles()!!.associate { it.name.takeWhile { ch -> !ch.isDigit() } to texts(it) }
        assertEquals(mapOf("one" to mapOf("a.txt" to "alpha"), "two" to mapOf("b.txt" to "beta")), children)
        // The first row's icon opens an alert whose message starts with the output path for one.
        rows(list).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iconError).tap()
        AppStart.run(200)
        assertTrue(alert().message().startsWith(File(batch, "one").path))
        alert().dismiss()
        // The batch writes one history entry, for the batch folder, rather than one per archive.
        assertEquals(listOf(batch.path), repo.getAllHistory(ActionEvent.EXTRACT).blockingGet().map { it.path })

        // Tapping Extract after the batch has finished closes the screen with a result, and the
        // home screen then shows the storage browser.
        tap(multi, R.id.btnExtract)
        answer(main, multi)
        AppStart.run(300)
        assertTrue("the storage browser opens on the folder",
            main.supportFragmentManager.fragments.any { it is InternalStorageFragment })
        AppStart.screenshot(main, "extract_several_3_open_folder")
    }

    @Test fun wrongPasswordRowInTheBatchExtractsThatArchiveAlone() {
        val main = home()
        val multi = extractSeveral(main)
        val list = rows(multi.findViewById(R.id.recyclerView))
        list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.iconDelete).tap()
        AppStart.run(300)
        tap(multi, R.id.btnExtract)
        awaitWork()
        // By the newest-first order, position 2 is locked.zip; its icon shows the Incorrect
        // password alert.
        rows(list).findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.iconError).tap()
        AppStart.run(200)
        assertEquals("Incorrect password", alert().findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // Confirming the alert closes the batch screen with a result that opens the single extract
        // screen for that archive.
        alert().getButton(DialogInterface.BUTTON_POSITIVE).tap()
        AppStart.run(200)
        answer(main, multi)
        AppStart.run(300)

        val extract = launched<ExtractActivity>(main)
        @Suppress("DEPRECATION")
        val archives = extract.intent.getParcelableArrayListExtra<vn.syvelix.app.common.domain.ZipFile>("ARGS_ZIP_FILES")!!
        assertEquals(listOf("locked.zip"), archives.map { it.name })
        extract.findViewById<EditText>(R.id.edtPassword).setText("pw")
        extract.findViewById<EditText>(R.id.fileName).setText("locked")
        tap(extract, R.id.btnExtract)
        answer(main, extract)
        awaitWork()
        assertEquals(mapOf("a.txt" to "alpha", "b.txt" to "beta"), texts(File(Constants.EXTRACTED_PATH, "locked")))
    }
}
