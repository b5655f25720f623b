/*
 * Drives two ways into the system all-files access settings under Robolectric, and both start with
 * storage access denied. The first walks the permission screen. Accept stays disabled until the
 * privacy box is ticked. After Read now and Accept are tapped, every started intent is drained and
 * searched for the web view and for the settings intent addressed to this package. A result
 * delivered after access is granted leads to MainActivity. The second taps a home tile and expects
 * a StoragePermissionDialog among MainFragment's child fragments. Its button must start the same
 * settings intent, this time for a result.
 */
package vn.syvelix.app.jobs

import android.app.Activity
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import vn.syvelix.app.R
import vn.syvelix.app.features.ui.main.MainActivity
import vn.syvelix.app.features.ui.main.fragment.MainFragment
import vn.syvelix.app.features.ui.permission.PermissionActivity
import vn.syvelix.app.features.ui.web_view.WebViewActivity

/** The permission screen and the home's explanation dialog lead to the all-files settings; a grant leads on. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PermissionJobTest {
    @Before fun setUp() = HomeRig.setUp()
    @After fun tearDown() = HomeRig.tearDown()

    @Test
    fun privacyThenAcceptAsksForAllFilesAccessAndAGrantLeadsHome() {
        HomeRig.denyStorage()
        val screen = HomeRig.start(PermissionActivity.createIntent(HomeRig.app))
        val accept = screen.findViewById<View>(R.id.btnAccept)
        assertFalse(accept.isEnabled)
        screen.findViewById<CheckBox>(R.id.chkPrivacyPolicy).tap()
        assertTrue(accept.isEnabled)
        HomeRig.shot(screen, "permission")

        screen.findViewById<View>(R.id.btnReadNow).tap()
        accept.tap()
        // generateSequence calls nextStartedActivity until it returns null, so started holds every
        // intent the screen launched: the web view from Read now and the settings request from
        // Accept. single then fails if the settings intent was started zero times or more than
        // once.
        val started = generateSequence { shadowOf(screen).nextStartedActivity }.toList()
        assertTrue(started.any { it.component?.className == WebViewActivity::class.java.name })
        val settings = started.single { it.action == "android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION" }
        assertEquals("package:" + HomeRig.app.packageName, settings.dataString)

        HomeRig.grantStorage() // the user turns the switch on and comes back
        // The screen still moves on to MainActivity although the code is RESULT_CANCELED, which
        // shows it goes by the access state rather than the result code. That is why grantStorage
        // must come before receiveResult.
        shadowOf(screen).receiveResult(settings, Activity.RESULT_CANCELED, null)
        assertTrue(HomeRig.next(screen) is MainActivity)
    }

    @Test
    fun withoutAccessAHomeTileExplainsThenOpensTheAppsAllFilesSettings() {
        HomeRig.denyStorage()
        HomeRig.onboarded()
        val main = HomeRig.start(MainActivity.createIntent(HomeRig.app))
        val home = main.findViewById<RecyclerView>(R.id.recyclerView)
        // The row at adapter position 1 has no view holder until the list has laid it out, so the
        // wait polls for that holder before its images tile is tapped.
        HomeRig.waitFor("the home rows") { home.findViewHolderForAdapterPosition(1) != null }
        home.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.llImages).tap()
        HomeRig.advance(300)
        val fragment = (main as MainActivity).supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        val explain = fragment.childFragmentManager.findFragmentByTag("StoragePermissionDialog") as DialogFragment
        HomeRig.shot(main, "permission_dialog")
        explain.requireDialog().findViewById<View>(R.id.btnRequestPermission).tap()
        HomeRig.advance(300)
        // nextStartedActivityForResult shows the dialog's button starts the settings for a result
        // on MainActivity, unlike the permission screen's plain start.
        val settings = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.action)
        assertEquals("package:" + HomeRig.app.packageName, settings.dataString)
    }
}
