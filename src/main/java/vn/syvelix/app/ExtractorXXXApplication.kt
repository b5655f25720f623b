package vn.syvelix.app

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import timber.log.Timber
import vn.syvelix.app.common.data.helper.AppPreference
import vn.syvelix.app.features.Constants
import vn.syvelix.app.features.google.admob.AppOpenAdManager

/**
 * The application: starts Koin with the app's modules, starts the app-open ads, plants Timber and
 * applies the saved theme mode.
 */
open class ExtractorXXXApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        if (Timber.treeCount == 0) {
            Timber.plant(Timber.DebugTree())
        }
        val koin = startKoin {
            androidContext(this@ExtractorXXXApplication)
            modules(diModules)
        }.koin
        koin.get<AppOpenAdManager>()
        val modeTheme = AppPreference(this).modeTheme
        if (modeTheme != Constants.MODE_THEME_NOT_CONFIG) {
            AppCompatDelegate.setDefaultNightMode(modeTheme)
        }
    }
}
