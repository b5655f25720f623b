package vn.syvelix.app.jobs

import android.app.Activity
import android.content.Intent
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.OpenableColumns
import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import vn.syvelix.app.common.data.helper.AppPreference
import vn.syvelix.app.common.data.local.database.AppDatabase
import vn.syvelix.app.features.google.google_billing.GoogleBilling
import vn.syvelix.app.start.AppStart

/** The device for the j6 job tests: stand-ins, a virtual clock for Rx timers and the looper, storage access. */
internal object J6Rig {
    val app get() = RuntimeEnvironment.getApplication()
    val pref get() = AppPreference(app)
    private lateinit var clock: TestScheduler

    fun setUp() {
        // app-wide singletons hold the Application they were first made with; each test has its own
        ReflectionHelpers.setField(GoogleBilling.Companion, "instance", null)
        clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        AppStart.registerDeviceStandIns()
    }

    fun tearDown() {
        started.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        started.clear()
        // the database outlives a test (AppDatabase keeps one instance per process): leave it empty
        if (GlobalContext.getOrNull() != null) kotlin.concurrent.thread { GlobalContext.get().get<AppDatabase>().clearAllTables() }.join()
        RxJavaPlugins.reset()
        GlobalContext.stopKoin()
    }

    /** The user's "All files access" switch (Environment.isExternalStorageManager). */
    fun storage(granted: Boolean) = if (granted) HomeRig.grantStorage() else HomeRig.denyStorage()

    /** A user who went through language and mode setup before. */
    fun onboarded() = pref.run { blockShowLanguageScreen(); modeTheme = 1; neverAskMode = true }

    /** Moves the Rx clock and the looper clock on by [millis], letting io threads run between steps. */
    fun advance(millis: Long) {
        var left = millis
        while (left > 0) {
            Thread.sleep(5)
            clock.advanceTimeBy(100, TimeUnit.MILLISECONDS)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            left -= 100
        }
    }

    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            advance(100)
        }
    }

    private val started = mutableListOf<ActivityController<out Activity>>()

    /** Starts a screen as AppStart does, and destroys it after the test (RxBus and the database outlive a test). */
    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(screen, intent).also { started += it }.setup().get()
    }

    /** The activity [from] starts next, started in turn. */
    fun next(from: Activity): Activity {
        waitFor("${from.javaClass.simpleName} to start a screen") {
            shadowOf(from).peekNextStartedActivity() != null || shadowOf(app).peekNextStartedActivity() != null
        }
        var next: Intent? = null
        while (true) next = shadowOf(app).nextStartedActivity ?: break
        shadowOf(from).nextStartedActivity?.let { next = it }
        return start(next!!)
    }

    fun dialog(activity: Activity, tag: String) = (activity as FragmentActivity).supportFragmentManager.findFragmentByTag(tag)

    fun shot(activity: Activity, name: String) { AppStart.screenshot(activity, "j6_$name") }
}

/**
 * Stands for another app that shares a file through its own content provider: it names the file; the bytes are
 * served through Robolectric's resolver (a ParcelFileDescriptor from openFile needs java.io opened to reflection).
 */
class OtherAppProvider : ContentProvider() {
    override fun onCreate() = true
    private fun file(uri: Uri) = File(RuntimeEnvironment.getApplication().cacheDir, "other_app/" + uri.lastPathSegment)
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor {
        shadowOf(context!!.contentResolver).registerInputStreamSupplier(uri) { file(uri).inputStream() }
        return MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf(file(uri).name, file(uri).length())) }
    }
    override fun getType(uri: Uri) = "application/zip"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
}
