/*
 * Declares Koin dependency-injection modules that register Gson, repositories, preferences and ad
 * helpers; each get() is resolved by type when the instance is created, so every requested type
 * must be registered in a loaded module.
 */
package vn.syvelix.app.common.data.di

import org.koin.dsl.module
import vn.hn_team.zip.data.di.JsonHelper
import vn.syvelix.app.ExtractorXXXApplication
import vn.syvelix.app.common.data.helper.AppPreference
import vn.syvelix.app.common.repository.FileRepository
import vn.syvelix.app.common.repository.FirebaseRepository
import vn.syvelix.app.common.repository.SubRepository
import vn.syvelix.app.common.repository.impl.FileRepositoryImpl
import vn.syvelix.app.common.repository.impl.FirebaseRepositoryImpl
import vn.syvelix.app.common.repository.impl.SubRepositoryImpl
import vn.syvelix.app.features.google.admob.AppOpenAdManager
import vn.syvelix.app.features.google.admob.CMABannerUtil
import vn.syvelix.app.features.google.admob.CMAInterstitialUtil

val apiModules = module {
    single { JsonHelper.gson }

    // factory builds a new repository for each injection, unlike single, which shares one
    // instance.
    factory<FileRepository> { FileRepositoryImpl(get(), get(), get()) }
    factory<FirebaseRepository> { FirebaseRepositoryImpl(get()) }
    factory<SubRepository> { SubRepositoryImpl(get()) }
}

val dataModules = module {
    single { AppPreference(get()) }
    // The explicit type argument makes Koin look up the ExtractorXXXApplication binding itself.
    single { AppOpenAdManager(get<ExtractorXXXApplication>()) }
    single { CMAInterstitialUtil(get(), get()) }
    single { CMABannerUtil(get(), get()) }
}
