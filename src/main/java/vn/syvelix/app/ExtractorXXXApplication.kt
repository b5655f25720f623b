package vn.syvelix.app

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import timber.log.Timber
import vn.syvelix.app.common.data.helper.AppPreference

/**
 * The application: starts Koin with the app's modules, plants Timber and applies the saved theme mode.
 */
class ExtractorXXXApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        if (Timber.treeCount == 0) {
            Timber.plant(Timber.DebugTree())
        }
        startKoin {
            androidContext(this@ExtractorXXXApplication)
            modules(diModules)
        }
        val modeTheme = AppPreference(this).modeTheme
        if (modeTheme != AppPreference.MODE_THEME_UNSET) {
            AppCompatDelegate.setDefaultNightMode(modeTheme)
        }
    }
}
