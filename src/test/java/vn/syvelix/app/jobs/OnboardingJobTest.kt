/*
 * Follows a first launch under Robolectric through the language screen, the mode tutorial and the
 * home list, then two later launches. Each step taps real views with HomeRig's tap and moves
 * virtual time with advance. HomeRig.next then starts whichever activity the current one launched,
 * so the screens are visited in the order the app starts them. The language and night-mode choices
 * are asserted both in AppPreference and in AppCompatDelegate's process-wide settings, which
 * tearDown resets. The later launches check where the splash leads when online and when offline.
 */
package vn.syvelix.app.jobs

import android.net.ConnectivityManager
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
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
import vn.syvelix.app.common.data.helper.AppPreference
import vn.syvelix.app.features.ui.language.SettingLanguageActivity
import vn.syvelix.app.features.ui.main.FileViewType
import vn.syvelix.app.features.ui.main.MainActivity
import vn.syvelix.app.features.ui.mode_tutorial.ModeTutorialActivity
import vn.syvelix.app.features.ui.pro.PremiumActivity
import vn.syvelix.app.start.AppStart

/** Launcher → language → mode tutorial → home on a first run; a later run skips both screens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingJobTest {
    @Before fun setUp() = HomeRig.setUp()
    @After fun tearDown() {
        // the choices are process-wide: leave the next tests in the default mode and language
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        // An empty locale list means no app-specific locale, so the next tests run in the default
        // language.
        AppCompatDelegate.setApplicationLocales(androidx.core.os.LocaleListCompat.getEmptyLocaleList())
        HomeRig.tearDown()
    }

    @Test
    fun firstRunChoosesLanguageAndModeThenLaterRunsSkipThem() {
        val splash = AppStart.start(AppStart.launcherIntent())
        // 4000 ms of virtual time lets the splash start its next screen, which on a first run is
        // the language list.
        HomeRig.advance(4000)
        val language = HomeRig.next(splash)
        assertTrue(language is SettingLanguageActivity)

        val rows = language.findViewById<RecyclerView>(R.id.recyclerLanguage)
        HomeRig.advance(2100)
        HomeRig.shot(language, "onboarding_language")
        // Position 1 is the entry that the next lines expect to store the code hi.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.tap() // India
        HomeRig.advance(600)
        val pref = AppPreference(HomeRig.app)
        // The choice is stored and applied to AppCompatDelegate as soon as the row is tapped,
        // before Accept is pressed.
        assertEquals("hi", pref.currentLanguage)
        assertEquals("hi", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        // Only the tapped row shows its check; row 0 no longer does.
        assertTrue(rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.iconCheck).isSelected)
        assertFalse(rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.iconCheck).isSelected)
        language.findViewById<android.view.View>(R.id.btnAccept).tap()

        val mode = HomeRig.next(language)
        assertTrue(mode is ModeTutorialActivity)
        // Once Accept is pressed, the language screen is blocked for later runs.
        assertFalse(pref.canShowLanguageApp())
        // Taps the next button until the pager reaches index 2, its third page, advancing 600 ms
        // after each tap so the page change settles. It taps nothing if the pager is already
        // there, and it returns the button so its state can be checked.
        fun lastPage(screen: android.app.Activity): android.widget.TextView {
            val next = screen.findViewById<android.widget.TextView>(R.id.btnModeSetting)
            val pager = screen.findViewById<ViewPager2>(R.id.vpgModeTutorial)
            while (pager.currentItem < 2) { next.tap(); HomeRig.advance(600) }
            return next
        }
        lastPage(mode)
        HomeRig.shot(mode, "onboarding_mode")
        // light mode: the device is light too, so no activity is recreated (night mode recreates every live
        // AppCompat activity, those of earlier tests in this process included)
        mode.findViewById<RadioButton>(R.id.rabLightMode).tap()
        HomeRig.advance(600)
        // Light mode maps to MODE_NIGHT_NO both in the stored preference and in the delegate.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, pref.modeTheme)
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        // Calling lastPage again ensures the pager is on its last page before the button's enabled
        // state is read.
        val next = lastPage(mode)
        assertTrue(next.isEnabled)
        next.tap()

        val main = HomeRig.next(mode)
        assertTrue(main.javaClass.name, main is MainActivity)
        val home = main.findViewById<RecyclerView>(R.id.recyclerView)
        // Here any row is enough, but the first one must be the storage card.
        HomeRig.waitFor("the home list") { (home.adapter?.itemCount ?: 0) > 0 }
        assertTrue((home.adapter as vn.syvelix.app.features.ui.main.FileAdapter).items[0] is FileViewType.StorageType)
        HomeRig.shot(main, "onboarding_home")

        // later runs: the interstitial stand-in fails; online that leads to the premium offer, offline home
        val again = AppStart.start(AppStart.launcherIntent())
        // 4500 ms covers the splash and its failed interstitial before the next screen starts.
        HomeRig.advance(4500)
        HomeRig.next(again).let { assertTrue(it.javaClass.name, it is PremiumActivity) }
        // Both calls are needed to take the device offline: the default network is made inactive,
        // and there is no active NetworkInfo, so either way of checking connectivity reports no
        // network.
        shadowOf(HomeRig.app.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        shadowOf(HomeRig.app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val offline = AppStart.start(AppStart.launcherIntent())
        HomeRig.advance(4500)
        HomeRig.next(offline).let { assertTrue(it.javaClass.name, it is MainActivity) }
    }
}
