/*
 * Tests the processing dialog's run-in-background path and its updates, plus the home list's bus
 * subscriptions. Screens are built by Robolectric and tracked for teardown, the selection is
 * inserted through the home fragment, and screens launched for a result are started by hand and
 * answered back. Work is watched through WorkManager until a condition the caller supplies holds.
 * To hold a worker mid-job, the Rx computation scheduler is replaced by a TestScheduler that moves
 * only when the test advances it.
 */
package vn.syvelix.app.jobs

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.io.File
import java.util.concurrent.TimeUnit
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
import vn.syvelix.app.R
import vn.syvelix.app.common.data.helper.AppPreference
import vn.syvelix.app.common.domain.ActionEvent
import vn.syvelix.app.common.extension.storageExt.toZipFile
import vn.syvelix.app.common.repository.FileRepository
import vn.syvelix.app.features.Constants
import vn.syvelix.app.features.ui.base.BaseFragment
import vn.syvelix.app.features.ui.completed.NewCompletedActivity
import vn.syvelix.app.features.ui.main.MainActivity
import vn.syvelix.app.features.ui.main.fragment.MainFragment
import vn.syvelix.app.start.AppStart

/** "Run in background" from the processing dialog, and the processing dialog's own updates. */
@RunWith(RobolectricTestRunner::class)
class BackgroundJobTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val repo get() = GlobalContext.get().get<FileRepository>()
    private val started = mutableListOf<ActivityController<*>>()
    private var request: Intent? = null

    @Before fun setUp() {
        AppStart.registerDeviceStandIns()
        Thread { vn.syvelix.app.common.data.local.database.AppDatabase.getInstance(app).clearAllTables() }.apply { start(); join() }
        File(Constants.EXTRACTED_PATH).parentFile!!.deleteRecursively()
    }

    @After fun tearDown() {
        started.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    // region helpers
    private fun file(path: String, text: String) =
        File(Environment.getExternalStorageDirectory(), path).apply { parentFile!!.mkdirs(); writeText(text) }

    /**
     * Returns the controller rather than the activity so tests can pause, stop and restart the
     * screen.
     */
    private fun <T : Activity> build(cls: Class<T>, intent: Intent? = null) =
        Robolectric.buildActivity(cls, intent).also { started += it }.setup()

    /** The home screen with [files] ticked, as the home list puts them into the selection table. */
    private fun home(vararg files: File): ActivityController<MainActivity> {
        val controller = build(MainActivity::class.java)
        AppStart.run(300)
        val home = controller.get().supportFragmentManager.fragments.first { it is MainFragment } as BaseFragment
        home.insertFiles(files.map { it.toZipFile() }) { home.updateActionHome() }
        AppStart.run(300)
        return controller
    }

    private fun tap(host: Activity, id: Int) { host.findViewById<View>(id).tap(); AppStart.run(300) }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> launched(from: Activity): T {
        val i = shadowOf(from).nextStartedActivityForResult.intent
        request = i
        return build(Class.forName(i.component!!.className) as Class<Activity>, i).get().also { AppStart.run(300) } as T
    }

    private fun answer(parent: Activity, child: Activity) {
        shadowOf(parent).receiveResult(request, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        AppStart.run(300)
    }

    /** Compresses [main]'s selection into [name] through the compress screen. */
    private fun compress(main: MainActivity, name: String) {
        tap(main, R.id.actionCompress)
        val screen = launched<FragmentActivity>(main)
        screen.findViewById<EditText>(R.id.fileName).setText(name)
        tap(screen, R.id.btnCompress)
        answer(main, screen)
    }

    /**
     * Lists work in every state, finished included, so callers can wait for completion and read
     * output data.
     */
    private fun works() = WorkManager.getInstance(app).getWorkInfos(WorkQuery.fromStates(*WorkInfo.State.values())).get()

    /**
     * Checks the condition before each 100 ms step and gives up after 20 s of wall clock, leaving
     * the caller's asserts to report the failure.
     */
    private fun awaitWork(until: (List<WorkInfo>) -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!until(works()) && System.currentTimeMillis() < end) AppStart.run(100)
        AppStart.run(300)
    }

    private fun processing(host: FragmentActivity) =
        (host.supportFragmentManager.findFragmentByTag("SmartProcessingDialog") as DialogFragment).dialog!!
    // endregion

    /** Compresses a.txt on a frozen clock: the worker waits in its 3 s "Optimizing..." phase. */
    private fun compressHeld(): ActivityController<MainActivity> {
        // Every computation scheduler request now returns the frozen clock, so timed waits on it
        // stay paused until clock.advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        AppPreference(app).setTimeLockProcess(3000)
        val controller = home(file("Documents/a.txt", "alpha"))
        compress(controller.get(), "later")
        // Waits only until the worker is running, which leaves it parked in the delay.
        awaitWork { it.any { w -> w.state == WorkInfo.State.RUNNING } }
        return controller
    }

    /**
     * Declared after compressHeld but initialised with the instance, before any test calls
     * compressHeld.
     */
    private val clock = TestScheduler()

    @Test fun runInBackgroundGoesHomeAndTheWorkStillFinishes() {
        val controller = compressHeld()
        val main = controller.get()
        // one file packed: the worker's one progress update (1 of 1, 100 %) opened the dialog and is shown in it
        assertEquals("(1/1)  100%", processing(main).findViewById<TextView>(R.id.currentProgress).text.toString())
        assertEquals("a.txt", processing(main).findViewById<TextView>(R.id.fileName).text.toString())
        processing(main).findViewById<View>(R.id.btnRunBackground).tap()
        AppStart.run(200)
        // Android 13+: the notification permission is asked first; whatever the answer, the app steps aside
        val ask = shadowOf(main).lastRequestedPermission
        assertEquals(listOf("android.permission.POST_NOTIFICATIONS"), ask.requestedPermissions.toList())
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        AppStart.run(200)
        val home = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_MAIN, home.action)
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME))
        // The screen is paused and stopped, as when the user leaves, while the work is still held.
        controller.pause().stop()

        // 3100 ms passes the 3000 ms delay set in compressHeld, so the worker can finish.
        clock.advanceTimeBy(3100, TimeUnit.MILLISECONDS)
        awaitWork { it.all { w -> w.state.isFinished } }
        // The path is read from the worker's output data under DATA_OUTPUT_PATH.
        val out = works().single().outputData.getString("DATA_OUTPUT_PATH")!!
        assertEquals("later.zip", File(out).name)
        assertTrue(File(out).length() > 0)

        // back in the app: the dialog shows the result, Done opens the completed screen that records it
        controller.restart().start().resume()
        AppStart.run(300)
        // With the work done, the same button now leads to the completed screen.
        processing(main).findViewById<View>(R.id.btnRunBackground).tap()
        AppStart.run(300)
        launched<NewCompletedActivity>(main)
        AppStart.run(500)
        assertEquals(listOf(out), repo.getAllHistory(ActionEvent.COMPRESS).blockingGet().map { it.path })
    }

    @Test fun workThatEndsBeforeEnqueueReturnsStillShowsItsResult() {
        // no "Optimizing..." delay (before the splash saves the remote config): the work may end at once
        AppPreference(app).setTimeLockProcess(0)
        val main = home(file("Documents/a.txt", "alpha")).get()
        compress(main, "quick")
        awaitWork { it.all { w -> w.state.isFinished } }
        val done = processing(main)
        // The completed section must be shown once the work has finished.
        assertTrue(done.findViewById<View>(R.id.llCompleted).isShown)
        done.findViewById<View>(R.id.btnRunBackground).tap()
        AppStart.run(300)
        assertEquals(NewCompletedActivity::class.java.name, shadowOf(main).nextStartedActivityForResult.intent.component!!.className)
    }

    /**
     * Counts the home fragment's disposables before and after a stop and return; a subscription
     * added on every start would grow the count.
     */
    @Test fun homeListKeepsOneBusSubscriptionAcrossReturns() {
        val controller = home()
        val fragment = controller.get().supportFragmentManager.fragments.first { it is MainFragment } as BaseFragment
        // Size of the fragment's CompositeDisposable after the first start.
        val held = fragment.compositeDisposable.size()
        controller.pause().stop().restart().start().resume()
        AppStart.run(200)
        assertEquals(held, fragment.compositeDisposable.size())
    }
}
