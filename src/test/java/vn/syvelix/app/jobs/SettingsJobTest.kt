/*
 * Drives the settings screen row by row under Robolectric and checks what each row starts, shows
 * or stores. The test first creates `screen` from the settings intent, and `tap` depends on that.
 * `tap` taps one view, advances the rig, then pops the next intent that `screen` started, so each
 * assertion reads the result of exactly one tap. Rate-sheet steps run in a set order, because the
 * preference flags they change are read later. The premium state is checked on a second settings
 * instance, because the first one keeps its layout.
 */
package vn.syvelix.app.jobs

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import vn.syvelix.app.R
import vn.syvelix.app.features.ui.language.SettingLanguageActivity
import vn.syvelix.app.features.ui.pro.PremiumActivity
import vn.syvelix.app.features.ui.setting.SettingActivity
import vn.syvelix.app.features.ui.web_view.WebViewActivity

/** Each settings row does its work. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsJobTest {
    @Before fun setUp() = HomeRig.setUp()
    /**
     * `setDefaultNightMode` sets a static AppCompatDelegate value, so the night mode chosen at the
     * end of the test would otherwise carry into later tests in the same JVM. It is reset before
     * the rig is torn down.
     */
    @After fun tearDown() { AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM); HomeRig.tearDown() }

    private lateinit var screen: AppCompatActivity

    /**
     * Returns null when the tap started no activity. Callers that expect an activity use `!!`, so
     * the test fails at that row.
     */
    private fun tap(id: Int): Intent? {
        screen.findViewById<View>(id).tap()
        HomeRig.advance(600)
        // `nextStartedActivity` removes the intent from the shadow's queue, so each call consumes
        // one started activity.
        return shadowOf(screen).nextStartedActivity
    }

    @Test
    fun everySettingsRowDoesItsWork() {
        HomeRig.onboarded()
        screen = HomeRig.start(SettingActivity.createIntent(HomeRig.app)) as AppCompatActivity
        HomeRig.shot(screen, "settings")

        val language = tap(R.id.lblSelectLanguage)!!
        assertEquals(SettingLanguageActivity::class.java.name, language.component!!.className)
        val languageScreen = HomeRig.start(language)
        HomeRig.advance(2100)
        languageScreen.findViewById<View>(R.id.btnAccept).tap()
        // The language screen opened from settings finishes on accept instead of moving on to
        // another screen.
        assertTrue("from settings, accept returns", languageScreen.isFinishing)

        assertEquals("market://details?id=com.zip.unzip.zipextractor.raropener.zipfile", tap(R.id.lblCheckForUpdate)!!.dataString)
        val policy = tap(R.id.lblPrivatePolicy)!!
        assertEquals(WebViewActivity::class.java.name, policy.component!!.className)
        assertEquals(screen.getString(R.string.title_policy), policy.getStringExtra("EXTRA_TITLE"))
        // The licence row passes a string resource id in EXTRA_URL, not the URL text. A missing
        // extra reads as 0 and fails the comparison.
        assertEquals(R.string.url_licenses, tap(R.id.lblLicence)!!.getIntExtra("EXTRA_URL", 0))
        // Feedback opens a bottom sheet, not an activity, so the returned intent is ignored and
        // the sheet is looked up by its tag.
        tap(R.id.lblFeedback)
        assertNotNull(screen.supportFragmentManager.findFragmentByTag("FeedbackBottomSheetDialog"))

        // Setting `isChecked` in code fires the switch's change listener without any tap. That
        // listener starts the system's notification settings for the app.
        screen.findViewById<CompoundButton>(R.id.switchNotification).isChecked = true
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(screen).nextStartedActivity.action)

        // rate sheet: a low mark leads to the feedback sheet, love to the review flow
        tap(R.id.btnOpenRateDialog)
        val rate = screen.supportFragmentManager.findFragmentByTag("RateBottomSheetDialog") as DialogFragment
        rate.requireView().findViewById<View>(R.id.rabAngry).tap()
        rate.requireView().findViewById<View>(R.id.btnGotoRate).tap()
        HomeRig.advance(600)
        // The feedback sheet opened from the rate sheet is a child of the rate sheet, so it is
        // found in `childFragmentManager`, not in the activity's fragment manager.
        assertNotNull(rate.childFragmentManager.findFragmentByTag("FeedbackBottomSheetDialog"))
        rate.requireView().findViewById<View>(R.id.rabLove).tap()
        rate.requireView().findViewById<View>(R.id.btnGotoRate).tap()
        HomeRig.advance(600)
        assertEquals("Thank you for your review!", ShadowToast.getTextOfLatestToast())
        // Once the review flow runs, the rate prompt is switched off for good and the rating bar
        // on the settings screen is hidden.
        assertTrue(HomeRig.pref.isNeverShowRate)
        assertFalse(HomeRig.pref.canShowDialogRate())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.ratingBar).visibility)

        // the pro row: unpaid opens the premium screen, paid hides it
        assertEquals(PremiumActivity::class.java.name, tap(R.id.ctlPro)!!.component!!.className)
        HomeRig.pref.upgradePremium()
        // Premium state is read when the settings screen is built, so a new instance is started
        // after the upgrade. `screen` still refers to the unpaid instance, and it is used again
        // below.
        val paid = HomeRig.start(SettingActivity.createIntent(HomeRig.app))
        assertEquals(View.GONE, paid.findViewById<View>(R.id.ctlPro).visibility)

        // The night-mode choice is written both to the app's preference and to AppCompat's
        // process-wide default.
        screen.findViewById<View>(R.id.rabNightMode).tap()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, HomeRig.pref.modeTheme)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }
}
