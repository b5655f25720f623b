/*
 * Shows a splash screen that fades in a logo and five messages one at a time, then routes the user
 * onward. onCreate starts a remote-config fetch, records any path passed in the launching intent,
 * starts the timed reveal and follows subscription state. Once every view has appeared, stored
 * files are deleted, a short pause follows, and onCheckAcceptStoragePermission picks the next
 * screen: a download screen for incoming data, language or tutorial setup, or a full-screen ad
 * followed by the main or premium screen. Every route finishes this activity.
 */
package vn.syvelix.app.features.ui.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.animation.AnimationUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject
import timber.log.Timber
import vn.syvelix.app.R
import vn.syvelix.app.common.extension.isAcceptStoragePermission
import vn.syvelix.app.common.extension.isNetworkConnected
import vn.syvelix.app.common.extension.visible
import vn.syvelix.app.common.repository.FirebaseRepository
import vn.syvelix.app.common.repository.SubRepository
import vn.syvelix.app.databinding.ActivitySplashBinding
import vn.syvelix.app.features.ui.base.BaseActivity
import vn.syvelix.app.features.ui.download.DownloadActivity
import vn.syvelix.app.features.ui.language.SettingLanguageActivity
import vn.syvelix.app.features.ui.main.MainActivity
import vn.syvelix.app.features.ui.mode_tutorial.ModeTutorialActivity
import vn.syvelix.app.features.ui.pro.PremiumActivity

class SplashActivity : BaseActivity() {

    private val firebaseRepository: FirebaseRepository by inject()
    private val subRepository: SubRepository by inject()
    /**
     * One interval tick per animated view, so six ticks for the six views listed below.
     */
    private val countAni by lazy { views.size.toLong() }
    /**
     * Gap between reveals: pro users wait 300 ms per view (1.8 s for six), others 600 ms (3.6 s).
     */
    private val timeInterval by lazy {
        if (appPreference.isProVersion()) {
            600L / 2
        } else {
            600L
        }
    }
    /**
     * A getter, so the list is rebuilt from the binding on each read; the order here is the reveal
     * order.
     */
    private val views get() = listOf<android.view.View>(binding.logo, binding.message0, binding.message1, binding.message2, binding.message3, binding.message4)
    private lateinit var binding: ActivitySplashBinding

    private fun checkStateSub() {
        subRepository.followStateSubscription()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
            }, {
            })
    }

    /**
     * Tick i (0 to countAni-1) reveals views[i]. toList holds the chain until the last tick, so
     * file deletion and the TIME_DELAY pause run only after all views are shown. Success and error
     * both call onCheckAcceptStoragePermission, so a failed deletion still moves the user on.
     */
    private fun delayBeforeOpenMain() {
        compositeDisposable.add(
            Observable.interval(timeInterval, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .take(countAni)
                .map {
                    // getOrNull skips a tick with no matching view instead of throwing.
                    views.getOrNull(it.toInt())?.visible()
                    views.getOrNull(it.toInt())?.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in_splash))
                    it
                }
                .toList()
                .flatMap { fileRepository.deleteAll() }
                .delay(TIME_DELAY, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onCheckAcceptStoragePermission()
                }, {
                    onCheckAcceptStoragePermission()
                })
        )
    }

    private fun fetchRemoteConfig() {
        compositeDisposable.add(
            firebaseRepository.fetchRemoteConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Stores whether the remote config reports a newer version; a failed fetch is
                    // only logged and changes no preference.
                    appPreference.setNewVersionAvailable(it)
                }, {
                    Timber.e(it)
                })
        )
    }

    /**
     * The premium screen opens only when the ad failed and the device is online; in every other
     * case the main screen opens.
     */
    private fun gotoMain(isFailed: Boolean) {
        val intent = if (isFailed && isNetworkConnected()) {
            PremiumActivity.createIntent(this, true)
        } else {
            MainActivity.createIntent(this)
        }
        startActivity(intent)
        finish()
    }

    /**
     * True only when the launch carried data and getPathFromData stored no path, so a launch with
     * EXTRA_PATH never goes to the download screen.
     */
    private fun isOpenZipFromOtherApp(): Boolean {
        return intent?.data != null && appPreference.getFilePathGetFromOtherApp().isBlank()
    }

    private fun getPathFromData() {
        // Clears any path left from an earlier launch before reading this intent's extra.
        appPreference.setFilePathGetFromOtherApp("")
        val path = intent?.getStringExtra("EXTRA_PATH").orEmpty()
        if (path.isNotEmpty()) {
            appPreference.setFilePathGetFromOtherApp(path)
        }
    }

    /**
     * Precedence: incoming data with storage permission first, then language setup, then the
     * tutorial, then the ad.
     */
    private fun onCheckAcceptStoragePermission() {
        if (isAcceptStoragePermission() && isOpenZipFromOtherApp()) {
            startActivity(DownloadActivity.createIntent(this, intent?.data!!))
            finish()
        } else {
            when {
                appPreference.canShowLanguageApp() -> {
                    onShowLanguage()
                }

                appPreference.isShowModeTutorial() -> {
                    onShowModeSetting()
                }

                else -> {
                    onShowAdsFull()
                }
            }
        }
    }

    private fun onShowAdsFull() {
        // The ad result isFailed goes to gotoMain; posting on the root view queues the navigation
        // on that view's message queue.
        callForceAdsIgnoreApplovin("ca-app-pub-0000000000000000/0000000000") { isFailed ->
            binding.root.post { gotoMain(isFailed) }
        }
    }

    private fun onShowLanguage() {
        startActivity(SettingLanguageActivity.createIntent(this))
        finish()
    }

    private fun onShowModeSetting() {
        startActivity(ModeTutorialActivity.createIntent(this))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        fetchRemoteConfig()
        // Must run before the delayed permission check reads the stored path.
        getPathFromData()
        delayBeforeOpenMain()
        checkStateSub()
    }

    companion object {

        private const val TIME_DELAY = 300L

        /**
         * With newTask, the existing task is cleared so the splash starts as the root of a fresh
         * task.
         */
        fun createIntent(context: Context, newTask: Boolean = false): Intent {
            return Intent(context, SplashActivity::class.java).apply {
                if (newTask) {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            }
        }
    }

}
