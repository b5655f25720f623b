/*
 * Opens several screens in turn under Robolectric with native graphics. After each screen starts,
 * the shared rig advances time by 2000 ms, and the test checks that the screen's ad view is either
 * not shown or laid out with zero height. First it reads the application's lifecycle callback list
 * by reflection and looks for an AppOpenAdManager in it. HomeRig prepares the app before each test
 * and tears it down after.
 */
package vn.syvelix.app.jobs

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import java.io.File
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import vn.syvelix.app.R
import vn.syvelix.app.features.google.admob.AppOpenAdManager
import vn.syvelix.app.features.ui.action.compress.CompressActivity
import vn.syvelix.app.features.ui.download.DownloadActivity
import vn.syvelix.app.features.ui.extracts.ExtractMultipleZipActivity
import vn.syvelix.app.features.ui.language.SettingLanguageActivity
import vn.syvelix.app.features.ui.main.MainActivity
import vn.syvelix.app.features.ui.mode_tutorial.ModeTutorialActivity
import vn.syvelix.app.features.ui.permission.PermissionActivity

/** The ad stand-ins never fill; every ad slot ends hidden and the app-open ads start with the app. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AdsJobTest {
    @Before fun setUp() = HomeRig.setUp()
    @After fun tearDown() = HomeRig.tearDown()

    /**
     * The whole window is measured and laid out at 1080 by 1920 first, because an unmeasured view
     * has height 0 and would pass the check without proof; a slot counts as hidden when it is not
     * shown or collapsed to no height.
     */
    private fun hidden(view: View): Boolean {
        val root = view.rootView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        return !view.isShown || view.height == 0
    }

    @Test
    fun unfilledAdSlotsHideOnEveryScreen() {
        // The callback list is a private field of Application, so ReflectionHelpers reads it by
        // its field name.
        val callbacks = ReflectionHelpers.getField<ArrayList<Application.ActivityLifecycleCallbacks>>(HomeRig.app, "mActivityLifecycleCallbacks")
        assertTrue("the app-open ads start with the app", callbacks.any { it is AppOpenAdManager })

        // A four-byte file in the cache folder gives the download screen a file URI to open; its
        // bytes play no part in the asserts.
        val shared = File(HomeRig.app.cacheDir, "a.zip").apply { writeBytes(ByteArray(4)) }
        // Each intent is paired with the id of that screen's ad view, since the id differs between
        // layouts.
        val screens: List<Pair<Intent, Int>> = listOf(
            DownloadActivity.createIntent(HomeRig.app, Uri.fromFile(shared)) to R.id.myAdView,
            SettingLanguageActivity.createIntent(HomeRig.app) to R.id.adView,
            Intent(HomeRig.app, ModeTutorialActivity::class.java) to R.id.myAdView,
            PermissionActivity.createIntent(HomeRig.app) to R.id.cmaNativeAd,
            MainActivity.createIntent(HomeRig.app) to R.id.myAdView,
            CompressActivity.createIntent(HomeRig.app, arrayListOf()) to R.id.myAdView,
            ExtractMultipleZipActivity.createIntent(HomeRig.app) to R.id.myAdView,
        )
        for ((intent, adId) in screens) {
            val screen: Activity = HomeRig.start(intent)
            HomeRig.advance(2000)
            assertTrue(screen.javaClass.simpleName + "'s ad slot hides", hidden(screen.findViewById(adId)))
        }
    }
}
