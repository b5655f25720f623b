/*
 * Runs a theme tutorial in a ViewPager2: tutorial pages come first, then the mode select page. One
 * button either moves to the next page or, on the last page, leaves the screen. The button's tag
 * is true on the last page, and that is how handleModeSetting picks between the two. Theme choices
 * from ModeSelectFragment arrive through RxBus in eventBus and are saved and applied at once. An
 * 8-second timer sets isBackToMain, which allows back navigation and enables the button even when
 * no mode is stored.
 */
package vn.syvelix.app.features.ui.mode_tutorial

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatDelegate
import androidx.viewpager2.widget.ViewPager2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import vn.syvelix.app.R
import vn.syvelix.app.common.config.rx.RxBus
import vn.syvelix.app.common.config.rx.UpdateThemeMode
import vn.syvelix.app.common.config.rx.receive
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.databinding.ActivityModeSettingTutorialBinding
import vn.syvelix.app.features.Constants
import vn.syvelix.app.features.ui.base.BaseActivity
import vn.syvelix.app.features.ui.main.MainActivity

class ModeTutorialActivity : BaseActivity() {
    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, ModeTutorialActivity::class.java)
        }
    }

    private lateinit var binding: ActivityModeSettingTutorialBinding
    private lateinit var adapter: ModePageAdapter
    /**
     * The same list feeds the adapter and the page titles, so each title stays aligned with its
     * page position.
     */
    private val data = dataModes()

    private fun eventBus() {
        compositeDisposable.addAll(
            RxBus.receive(UpdateThemeMode::class.java) {
                // Any chosen mode is saved and applied, and it enables the button even before the
                // timer fires.
                appPreference.modeTheme = it.mode
                AppCompatDelegate.setDefaultNightMode(it.mode)
                if (::binding.isInitialized) {
                    binding.btnModeSetting.isEnabled = true
                }
            }
        )
    }

    private fun handleModeSetting() {
        // onPageScrolled sets the tag: true on the last page, false on the others. It stays null
        // before the first callback, and null counts as not selected.
        val isSelectMode = binding.btnModeSetting.tag
        if (isSelectMode == true) {
            moveToMain()
        } else {
            // On earlier pages this moves forward by one page, for example from 0 to 1.
            binding.vpgModeTutorial.currentItem = binding.vpgModeTutorial.currentItem.plus(1)
        }
    }

    private var isBackToMain = false

    // init data for tutorial
    private fun initData() {
        // Called before the timer starts, so the button is enabled at first only when a mode is
        // already stored.
        onCheckEnable()
        adapter = ModePageAdapter(this, data)
        binding.vpgModeTutorial.adapter = adapter
        binding.indicator.setViewPager(binding.vpgModeTutorial)
        adapter.registerAdapterDataObserver(binding.indicator.adapterDataObserver)
        // After 8000 ms, on the main thread, isBackToMain becomes true, the button blinks and its
        // enabled state is checked again. From then on, back and the last-page button work even
        // with no mode configured.
        compositeDisposable.add(
            Observable
                .timer(8000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate {
                    isBackToMain = true
                    val animBlink = AnimationUtils.loadAnimation(this, R.anim.scale_animation)
                    binding.btnModeSetting.startAnimation(animBlink)
                    onCheckEnable()
                }
                .subscribe()
        )
    }

    private fun loadAds() {
        binding.myAdView.showAdMode()
    }

    private fun moveToMain() {
        // When isFromSetting is set, the screen only closes. Otherwise the ask time is recorded
        // and MainActivity is opened before finishing.
        if (isFromSetting) {
            finish()
        } else {
            appPreference.updateTimeAskMode()
            startActivity(MainActivity.createIntent(this))
            finish()
        }
    }

    private var isFromSetting: Boolean = false
    /**
     * Back does nothing until the timer has fired. After that it acts like the select button on
     * the last page.
     */
    override fun onBackPressed() {
        if (isFromSetting) {
            super.onBackPressed()
            return
        }
        if (isBackToMain) {
            moveToMain()
        }
    }

    private fun onCheckEnable() {
        // Enabled when modeTheme is not MODE_THEME_NOT_CONFIG, or once the timer has fired.
        binding.btnModeSetting.isEnabled = (appPreference.modeTheme != Constants.MODE_THEME_NOT_CONFIG) || isBackToMain
    }

    private fun setupListener() {
        binding.vpgModeTutorial.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // With the default three pages, position 2 is last because 2 + 1 == 3. There the
                // button reads as select mode and follows onCheckEnable, while the other pages
                // always enable it as Next.
                val pageCount = (binding.vpgModeTutorial.adapter?.itemCount ?: 0)
                // getOrNull leaves the title empty instead of throwing if position is past the end
                // of data.
                binding.lblTitle.text = data.getOrNull(position)?.second ?: ""
                if (position + 1 == pageCount) {
                    binding.btnModeSetting.text = getString(R.string.txt_select_mode)
                    binding.btnModeSetting.tag = true
                    onCheckEnable()
                } else {
                    binding.btnModeSetting.isEnabled = true
                    binding.btnModeSetting.text = getString(R.string.txt_next)
                    binding.btnModeSetting.tag = false
                }
            }
        })

        // The click subscription goes into compositeDisposable along with the other subscriptions.
        compositeDisposable.addAll(
            binding.btnModeSetting.click {
                handleModeSetting()
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be inflated before initData, setupListener and loadAds touch any views.
        binding = ActivityModeSettingTutorialBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        setupListener()
        loadAds()
    }

    override fun onStart() {
        super.onStart()
        // Subscribed in onStart, after onCreate has set binding, so the button exists when an
        // event arrives.
        eventBus()
    }
}
