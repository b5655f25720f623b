package vn.syvelix.app.features.google.admob

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Shows the app-open ad (OpenAds) when the app comes back to the foreground, over the activity
 * then started. The first start is left to the splash screen.
 */
class AppOpenAdManager(private val application: Application) : Application.ActivityLifecycleCallbacks {

    private var startedActivities = 0
    private var wasInBackground = false

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        if (startedActivities++ == 0 && wasInBackground) {
            OpenAds.getInstance(application).showAdFromBackground(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (--startedActivities == 0) {
            wasInBackground = !activity.isChangingConfigurations
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
