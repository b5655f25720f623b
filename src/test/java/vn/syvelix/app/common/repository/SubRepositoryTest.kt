package vn.syvelix.app.common.repository

import android.app.Application
import android.os.Looper
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import vn.syvelix.app.common.data.helper.AppPreference
import vn.syvelix.app.common.repository.impl.SubRepositoryImpl

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubRepositoryTest {

    @Test
    fun theBillingStandInLeavesTheUserUnpaid() {
        val app = RuntimeEnvironment.getApplication()
        val preference = AppPreference(app)
        preference.upgradePremiumSub(true)
        val repository = SubRepositoryImpl(app)

        // Before any connection (no billing client yet) the Single still ends.
        val inApp = repository.checkStateInApp().test()
        awaitOnMainLooper { inApp.values().isNotEmpty() }
        inApp.assertValue(false)

        val subscription = repository.followStateSubscription().test()
        awaitOnMainLooper { subscription.values().isNotEmpty() }
        subscription.assertValue(false)
        assertFalse(preference.isProVersion)
    }

    /** The Singles work on io and GoogleBilling answers on the main looper. */
    private fun awaitOnMainLooper(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }
}
