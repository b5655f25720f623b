package vn.syvelix.app

import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

import vn.syvelix.app.common.data.di.apiModules
import vn.syvelix.app.common.data.di.dataModules
import vn.syvelix.app.common.data.local.database.AppDatabase

/**
 * Module for app
 * */
val appModules = module {
    single {
        // Throws ClassCastException on first resolution if the application is another class.
        androidApplication() as ExtractorXXXApplication
    }

    // One database for the whole app: the single and the DAOs all come from AppDatabase.getInstance.
    single {
        AppDatabase.getInstance(get())
    }

    single {
        AppDatabase.getInstance(get()).fileDao()
    }

    single {
        AppDatabase.getInstance(get()).historyDao()
    }
}

val diModules = listOf(
    appModules,
    dataModules,
    apiModules
)
