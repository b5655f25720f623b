/*
 * Shows the theme choice page. The radio group is pre-checked from the stored modeTheme. A new
 * choice is not applied here: it is posted on RxBus as UpdateThemeMode, and ModeTutorialActivity
 * receives it, saves it and applies it. The ask-again checkbox writes neverAskMode straight to
 * AppPreference. All views are read through binding, so initData and setupListener must run after
 * onCreateView, which is why onViewCreated calls them.
 */
package vn.syvelix.app.features.ui.mode_tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.koin.android.ext.android.inject
import vn.syvelix.app.common.config.rx.RxBus
import vn.syvelix.app.common.config.rx.UpdateThemeMode
import vn.syvelix.app.common.data.helper.AppPreference
import vn.syvelix.app.common.extension.setTextAlertModeApp
import vn.syvelix.app.common.extension.setVisible
import vn.syvelix.app.databinding.FragmentModeSelectBinding
import vn.syvelix.app.features.Constants

/**
 * ModeSelectFragment xử lý cho phần update UI mode setting hoặc init data theme
 */
class ModeSelectFragment : Fragment() {

    companion object {
        private const val TITLE = "TITLE"
        /**
         * Only item.second is stored under TITLE; the page kind and drawable id are dropped.
         */
        fun newInstance(item: Triple<TutorialMode, String, Int>): ModeSelectFragment {
            val fragment = ModeSelectFragment()
            val bundle = Bundle()
            bundle.putString(TITLE, item.second)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val compositeDisposable = CompositeDisposable()
    private val appPreference: AppPreference by inject()

    private var _binding: FragmentModeSelectBinding? = null
    private val binding get() = _binding!!

    /**
     * Maps the checked button id to an AppCompatDelegate night mode. Any id that matches none of
     * the three buttons falls back to follow system.
     */
    private fun handleSelectMode(id: Int) {
        RxBus.send(
            UpdateThemeMode(
                when (id) {
                    binding.rabNightMode.id -> {
                        AppCompatDelegate.MODE_NIGHT_YES
                    }
                    binding.rabLightMode.id -> {
                        AppCompatDelegate.MODE_NIGHT_NO
                    }
                    binding.rabFollowSystem.id -> {
                        AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                    }
                    else -> {
                        AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                    }
                }
            )
        )
    }

    private fun initData() {
        // If modeTheme matches none of the three modes, for example MODE_THEME_NOT_CONFIG, no
        // button starts checked.
        binding.rabLightMode.isChecked = isCheckByMode(AppCompatDelegate.MODE_NIGHT_NO)
        binding.rabNightMode.isChecked = isCheckByMode(AppCompatDelegate.MODE_NIGHT_YES)
        binding.rabFollowSystem.isChecked = isCheckByMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        binding.lblNote.setTextAlertModeApp()
        // The checkbox is shown only once modeTheme holds a value other than MODE_THEME_NOT_CONFIG.
        binding.chkAskMode.setVisible(appPreference.modeTheme != Constants.MODE_THEME_NOT_CONFIG)
    }

    private fun isCheckByMode(mode: Int): Boolean {
        return appPreference.modeTheme == mode
    }

    private fun setupListener() {
        // This listener is attached after initData, so the isChecked values set there do not post
        // a theme change.
        binding.ragMode.setOnCheckedChangeListener { _, checkId ->
            handleSelectMode(checkId)
        }

        // Each toggle is saved to neverAskMode at once, with no separate confirm step.
        binding.chkAskMode.setOnCheckedChangeListener { _, isChecked ->
            appPreference.neverAskMode = isChecked
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentModeSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        setupListener()
    }

}
