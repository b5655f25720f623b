/*
 * Checks two flows under Robolectric. The first previews the archives listed by
 * ExtractMultipleZipActivity in the read-only contents dialog; the second drives the share,
 * preview, upgrade and open buttons of NewCompletedActivity after a compress and after an extract.
 * Activities are built through start, which records each controller for tearDown and runs AppStart
 * for 300 ms after setup. Selections are written to FileRepository and announced with
 * UpdateHomeEvent so MainActivity's bar picks them up. An activity that MainActivity starts for a
 * result is rebuilt from its recorded intent by launched, and its result is fed back with
 * receiveResult.
 */
package vn.syvelix.app.jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import vn.syvelix.app.R
import vn.syvelix.app.common.config.rx.RxBus
import vn.syvelix.app.common.config.rx.UpdateHomeEvent
import vn.syvelix.app.common.data.local.database.AppDatabase
import vn.syvelix.app.common.domain.ActionEvent
import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.common.repository.FileRepository
import vn.syvelix.app.features.ui.action.SmartZipFileContentDialog
import vn.syvelix.app.features.ui.action.SmartZipFileContentOnlyViewDialog
import vn.syvelix.app.features.ui.extracts.ExtractMultipleZipActivity
import vn.syvelix.app.features.ui.main.FileAdapter
import vn.syvelix.app.features.ui.main.FileViewType
import vn.syvelix.app.features.ui.main.MainActivity
import vn.syvelix.app.features.ui.internal_storage.InternalStorageFragment
import vn.syvelix.app.features.ui.mix_file.MixFileFragment
import vn.syvelix.app.features.ui.completed.NewCompletedActivity
import vn.syvelix.app.features.ui.pro.PremiumActivity
import vn.syvelix.app.start.AppStart

/** The read-only contents preview (batch extract rows) and the completed screen's open, share, preview, upgrade. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CompletedPreviewJobTest {
    private val app = RuntimeEnvironment.getApplication()
    private val root: File get() = Environment.getExternalStorageDirectory()
    /**
     * Every activity controller this class builds, so tearDown can wind each one down.
     */
    private val started = mutableListOf<ActivityController<*>>()

    @Before fun setUp() {
        AppStart.registerDeviceStandIns()
        // Room refuses clearAllTables on the main thread, hence the separate thread, joined at
        // once. The database instance outlives a single test, so without this, rows from an
        // earlier test would remain.
        Thread { AppDatabase.getInstance(app).clearAllTables() }.apply { start(); join() }
    }

    /**
     * Reversed so the most recent activity, usually started from an earlier one, is destroyed
     * first. runCatching keeps one failed teardown from skipping the rest.
     */
    @After fun tearDown() { started.reversed().forEach { runCatching { it.pause().stop().destroy() } } }

    /**
     * The controller is recorded before setup runs, so it is torn down even if setup throws.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).also { started += it }.setup().get().also { AppStart.run(300) }

    /**
     * Creates the parent folders, then writes "hello " plus the relative path, so every file is
     * non-empty and distinct. Documents/a.txt, for example, holds 21 bytes.
     */
    private fun file(path: String) = File(root, path).apply { parentFile!!.mkdirs(); writeText("hello $path") }

    /**
     * Starts MainActivity, then stores each file as a selection row with its date in seconds and
     * its size in bytes. UpdateHomeEvent and another 300 ms let the activity show that selection.
     */
    private fun mainWith(vararg files: File): MainActivity = start(MainActivity::class.java).also {
        GlobalContext.get().get<FileRepository>().insertFiles(files.map { f -> ZipFile.EMPTY.copy(path = f.absolutePath, name = f.name,
            date = f.lastModified() / 1000, size = f.length()) }).blockingSubscribe()
        RxBus.send(UpdateHomeEvent()); AppStart.run(300)
    }

    /** Starts what [from] launched for a result; returns it with the intent it was started with. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> launched(from: Activity): Pair<T, Intent> {
        // Takes the next activity started for a result. Its class is loaded from the intent's
        // component, so the cast to T is unchecked and a wrong T fails only when it is used.
        val i = shadowOf(from).nextStartedActivityForResult.intent
        return start(Class.forName(i.component!!.className) as Class<T>, i) to i
    }

    private fun rows(rv: RecyclerView): RecyclerView = rv.apply {
        // Measures the list at 1080 px wide and at most 1920 px high, then lays it out, so the
        // RecyclerView creates the child views that childCount and
        // findViewHolderForAdapterPosition read.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, 1920)
    }

    /**
     * single() fails when no dialog of type T, or more than one, is in the fragment manager.
     */
    private inline fun <reified T : DialogFragment> FragmentActivity.dialog(): T =
        supportFragmentManager.fragments.filterIsInstance<T>().single()

    /** The rows' texts of a dialog's list (name, then size | date), drawn as the user sees them. */
    private fun DialogFragment.shown(): List<String> {
        // Only rows laid out within the 1920 px height are read.
        val list = rows(requireDialog().findViewById(R.id.recyclerView))
        return (0 until list.childCount).map { list.getChildAt(it) }.map {
            it.findViewById<TextView>(R.id.tvNameFile).text.toString() + " / " + it.findViewById<TextView>(R.id.tvInfo).text
        }
    }

    /**
     * The dialog's own decor view is captured, because its window is separate from the activity's.
     */
    private fun shot(dialog: DialogFragment, name: String) = AppStart.screenshot(dialog.requireDialog().window!!.decorView, name, false)

    @Test fun batchRowsPreviewTheirArchivesReadOnly() {
        val a = file("Documents/a.txt"); val b = file("Documents/b.txt")
        // the rows come newest first: one.zip, then locked.zip
        val main = mainWith(HomeRig.zip("Download/one.zip", null, a, b), HomeRig.zip("Download/locked.zip", "pw", a).apply { setLastModified(System.currentTimeMillis() - 5000) })
        // With both archives selected, actionExtract starts ExtractMultipleZipActivity for a
        // result.
        main.findViewById<View>(R.id.actionExtract).tap(); AppStart.run(300)
        val (multi, _) = launched<ExtractMultipleZipActivity>(main)
        val list = rows(multi.findViewById(R.id.recyclerView))
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnOpenFile).tap(); AppStart.run(500)
        val plain = multi.dialog<SmartZipFileContentOnlyViewDialog>()
        // Only the current year is matched, so the row's date is checked without fixing a whole
        // date.
        val year = java.time.Year.now().toString()
        val shown = plain.shown()
        assertEquals(listOf("a.txt", "b.txt"), shown.map { it.substringBefore(" / ") })
        // Each row needs " / ", a decimal size, an optional unit letter and B, then " | " and text
        // containing the year. A row like "a.txt / 21 B | " followed by a date in this year
        // matches.
        assertTrue(shown.toString(), shown.all { Regex(""" / [\d.]+ \w?B \| .*$year""").containsMatchIn(it) })
        shot(plain, "k3_13_preview")
        // endsWith allows a path or other text in front of the archive's name.
        assertTrue(plain.requireDialog().findViewById<TextView>(R.id.lblFileName).text.endsWith("one.zip"))
        plain.requireDialog().findViewById<View>(R.id.btnClose).tap(); AppStart.run(300)
        // Close must remove the dialog, so the next single() lookup finds only the second one.
        assertFalse(plain.isAdded)

        // rows lays the list out again after the first dialog closes, before position 1 is read.
        rows(list).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btnOpenFile).tap(); AppStart.run(500)
        val locked = multi.dialog<SmartZipFileContentOnlyViewDialog>()
        shot(locked, "k3_13_preview_locked")
        // this dialog asks for no password: the entries still show from the archive's headers
        assertEquals(listOf("a.txt"), locked.shown().map { it.substringBefore(" / ") })
    }

    @Test fun completedScreenShareOpenPreviewUpgrade() {
        val archive = HomeRig.zip("Download/out.zip", null, file("Documents/a.txt"), file("Documents/b.txt"))
        val main = start(MainActivity::class.java)
        // openNewCompletedScreen starts NewCompletedActivity for a result. launched builds that
        // activity from the intent and keeps the intent so the result can be answered later.
        main.openNewCompletedScreen(archive.absolutePath, ActionEvent.COMPRESS); AppStart.run(300)
        val (done, request) = launched<NewCompletedActivity>(main)
        AppStart.screenshot(done, "k3_18_completed")

        done.findViewById<View>(R.id.btnShare).tap(); AppStart.run(300)
        // Share goes through a chooser whose EXTRA_INTENT holds the actual send intent.
        val send = shadowOf(done).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        val uri = send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.single()
        // The stream must be a content URI whose last segment ends with the archive's name, not a
        // file path.
        assertEquals("content" to "out.zip", uri.scheme to uri.lastPathSegment!!.substringAfterLast('/'))

        done.findViewById<View>(R.id.btnPreview).tap(); AppStart.run(500)
        val preview = done.dialog<SmartZipFileContentDialog>()
        shot(preview, "k3_18_preview")
        val entries = (preview.requireDialog().findViewById<RecyclerView>(R.id.recyclerView).adapter as FileAdapter).items
            .filterIsInstance<FileViewType.ZipFileContentType>().map { it.archiveItem.itemPath }
        assertEquals(listOf("a.txt", "b.txt"), entries)
        // This is the full SmartZipFileContentDialog rather than the read-only one, but its
        // extract button is hidden on this screen.
        assertFalse(preview.requireDialog().findViewById<View>(R.id.btnExtract).isShown)
        preview.dismiss(); AppStart.run(300)

        assertTrue(done.findViewById<View>(R.id.btnUpgradePro).isShown)
        done.findViewById<View>(R.id.btnUpgradePro).tap(); AppStart.run(300)
        assertEquals(PremiumActivity::class.java.name, shadowOf(done).nextStartedActivity.component!!.className)

        done.findViewById<View>(R.id.btnOpen).tap(); AppStart.run(300)
        // Open finishes the completed screen with a result. Robolectric does not deliver that
        // result to main by itself, so receiveResult passes its code and intent under the original
        // request.
        assertTrue(done.isFinishing)
        shadowOf(main).receiveResult(request, shadowOf(done).resultCode, shadowOf(done).resultIntent); AppStart.run(800)
        val archived = main.supportFragmentManager.fragments.filterIsInstance<MixFileFragment>().single()
        AppStart.screenshot(main, "k3_18_opened")
        val rows = (archived.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as FileAdapter).items
        // Of the archive rows, only those flagged new are kept, and the compressed out.zip must be
        // the only one.
        assertEquals(listOf(archive.absolutePath), rows.filterIsInstance<FileViewType.ArchivedType>().filter { it.new }.map { it.zipFile.path })

        // after an extract, Open shows the output folder in the storage browser
        val folder = File(root, "Extracted/out").apply { mkdirs() }
        // A second completed screen, this time for an EXTRACT to the output folder. Its Open
        // result is delivered the same way.
        main.openNewCompletedScreen(folder.absolutePath, ActionEvent.EXTRACT); AppStart.run(300)
        val (extracted, again) = launched<NewCompletedActivity>(main)
        extracted.findViewById<View>(R.id.btnOpen).tap(); AppStart.run(300)
        shadowOf(main).receiveResult(again, shadowOf(extracted).resultCode, shadowOf(extracted).resultIntent); AppStart.run(500)
        assertTrue(main.supportFragmentManager.fragments.any { it is InternalStorageFragment })
    }
}
