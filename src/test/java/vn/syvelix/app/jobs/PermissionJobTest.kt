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

/** Job 3: the permission screen and the home's explanation dialog lead to the all-files settings; a grant leads on. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PermissionJobTest {
    @Before fun setUp() = J6Rig.setUp()
    @After fun tearDown() = J6Rig.tearDown()

    @Test
    fun privacyThenAcceptAsksForAllFilesAccessAndAGrantLeadsHome() {
        J6Rig.storage(false)
        val screen = J6Rig.start(PermissionActivity.createIntent(J6Rig.app))
        val accept = screen.findViewById<View>(R.id.btnAccept)
        assertFalse(accept.isEnabled)
        screen.findViewById<CheckBox>(R.id.chkPrivacyPolicy).performClick()
        assertTrue(accept.isEnabled)
        J6Rig.shot(screen, "permission")

        screen.findViewById<View>(R.id.btnReadNow).performClick()
        accept.performClick()
        val started = generateSequence { shadowOf(screen).nextStartedActivity }.toList()
        assertTrue(started.any { it.component?.className == WebViewActivity::class.java.name })
        val settings = started.single { it.action == "android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION" }
        assertEquals("package:" + J6Rig.app.packageName, settings.dataString)

        J6Rig.storage(true) // the user turns the switch on and comes back
        shadowOf(screen).receiveResult(settings, Activity.RESULT_CANCELED, null)
        assertTrue(J6Rig.next(screen) is MainActivity)
    }

    @Test
    fun withoutAccessAHomeTileExplainsThenOpensTheAppsAllFilesSettings() {
        J6Rig.storage(false)
        J6Rig.onboarded()
        val main = J6Rig.start(MainActivity.createIntent(J6Rig.app))
        val home = main.findViewById<RecyclerView>(R.id.recyclerView)
        J6Rig.waitFor("the home rows") { home.findViewHolderForAdapterPosition(1) != null }
        home.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.llImages).performClick()
        J6Rig.advance(300)
        val fragment = (main as MainActivity).supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        val explain = fragment.childFragmentManager.findFragmentByTag("StoragePermissionDialog") as DialogFragment
        J6Rig.shot(main, "permission_dialog")
        explain.requireDialog().findViewById<View>(R.id.btnRequestPermission).performClick()
        J6Rig.advance(300)
        val settings = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.action)
        assertEquals("package:" + J6Rig.app.packageName, settings.dataString)
    }
}
