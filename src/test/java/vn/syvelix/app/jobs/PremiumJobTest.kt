/*
 * Runs the premium offer under Robolectric, with BillingClient.ownedProducts deciding what the
 * user owns and with onboarding marked done before each test. With nothing owned, the splash leads
 * to PremiumActivity with an empty weekly price and the lifetime row hidden. Tapping subscribe
 * then leads on to MainActivity while isProVersion stays false, and the home's upgrade button
 * reopens the offer, whose close finishes it without starting anything. With a monthly
 * subscription owned, isProVersion turns true and a later splash reaches MainActivity after a
 * shorter wait. The sale test steers toProductOneTimeType with the time_sale_off stamp.
 */
package vn.syvelix.app.jobs

import android.view.View
import android.widget.TextView
import com.android.billingclient.api.BillingClient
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
import vn.syvelix.app.features.google.google_billing.GoogleBilling
import vn.syvelix.app.features.google.google_billing.toProductOneTimeType
import vn.syvelix.app.features.ui.main.MainActivity
import vn.syvelix.app.features.ui.pro.PremiumActivity
import vn.syvelix.app.start.AppStart

/** The premium screen over the billing stand-in stays unpaid, and the pro gates hold until the user has paid. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PremiumJobTest {
    @Before fun setUp() { HomeRig.setUp(); HomeRig.onboarded() }
    /**
     * ownedProducts is set on the BillingClient class itself, so it is emptied after every test,
     * before HomeRig tears down. Otherwise a paid state from one test would carry into the next.
     */
    @After fun tearDown() { BillingClient.ownedProducts = emptyMap(); HomeRig.tearDown() }

    @Test
    fun theSplashOfferShowsNoPriceAndLeavesTheUserUnpaidBehindTheGates() {
        val splash = HomeRig.start(AppStart.launcherIntent())
        HomeRig.advance(4500)
        val premium = HomeRig.next(splash)
        assertTrue(premium is PremiumActivity)
        HomeRig.advance(1000)
        HomeRig.shot(premium, "premium")
        assertEquals("", premium.findViewById<TextView>(R.id.txtPriceWeek).text.toString())
        assertEquals(View.GONE, premium.findViewById<View>(R.id.llLifeTime).visibility)
        premium.findViewById<View>(R.id.btnSub).tap()
        assertTrue("a failed purchase from the splash moves on", HomeRig.next(premium) is MainActivity)
        // The failed purchase must leave isProVersion false even though the splash moved on.
        assertFalse(HomeRig.pref.isProVersion)

        // the home's upgrade button opens the offer; close goes back to where it came from
        val main = HomeRig.start(MainActivity.createIntent(HomeRig.app))
        main.findViewById<View>(R.id.btnUpgradePro).tap()
        val offer = HomeRig.next(main)
        assertTrue(offer is PremiumActivity)
        HomeRig.advance(600)
        offer.findViewById<View>(R.id.btnClose).tap()
        assertTrue(offer.isFinishing)
        // A null nextStartedActivity shows that close only finishes the offer and starts no other
        // screen.
        assertNull(shadowOf(offer).nextStartedActivity)

    }

    @Test
    fun aPaidUserSkipsTheOfferOnAFasterSplash() {
        BillingClient.ownedProducts = mapOf(GoogleBilling.ProductSubType.MONTH.productId to BillingClient.ProductType.SUBS)
        // This first launch only gives the app's purchase check a chance to run against the owned
        // subscription. The wait polls until isProVersion is stored, and only then is a second
        // splash started to time the paid path.
        HomeRig.start(AppStart.launcherIntent())
        HomeRig.waitFor("the purchase check") { HomeRig.pref.isProVersion }

        val splash = HomeRig.start(AppStart.launcherIntent())
        HomeRig.advance(2200) // 6 views x 300 ms + 300 ms, half the unpaid time
        assertTrue(HomeRig.next(splash) is MainActivity)
    }

    @Test
    fun aFlashSaleOffersTheSaleProduct() {
        assertEquals(GoogleBilling.ProductOneTimeType.PRO, HomeRig.pref.toProductOneTimeType())
        // A sale end 600 000 ms (ten minutes) ahead selects SALE_OFF, and a stamp 1 ms in the past
        // selects PRO again. So the sale product applies only while the stored time is later than
        // now.
        HomeRig.app.getSharedPreferences("app_preference", 0).edit().putLong("time_sale_off", System.currentTimeMillis() + 600_000).commit()
        assertEquals(GoogleBilling.ProductOneTimeType.SALE_OFF, HomeRig.pref.toProductOneTimeType())
        HomeRig.app.getSharedPreferences("app_preference", 0).edit().putLong("time_sale_off", System.currentTimeMillis() - 1).commit()
        assertEquals(GoogleBilling.ProductOneTimeType.PRO, HomeRig.pref.toProductOneTimeType())
    }
}
