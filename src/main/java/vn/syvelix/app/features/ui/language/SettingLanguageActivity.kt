/*
 * Shows a language picker built from a fixed list; tapping a row saves the choice, applies it as
 * the app locale and rebuilds the rows so the check mark follows the saved value. onCreate wires
 * the list and buttons, loads the ad, fills the rows and starts two timers. After two seconds the
 * progress indicator gives way to the accept button, and after five the button is animated and
 * back is unlocked. Opened from settings, accept and back just close the screen; otherwise accept,
 * and back once unlocked, record the choice in preferences and move on to the mode tutorial.
 */
package vn.syvelix.app.features.ui.language

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import vn.syvelix.app.R
import vn.syvelix.app.common.domain.LanguageData
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.common.extension.gone
import vn.syvelix.app.common.extension.visible
import vn.syvelix.app.databinding.ActivitySettingLanguageBinding
import vn.syvelix.app.features.ui.base.BaseActivity
import vn.syvelix.app.features.ui.main.FileAdapter
import vn.syvelix.app.features.ui.main.FileViewType
import vn.syvelix.app.features.ui.mode_tutorial.ModeTutorialActivity
import vn.syvelix.app.features.utils.action.Fun1Callback

class SettingLanguageActivity : BaseActivity() {
    private lateinit var binding: ActivitySettingLanguageBinding

    private val fileAdapter by lazy { FileAdapter() }

    /**
     * Read lazily from the launching intent; a missing extra yields false, so the screen then
     * follows the path to the tutorial.
     */
    private val isFromSetting: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_FROM_SETTING, false)
    }

    /**
     * Set only by the five-second timer; until then a back press outside the settings flow does
     * nothing.
     */
    private var isBackToMain = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupRecycler()
        setupListener()
        loadAd()
        loadLanguageList()
        onProcessVisible()
    }

    private fun loadAd() {
        binding.adView.showAdLanguage()
    }

    /**
     * Builds fresh rows on every call; a row is selected when its value equals the saved
     * currentLanguage, so a saved value matching no entry leaves every row unmarked.
     */
    private fun loadLanguageList(): MutableList<FileViewType> {
        val languages = mutableListOf(
            LanguageData(value = "en", title = "United States", img = R.drawable.us_flag),
            LanguageData(value = "hi", title = "India", img = R.drawable.india_flag),
            LanguageData(value = "pt-br", title = "Brazil", img = R.drawable.brazil_flag),
            LanguageData(value = "in", title = "Indonesia", img = R.drawable.indonesia_flag),
            LanguageData(value = "pl", title = "Poland", img = R.drawable.poland_flag),
            LanguageData(value = "pt", title = "Portugal", img = R.drawable.ic_flag_portugal),
            LanguageData(value = "es", title = "Spanish", img = R.drawable.ic_flag_spanish),
            LanguageData(value = "fr", title = "France", img = R.drawable.ic_flag_france),
            LanguageData(value = "it", title = "Italy", img = R.drawable.ic_flag_italy),
            LanguageData(value = "de", title = "Germany", img = R.drawable.germany_flag),
            LanguageData(value = "vi", title = "Vietnamese", img = R.drawable.ic_flag_vietnamese),
            LanguageData(value = "system", title = "System", img = R.drawable.ic_flag_default)
        )

        val data = mutableListOf<FileViewType>()
        data.addAll(languages.map {
            FileViewType.LanguageType(
                isSelected = (appPreference.currentLanguage == it.value), languageData = it,
                onLanguageClick = Fun1Callback {
                    appPreference.currentLanguage = it.value
                    // The "system" entry passes an empty locale list so the device locale applies
                    // again; any other value is parsed as a language tag, e.g. "pt-br" for
                    // Brazilian Portuguese.
                    AppCompatDelegate.setApplicationLocales(
                        if (appPreference.currentLanguage == "system") LocaleListCompat.getEmptyLocaleList()
                        else LocaleListCompat.forLanguageTags(appPreference.currentLanguage)
                    )
                    // Swapping in a whole new list is how the check mark moves to the tapped row;
                    // each new row carries its own click callback.
                    fileAdapter.clearItems()
                    fileAdapter.addItems(loadLanguageList())
                }
            )
        })
        return data
    }

    private fun moveToMode() {
        // The preference is updated before the tutorial starts, and finish() then drops this
        // screen from the back stack.
        appPreference.blockShowLanguageScreen()
        startActivity(ModeTutorialActivity.createIntent(this))
        finish()
    }

    private fun onProcessVisible() {
        // Both timers are held in compositeDisposable so they end with it; doAfterTerminate runs
        // on the main thread once the single timer tick completes.
        compositeDisposable.add(
            Observable.timer(2000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate {
                    binding.prgChecking.gone()
                    binding.btnAccept.visible()
                }
                .subscribe()
        )

        compositeDisposable.add(
            Observable.timer(5000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate {
                    // From this point, back outside the settings flow leads to the tutorial just
                    // as accept does.
                    isBackToMain = true

                    val scaleAnim = AnimationUtils.loadAnimation(this, R.anim.scale_animation)
                    binding.btnAccept.startAnimation(scaleAnim)
                }
                .subscribe()
        )
    }

    private fun setupListener() {
        compositeDisposable.addAll(
            binding.btnBack.click {
                finish()
            },
            binding.btnAccept.click {
                if (isFromSetting) finish() else moveToMode()
            }
        )
    }

    private fun setupRecycler() {
        binding.btnBack.visibility = if (isFromSetting) View.VISIBLE else View.GONE

        val layoutManager = LinearLayoutManager(this)
        binding.recyclerLanguage.apply {
            this.layoutManager = layoutManager
            this.adapter = fileAdapter
            // With no item animator, replacing every row on each tap redraws the list without
            // change animations.
            itemAnimator = null
        }
        fileAdapter.clearItems()
        fileAdapter.addItems(loadLanguageList())
    }

    /**
     * Outside the settings flow, back is ignored until isBackToMain is set, and after that it
     * moves on to the tutorial instead of closing the app.
     */
    override fun onBackPressed() {
        if (isFromSetting) {
            super.onBackPressed()
        } else if (isBackToMain) {
            moveToMode()
        }
    }

    companion object {
        /**
         * isFromSetting defaults to false, so callers that omit it get the flow that ends in
         * ModeTutorialActivity.
         */
        fun createIntent(context: Context, isFromSetting: Boolean = false): Intent =
            Intent(context, SettingLanguageActivity::class.java).apply {
                putExtra(EXTRA_FROM_SETTING, isFromSetting)
            }

        private const val EXTRA_FROM_SETTING = "EXTRA_FROM_SETTING"
    }
}
