package vn.syvelix.app.common.repository

import android.app.Application
import android.os.Looper
import io.reactivex.rxjava3.observers.TestObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import vn.syvelix.app.common.data.helper.AppPreference
import vn.syvelix.app.common.repository.impl.FirebaseRepositoryImpl

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FirebaseRepositoryTest {

    @Test
    fun fetchRemoteConfigStoresTheDefaultsAndAsksForNoUpdate() {
        val preference = AppPreference(RuntimeEnvironment.getApplication())
        preference.setShowDoneScreen(false)

        val observer = FirebaseRepositoryImpl(preference).fetchRemoteConfig().test()
        awaitOnMainLooper(observer)

        // version_code_product (74) is this build's own: no newer version is required.
        observer.assertValue(false)
        val forceUpdate = preference.valueForceUpdate.forceUpdateData.single()
        assertEquals(74, forceUpdate.versionCode)
        assertFalse(forceUpdate.isRequired)
        assertTrue(preference.isShowDoneScreen)
        assertEquals(3000L, preference.timeLockProcess)
        assertTrue(preference.isEnableValidateButton)
        assertFalse(preference.configShowAd.isShowAdCompress)
        assertTrue(preference.configShowAd.isShowAdExit)
    }

    /** The Single works on io and answers through a Task listener on the main looper. */
    private fun awaitOnMainLooper(observer: TestObserver<*>) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (observer.values().isNotEmpty()) return
            Thread.sleep(10)
        }
    }
}
