/*
 * Checks the update prompt under Robolectric: the splash first stores the remote force-update
 * values, then ForceUpdateDialog appears on the home screen once a newer version is flagged.
 * newerVersion writes the stored JSON and the availability flag directly, home() starts
 * MainActivity and lets 300 ms of virtual time pass, and tapOk presses the dialog's OK button.
 * Each outcome is read from the data of the activity started next and from whether the screen is
 * finishing.
 */
package vn.syvelix.app.jobs

import android.app.Activity
import android.view.View
import androidx.fragment.app.DialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import vn.syvelix.app.R
import vn.syvelix.app.features.ui.main.MainActivity
import vn.syvelix.app.start.AppStart

/** The splash stores the remote values; a newer version shows ForceUpdateDialog on the home screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ForceUpdateJobTest {
    /**
     * Every test starts as a user who already finished language and mode setup, so MainActivity
     * opens straight onto the home screen.
     */
    @Before fun setUp() { HomeRig.setUp(); HomeRig.onboarded() }
    @After fun tearDown() = HomeRig.tearDown()

    /**
     * The string each test expects as the data of the activity the OK button starts.
     */
    private val store = "market://details?id=com.zip.unzip.zipextractor.raropener.zipfile"

    /** What fetchRemoteConfig stores when the remote says version 75 is out, with [entries] as is_required_force_update. */
    private fun newerVersion(entries: String) {
        // The given entries are placed inside the forceUpdateData array, so callers pass entry
        // objects without brackets.
        HomeRig.pref.saveValueForceUpdate("""{"forceUpdateData":[$entries]}""")
        HomeRig.pref.newVersionAvailable = true
    }

    /**
     * The 300 ms advance lets the home screen's delayed work run before the dialog is looked up.
     */
    private fun home(): Activity = HomeRig.start(MainActivity.createIntent(HomeRig.app)).also { HomeRig.advance(300) }

    private fun updateDialog(main: Activity) = HomeRig.dialog(main, "ForceUpdateDialog") as DialogFragment?

    private fun tapOk(main: Activity) {
        // The !! makes a missing dialog fail the test here, and tap() also fails if the button is
        // hidden or has no size.
        updateDialog(main)!!.requireDialog().findViewById<View>(R.id.btnOK).tap()
        HomeRig.advance(300)
    }

    @Test
    fun theSplashStoresTheDefaultsAndARequiredUpdateClosesTheApp() {
        val splash = HomeRig.start(AppStart.launcherIntent())
        // The wait ends when timeLockProcess reads 3000, which is taken as the sign that the
        // splash has stored the remote values.
        HomeRig.waitFor("the remote values") { HomeRig.pref.timeLockProcess == 3000L }
        assertFalse(HomeRig.pref.newVersionAvailable)
        // The defaults hold exactly one entry, for version code 74; single() fails on zero or
        // several.
        assertEquals(74, HomeRig.pref.valueForceUpdate.forceUpdateData.single().versionCode)
        HomeRig.advance(4500)
        val main = HomeRig.next(splash)
        // The defaults leave newVersionAvailable false, so no dialog appears yet.
        assertNull(updateDialog(main))

        // The same entry 74, now required and with a newer version flagged: OK opens the store and
        // finishes the screen.
        newerVersion("""{"versionCode":74,"versionName":"1.6.4","isRequired":true}""")
        val again = home()
        HomeRig.shot(again, "force_update")
        tapOk(again)
        assertEquals(store, shadowOf(again).nextStartedActivity.dataString)
        assertTrue(again.isFinishing)
    }

    @Test
    fun anOptionalUpdateOpensTheStoreAndWaitsADay() {
        // With isRequired false, OK opens the store but the screen keeps running.
        newerVersion("""{"versionCode":74,"versionName":"1.6.4","isRequired":false}""")
        val main = home()
        tapOk(main)
        assertEquals(store, shadowOf(main).nextStartedActivity.dataString)
        assertFalse(main.isFinishing)
        // A second home screen opened right after the tap must not show the dialog again.
        assertNull("snoozed for a day", updateDialog(home()))

        // Backdating force_time by one millisecond more than 86,400,000 ms (24 hours) is enough
        // for canShowForceUpdate to allow the dialog again.
        HomeRig.app.getSharedPreferences("app_preference", 0).edit()
            .putLong("force_time", System.currentTimeMillis() - 24L * 60 * 60 * 1000 - 1).commit()
        assertTrue(HomeRig.pref.canShowForceUpdate())
    }

    @Test
    fun aNewerVersionWithoutThisBuildsEntryIsRequired() {
        // Only version 80 is listed and there is no entry for 74, so even though it is marked
        // optional, OK finishes the screen.
        newerVersion("""{"versionCode":80,"versionName":"2.0","isRequired":false}""")
        val main = home()
        tapOk(main)
        assertTrue(main.isFinishing)
    }
}
