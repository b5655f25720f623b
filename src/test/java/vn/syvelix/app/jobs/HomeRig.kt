package vn.syvelix.app.jobs

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.EncryptionMethod
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import vn.syvelix.app.R
import vn.syvelix.app.common.data.helper.AppPreference
import vn.syvelix.app.common.data.local.database.AppDatabase
import vn.syvelix.app.common.repository.FileRepository
import vn.syvelix.app.features.google.google_billing.GoogleBilling
import vn.syvelix.app.start.AppStart

/**
 * What the job tests share: the device stand-ins, a virtual clock for the app's Rx timers (computation
 * scheduler), storage access, real files on the emulated storage, the screens they start (destroyed after the
 * test), and waiting for the app's io-thread work to reach the main looper.
 */
internal object HomeRig {
    val app get() = RuntimeEnvironment.getApplication()
    lateinit var clock: TestScheduler

    val pref get() = AppPreference(app)
    private val started = mutableListOf<ActivityController<out Activity>>()

    fun setUp() {
        // app-wide singletons hold the Application they were first made with; each test has its own
        ReflectionHelpers.setField(GoogleBilling.Companion, "instance", null)
        clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        AppStart.registerDeviceStandIns()
        // the app's database outlives a test (AppDatabase keeps one instance per process): start with no selection
        GlobalContext.get().get<FileRepository>().deleteAll().blockingGet()
    }

    fun tearDown() {
        started.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        started.clear()
        // the database outlives a test (AppDatabase keeps one instance per process): leave it empty
        if (GlobalContext.getOrNull() != null) kotlin.concurrent.thread { GlobalContext.get().get<AppDatabase>().clearAllTables() }.join()
        RxJavaPlugins.reset()
        GlobalContext.stopKoin()
    }

    /** A user who went through language and mode setup before. */
    fun onboarded() = pref.run { blockShowLanguageScreen(); modeTheme = 1; neverAskMode = true }

    /** The user's "All files access" grant (Environment.isExternalStorageManager). */
    fun grantStorage() {
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
    }

    /** Access refused (the user left "All files access" off). */
    fun denyStorage() {
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
    }

    /** A real file on the emulated storage (the MediaStore stand-in's root unless [base] says otherwise). */
    fun file(relative: String, bytes: Int = 10, ageDays: Int = 0, base: String = Environment.getExternalStorageDirectory().path): File =
        File(base, relative).apply {
            parentFile!!.mkdirs()
            writeBytes(ByteArray(bytes) { it.toByte() })
            setLastModified(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(ageDays.toLong()))
        }

    /** A real zip of [entries] on the emulated storage (zip4j), AES-encrypted when [password] is given. */
    fun zip(relative: String, password: String?, vararg entries: File): File {
        val out = File(Environment.getExternalStorageDirectory(), relative).apply { parentFile!!.mkdirs() }
        val params = ZipParameters().apply { if (password != null) { isEncryptFiles = true; encryptionMethod = EncryptionMethod.AES } }
        net.lingala.zip4j.ZipFile(out, password?.toCharArray()).use { z -> entries.forEach { z.addFile(it, params) } }
        return out
    }

    /** Moves the app's clocks (Rx timers, the main looper's) on by [millis] while letting the main looper and io threads run. */
    fun advance(millis: Long) {
        var left = millis
        while (left > 0) {
            Thread.sleep(5)
            clock.advanceTimeBy(100, TimeUnit.MILLISECONDS)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            left -= 100
        }
    }

    /** Lets io-thread work and the main looper run until [done] holds (at most ~30 s: the machine may be busy). */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
            clock.advanceTimeBy(20, TimeUnit.MILLISECONDS)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Starts a screen as AppStart does, and destroys it after the test (RxBus and the database outlive a test). */
    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(screen, intent).also { started += it }.setup().get()
    }

    /** The activity [from] starts next (once it or the app has started one), started in turn. */
    fun next(from: Activity): Activity {
        waitFor("${from.javaClass.simpleName} to start the next screen") {
            shadowOf(from).peekNextStartedActivity() != null || shadowOf(app).peekNextStartedActivity() != null
        }
        var next: Intent? = null
        while (true) next = shadowOf(app).nextStartedActivity ?: break
        shadowOf(from).nextStartedActivity?.let { next = it }
        return start(next!!)
    }

    fun dialog(activity: Activity, tag: String) = (activity as FragmentActivity).supportFragmentManager.findFragmentByTag(tag)

    fun shot(activity: Activity, name: String) {
        AppStart.screenshot(activity, name)
    }
}

/** Every fragment under this manager, children included (dialogs shown by a fragment sit in its child manager). */
internal fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

/** The row of this list whose file name is [name], scrolled into view. */
internal fun RecyclerView.row(name: String): View {
    for (i in 0 until adapter!!.itemCount) {
        scrollToPosition(i); shadowOf(Looper.getMainLooper()).idle()
        val v = findViewHolderForAdapterPosition(i)?.itemView ?: continue
        if (v.findViewById<TextView>(R.id.tvNameFile)?.text?.toString() == name) return v
    }
    throw AssertionError("no row $name")
}

/** The user's tap: only a view that is shown and has a size can be tapped, so a hidden control fails its job's test. */
internal fun View.tap() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) // the screen as drawn: its last layout pass ran
    val name = if (id == View.NO_ID) javaClass.simpleName else resources.getResourceEntryName(id)
    check(isShown) { "$name is not shown" }
    check(width > 0 && height > 0) { "$name has no size" }
    performClick()
}
