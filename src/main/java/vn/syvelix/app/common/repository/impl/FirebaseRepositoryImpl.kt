/*
 * Fetches and activates Firebase Remote Config, then copies the force-update flag, ad display
 * settings, ad priority, process lock time, validate-button flag and done-screen flag into
 * AppPreference. It then emits whether the remote version code exceeds the built-in one. The work
 * starts inside Single.create on the IO scheduler and finishes in the Task completion listener,
 * which writes the preferences before emitting.
 */
package vn.syvelix.app.common.repository.impl

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import vn.syvelix.app.R
import vn.syvelix.app.common.data.helper.AppPreference
import vn.syvelix.app.common.repository.FirebaseRepository

class FirebaseRepositoryImpl(private val appPreference: AppPreference) : FirebaseRepository {

    override fun fetchRemoteConfig(): Single<Boolean> {
        return Single.create<Boolean> { emitter ->
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings: FirebaseRemoteConfigSettings =
                FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(500).build()
            remoteConfig.setConfigSettingsAsync(configSettings)
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
            // Settings and defaults are applied asynchronously and are not awaited before this
            // fetch starts.
            remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val updated = task.result
                    Timber.v("Updated $updated")
                }
                // This runs whether or not the fetch succeeded, so when it failed these getters
                // return the last activated values or the defaults.
                val newVersionCode = remoteConfig.getLong("version_code_product")

                appPreference.saveValueForceUpdate(remoteConfig.getString("is_required_force_update"))

                val priorityAdNetwork = remoteConfig.getLong("priority_ad_product")
                val showAdConfig = remoteConfig.getString("config_show_ad_in_app_product")
                appPreference.saveConfigShowAdInApp(showAdConfig)
                appPreference.setTimeLockProcess(remoteConfig.getLong("time_lock_process_product"))

                // Pro users never get the validate button, whatever the remote flag says.
                if (appPreference.isProVersion()) {
                    appPreference.setEnableValidateButton(false)
                } else {
                    appPreference.setEnableValidateButton(remoteConfig.getBoolean("is_enable_validate_button"))
                }
                appPreference.setShowDoneScreen(remoteConfig.getBoolean("is_show_done_product"))
                appPreference.setPriorityAd(priorityAdNetwork)
                // A remote version code above the built-in one means an update is available
                emitter.onSuccess(74L < newVersionCode)
            }.addOnFailureListener {
                emitter.onSuccess(false)
            }
        }.subscribeOn(Schedulers.io())
    }
}
