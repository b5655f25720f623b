package vn.syvelix.app

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.FileProvider
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.lang.reflect.Method
import org.koin.core.context.stopKoin
import org.robolectric.TestLifecycleApplication
import vn.syvelix.app.common.data.local.database.AppDatabase

/**
 * The app as the tests run it (robolectric.properties): the real application, and after each test the
 * process-wide state a device would lose with the process is dropped — Koin, the database singleton (its file
 * belongs to the test's own app), FileProvider's cached roots (folders of the test's own app), WorkManager and
 * androidx.startup's record of what it started (the start sets them up again), Rx scheduler hooks and the
 * night mode — so one test can't see another's.
 */
class TestExtractorXXXApplication : ExtractorXXXApplication(), TestLifecycleApplication {
    override fun beforeTest(method: Method) {}

    override fun prepareTest(test: Any) {}

    override fun afterTest(method: Method) {
        stopKoin()
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.let { field ->
            (field.get(null) as AppDatabase?)?.close()
            field.set(null, null)
        }
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        WorkManagerImpl.getInstance()?.cancelAllWork()
        for (name in listOf("sDefaultInstance", "sDelegatedInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }
}
