/*
 * Checks two sets of rules without a full app start. The first is FileUtils' output naming, which
 * adds the next free numeric suffix when a name is taken and reports whether it did. The second is
 * the compress screen's checks on the file name and on its paid-only compression levels. The
 * screen is built directly with an empty file list, and each tap is followed by enough app time to
 * clear the buttons' click throttle.
 */
package vn.syvelix.app.jobs

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import vn.syvelix.app.R
import vn.syvelix.app.common.data.helper.AppPreference
import vn.syvelix.app.features.ui.action.compress.CompressActivity
import vn.syvelix.app.features.utils.files.FileUtils
import vn.syvelix.app.start.AppStart

/** The rules the compress and extract jobs rest on: output names and the pro gate on levels. */
@RunWith(RobolectricTestRunner::class)
class ArchiveRulesTest {
    @get:Rule val tmp = TemporaryFolder()
    private val app get() = RuntimeEnvironment.getApplication()


    /**
     * A free name gives false and the plain path. With a.zip and a_0.zip taken, the result is
     * a_1.zip and true. A taken folder named out becomes out_0.
     */
    @Test fun takenNamesGetTheNextFreeSuffix() {
        val dir = tmp.root
        assertEquals(false to File(dir, "a.zip"), FileUtils.compressFilePath(dir.path, "a", "zip"))
        File(dir, "a.zip").writeText("")
        File(dir, "a_0.zip").writeText("")
        assertEquals(true to File(dir, "a_1.zip"), FileUtils.compressFilePath(dir.path, "a", "zip"))
        File(dir, "out").mkdirs()
        assertEquals(true to File(dir, "out_0"), FileUtils.extractFolderPath(dir.path, "out"))
    }

    /**
     * Built with an empty selection and run for 200 ms so its views are ready.
     */
    private fun compressScreen() = Robolectric.buildActivity(CompressActivity::class.java,
        CompressActivity.createIntent(app, arrayListOf())).setup().get().also { AppStart.run(200) }

    /** A tap, then the half second the buttons' throttle ignores a second tap for. */
    private fun CompressActivity.tap(id: Int) { findViewById<View>(id).tap(); AppStart.run(550) }

    /**
     * Returns null when no CommonDialog is showing, so asserts compare against null instead of
     * throwing.
     */
    private fun CompressActivity.dialogMessage() =
        (supportFragmentManager.findFragmentByTag("CommonDialog") as DialogFragment?)?.dialog?.findViewById<TextView>(R.id.message)?.text?.toString()

    @Test fun anEmptyNameOrOneStartingWithADotIsRefused() {
        val screen = compressScreen()
        screen.findViewById<EditText>(R.id.fileName).setText("")
        screen.tap(R.id.btnCompress)
        // An empty name gives a toast and keeps the screen open; a name starting with a dot gives
        // a dialog instead.
        assertEquals(app.getString(R.string.msg_enter_filename), ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)

        screen.findViewById<EditText>(R.id.fileName).setText(".hidden")
        screen.tap(R.id.btnCompress)
        assertEquals(app.getString(R.string.txt_alert_create_name_file_2), screen.dialogMessage())
        assertFalse(screen.isFinishing)
    }

    @Test fun fastAndMaximumAskUnpaidUsersToUpgradeAndOpenForPaidOnes() {
        val screen = compressScreen()
        assertFalse(screen.findViewById<View>(R.id.radFast).isEnabled)
        assertFalse(screen.findViewById<View>(R.id.radMax).isEnabled)
        // For unpaid users the level buttons are disabled, and tapping the cover view over them
        // shows the pro message.
        screen.tap(R.id.viewClickMaximum)
        assertEquals(app.getString(R.string.txt_pro_message), screen.dialogMessage())

        // A new screen is built after the flag is set, and that screen enables the levels and
        // hides the cover view.
        AppPreference(app).upgradePremium(true)
        val paid = compressScreen()
        assertTrue(paid.findViewById<View>(R.id.radMax).isEnabled)
        assertEquals(View.GONE, paid.findViewById<View>(R.id.viewClickMaximum).visibility)
        paid.tap(R.id.radMax)
        paid.findViewById<EditText>(R.id.fileName).setText("levels")
        paid.tap(R.id.btnCompress)
        @Suppress("DEPRECATION")
        val data = shadowOf(paid).resultIntent.getParcelableExtra<CompressActivity.CompressData>(CompressActivity.EXTRA_COMPRESS_DATA)!!
        // Choosing maximum sends compressLevel 7 in the result's CompressData.
        assertEquals(7, data.compressLevel)
    }
}
