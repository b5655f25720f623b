package vn.hn_team.zip.data.di

import com.google.gson.Gson

/**
 * The app's one Gson: DataModule hands it to Koin, AppPreference stores its JSON values with it.
 */
object JsonHelper {
    val gson: Gson = Gson()
}
