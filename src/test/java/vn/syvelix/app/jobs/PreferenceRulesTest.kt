/*
 * Checks AppPreference's timing rules against the SharedPreferences file named app_preference.
 * Each waiting period is passed by backdating the stored timestamp rather than by waiting.
 */
package vn.syvelix.app.jobs

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import vn.syvelix.app.common.data.helper.AppPreference

/** The timing rules AppPreference keeps for the language screen, the mode tutorial and the rate dialog. */
@RunWith(RobolectricTestRunner::class)
class PreferenceRulesTest {
    private val day = 24L * 60 * 60 * 1000
    private val store get() = RuntimeEnvironment.getApplication().getSharedPreferences("app_preference", 0)
    /**
     * ago stores now minus millis under key and uses commit, so the write is complete before the
     * next read. Passing a period plus 1 ms puts the stamp just past its limit, e.g. 7 * day + 1
     * for the tutorial.
     */
    private fun ago(key: String, millis: Long) = store.edit().putLong(key, System.currentTimeMillis() - millis).commit()

    @Test
    fun languageShowsUntilBlockedAndTheTutorialComesBackAfterAWeekUnlessNever() {
        val pref = AppPreference(RuntimeEnvironment.getApplication())
        assertTrue(pref.canShowLanguageApp())
        pref.blockShowLanguageScreen()
        assertFalse(pref.canShowLanguageApp())

        assertTrue("first run", pref.isShowModeTutorial)
        // After a theme is chosen and updateTimeAskMode stamps the time, the tutorial stays hidden
        // until the stamp is over a week old. neverAskMode then hides it whatever the stamp says.
        pref.modeTheme = 2
        pref.updateTimeAskMode()
        assertFalse(pref.isShowModeTutorial)
        ago("time_ask_mode", 7 * day + 1)
        assertTrue(pref.isShowModeTutorial)
        pref.neverAskMode = true
        assertFalse(pref.isShowModeTutorial)
    }

    @Test
    fun theRateDialogWaitsTwoDaysAndNeverAfterAReview() {
        val pref = AppPreference(RuntimeEnvironment.getApplication())
        assertTrue(pref.canShowDialogRate())
        // Stamping the rate time hides the dialog. A stamp 2 days plus 1 ms old shows it again,
        // and setNeverShowRate(true) overrides the stamp.
        pref.updateShowRateDelay()
        assertFalse(pref.canShowDialogRate())
        ago("time_show_rate", 2 * day + 1)
        assertTrue(pref.canShowDialogRate())
        pref.setNeverShowRate(true)
        assertFalse(pref.canShowDialogRate())
    }
}
