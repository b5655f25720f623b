// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config): the config server
// can't be had here. It serves the in-app defaults: setDefaultsAsync reads the defaults XML
// (<defaultsMap><entry><key/><value/></entry>...), fetchAndActivate completes at once with nothing
// new from a server, and the getters read the defaults.
package com.google.firebase.remoteconfig

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor(private val context: Context) {

    private val defaults = mutableMapOf<String, String>()

    /** The fetch interval has no server to apply to here. */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        val parser = context.resources.getXml(resourceId)
        val read = mutableMapOf<String, String>()
        var key: String? = null
        var value: String? = null
        try {
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType == XmlPullParser.START_TAG) {
                    when (parser.name) {
                        "entry" -> { key = null; value = null }
                        "key" -> key = parser.nextText().trim()
                        "value" -> value = parser.nextText().trim()
                    }
                } else if (parser.eventType == XmlPullParser.END_TAG && parser.name == "entry") {
                    val k = key
                    if (k != null) read[k] = value.orEmpty()
                }
            }
        } catch (e: Exception) {
            Log.w(TAG, "Defaults XML could not be read", e)
            return Tasks.forException(e)
        } finally {
            parser.close()
        }
        synchronized(defaults) {
            defaults.clear()
            defaults.putAll(read)
        }
        return Tasks.forResult(null)
    }

    /** No server answers here: nothing new is activated (false) and the defaults stay in force. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getString(key: String): String = synchronized(defaults) { defaults[key] } ?: ""

    fun getLong(key: String): Long = getString(key).toLongOrNull() ?: 0L

    fun getBoolean(key: String): Boolean = getString(key).toBoolean()

    companion object {
        private const val TAG = "FirebaseRemoteConfig"

        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: FirebaseRemoteConfig? = null

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig =
            instance ?: synchronized(this) {
                instance ?: FirebaseRemoteConfig(applicationContext()).also { instance = it }
            }

        /** Firebase finds the application itself (FirebaseApp); here the running one is asked. */
        @SuppressLint("PrivateApi")
        private fun applicationContext(): Context =
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
    }
}
