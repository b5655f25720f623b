package vn.syvelix.app

import androidx.room.Room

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

    single {
        Room.databaseBuilder(
            get(),
            AppDatabase::class.java,
            "extractor_xxx.db"
        ).build()
    }

    // The DAOs come from AppDatabase.getInstance, not from the Room-built single above.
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
