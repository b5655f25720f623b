/*
 * Builds the settings screen by inflating its view binding, filling the views from appPreference
 * and the notification permission, and then wiring clicks and listeners. Click subscriptions go
 * into the inherited compositeDisposable. The theme radio buttons save the chosen night mode and
 * apply it at once. Both the rating bar and the rate bottom sheet can lead to showInAppReview, and
 * once a review finishes the rating widgets are hidden. onResume reads the notification permission
 * and pro status again, because both can change while another screen is open.
 */
package vn.syvelix.app.features.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.isVisible
import vn.syvelix.app.R
import vn.syvelix.app.common.extension.isAndroid13
import vn.syvelix.app.common.extension.isPostNotificationAllow
import vn.syvelix.app.common.extension.openAppNotificationSettings
import vn.syvelix.app.common.extension.rateOnCHPlay
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.common.extension.gone
import vn.syvelix.app.common.extension.showOnce
import vn.syvelix.app.common.extension.visible
import vn.syvelix.app.databinding.ActivitySettingBinding
import vn.syvelix.app.features.ui.base.BaseActivity
import vn.syvelix.app.features.ui.language.SettingLanguageActivity
import vn.syvelix.app.features.ui.pro.SuperZipProActivity
import vn.syvelix.app.features.ui.web_view.WebViewActivity
import vn.syvelix.app.features.utils.dialog.FeedbackBottomSheetDialog
import vn.syvelix.app.features.utils.dialog.RateBottomSheetDialog

class SettingActivity : BaseActivity() {
    private lateinit var binding: ActivitySettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        // binding must be assigned here, before the three calls below, because each of them reads
        // it.
        setContentView(binding.root)
        setUpToolbar()
        initData()
        initAction()
        binding.newIcon.isVisible = appPreference.getNewVersionAvailable()

    }

    private fun initData() {
        binding.lblVersion.text = String.format(getString(R.string.txt_current_version), "1.6.4")
        binding.switchNotification.apply {
            // The switch and its divider are shown only when isAndroid13() is true and are hidden
            // otherwise.
            visibility = if (isAndroid13()) View.VISIBLE else View.GONE
        }
        binding.divider31.root.visibility = if (isAndroid13()) View.VISIBLE else View.GONE
        // The switch state is set before its listener is attached further down, so this setup does
        // not open the settings screen.
        binding.switchNotification.isChecked = this@SettingActivity.isPostNotificationAllow()
        binding.switchNotification.text = if (this@SettingActivity.isPostNotificationAllow()) {
            "Notifications turned on"
        } else {
            "Notifications turned off"
        }

        // Only switching on while the permission is missing leaves the app for the system
        // settings. Switching off does nothing here, and onResume later sets the switch back to
        // the real permission state.
        binding.switchNotification.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && !this@SettingActivity.isPostNotificationAllow()) {
                openAppNotificationSettings()
            }
        }


        // One radio button is checked if the stored mode equals one of these three constants, and
        // none if it does not. These run before the ragMode listener is attached in initAction, so
        // they do not save the mode again.
        binding.rabLightMode.isChecked = isCheckByMode(AppCompatDelegate.MODE_NIGHT_NO)
        binding.rabNightMode.isChecked = isCheckByMode(AppCompatDelegate.MODE_NIGHT_YES)
        binding.rabFollowSystem.isChecked = isCheckByMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)


        binding.ratingBar.isVisible = !appPreference.isNeverShowRate()

    }

    private fun isCheckByMode(uiMode: Int): Boolean {
        return appPreference.getModeTheme() == uiMode
    }


    private fun initAction() {
        compositeDisposable.addAll(
            binding.lblSelectLanguage.click {
                startActivity(SettingLanguageActivity.createIntent(this, true))
            },
            binding.lblCheckForUpdate.click {
                rateOnCHPlay()
            },
            binding.btnOpenRateDialog.click {
                openRateApp()
            },
            binding.lblFeedback.click {
                openFeedback()
            },
            binding.lblPrivatePolicy.click {
                openPolicy(getString(R.string.title_policy), R.string.url_policy)
            },
            binding.lblLicence.click {
                openPolicy(getString(R.string.title_licence), R.string.url_licenses)
            },
            binding.ctlPro.click {
                startActivity(SuperZipProActivity.createIntent(this))
            },
            binding.btnGotoRate.click {
                showInAppReview {
                    handleWhenReviewed()
                }

            }

        )
        // The go-to-rate button appears only for 4 or 5 stars. A rating of 3.0, for example, hides
        // it.
        binding.ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            binding.btnGotoRate.isVisible = (rating == 4.0f || rating == 5.0f)

            updateIconReview(rating)


        }

        binding.ragMode.setOnCheckedChangeListener { _, checkedId ->
            handleSelectMode(checkedId)
        }


    }

    private fun handleSelectMode(id: Int) {
        // Any id other than the night or light button maps to follow-system, including -1 when the
        // group has no selection.
        val modeTheme = when (id) {
            binding.rabNightMode.id -> AppCompatDelegate.MODE_NIGHT_YES
            binding.rabLightMode.id -> AppCompatDelegate.MODE_NIGHT_NO
            else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
        appPreference.setModeTheme(modeTheme)
        // The mode is saved first so it can be restored on the next start, and then applied to the
        // app right away.
        AppCompatDelegate.setDefaultNightMode(modeTheme)
    }

    private fun openPolicy(title: String, idResUrl: Int) {
        startActivity(WebViewActivity.newIntent(this, title, idResUrl))
    }

    private fun openFeedback() {
        showOnce(supportFragmentManager, "FeedbackBottomSheetDialog") {
            FeedbackBottomSheetDialog.newInstance()
        }
    }

    private fun openRateApp() {
        showOnce(supportFragmentManager, "RateBottomSheetDialog") {
            // The sheet passes back a rating, which updates the emoji icon on this screen before
            // the in-app review starts.
            RateBottomSheetDialog.newInstance().apply {
                showRateInAppReview = {
                    updateIconReview(it)
                    showInAppReview {
                        handleWhenReviewed()
                    }
                }
            }
        }
    }

    private fun setUpToolbar() {
        binding.toolbar.title.text = getString(R.string.title_setting)
        compositeDisposable.add(binding.toolbar.btnBack.click {
            finish()
        })
    }

    private fun bindViewPro() {
        // Returns without changing anything if binding has not been assigned yet.
        if (this::binding.isInitialized) {
            if (appPreference.isProVersion()) {
                binding.ctlPro.gone()
            } else {
                binding.ctlPro.visible()
            }
        }
    }

    private fun handleWhenReviewed() {
        // Both rating controls are hidden after a review, so the screen does not ask again.
        binding.ratingBar.isVisible = false
        binding.btnGotoRate.isVisible = false
    }

    private fun updateIconReview(rating: Float) {
        // Only whole-star values get an emoji. Any other value, such as 0.0 or 2.5, gives 0, which
        // leaves the image empty.
        val resource = when (rating) {
            1.0f -> R.drawable.ic_emoji_very_angry
            2.0f -> R.drawable.ic_emoji_angry
            3.0f -> R.drawable.ic_emoji_normal
            4.0f -> R.drawable.ic_emoji_like
            5.0f -> R.drawable.ic_emoji_love
            else -> 0
        }
        binding.iconRate.setImageResource(resource)
    }

    override fun onResume() {
        super.onResume()
        // The permission may have been changed in system settings while this screen was paused, so
        // the switch and its label are refreshed here.
        binding.switchNotification.isChecked = this@SettingActivity.isPostNotificationAllow()
        binding.switchNotification.text = if (this@SettingActivity.isPostNotificationAllow()) {
            "Notifications turned on"
        } else {
            "Notifications turned off"
        }
        bindViewPro()

    }

    companion object {
        /**
         * Returns an explicit intent for opening this screen, with no extras.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, SettingActivity::class.java)
        }
    }
}
