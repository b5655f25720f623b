package vn.syvelix.app.features.google.admob

import android.app.Activity
import android.app.Application
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import vn.syvelix.app.common.data.helper.AppPreference

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CMAInterstitialUtilTest {

    @Test
    fun noAdIsServedSoTheActionRunsWithFailure() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val util = CMAInterstitialUtil(activity, AppPreference(activity))
        val results = mutableListOf<Boolean>()

        util.showInterstitial(activity, "unit", object : OnShowAdCompleteListener {
            override fun onShowAdComplete(isFailed: Boolean) {
                results += isFailed
            }
        })
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(true), results)
    }
}
