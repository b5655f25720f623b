/*
 * Hosts the rename screens as tabs over a ViewPager fed by RenameFilePagerAdapter, and opens on
 * the tab index passed in EXTRA_POS. It also owns the result extra keys that DetailFileActivity
 * uses, and its compress button finishes with a COMPRESS result. onCreate inflates the binding
 * before setupToolbar and initView read it.
 */
package vn.syvelix.app.features.ui.rename

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import vn.syvelix.app.R
import vn.syvelix.app.common.domain.ActionEvent
import vn.syvelix.app.common.extension.orDefault
import vn.syvelix.app.common.extension.setupCMATabLayout
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.databinding.ActivityRenameFileBinding
import vn.syvelix.app.features.ui.base.BaseActivity

class RenameFileActivity : BaseActivity() {
    companion object {
        /**
         * Private because only createIntent writes it; the result keys are public so
         * DetailFileActivity can use them.
         */
        private const val EXTRA_POS = "EXTRA_POS"
        const val EXTRA_TYPE = "EXTRA_TYPE"
        const val EXTRA_PASS = "EXTRA_PASS"
        const val EXTRA_ZIP_FILE = "EXTRA_ZIP_FILE"

        fun createIntent(
            context: Context,
            extraPos: Int = 0,
        ): Intent =
            Intent(context, RenameFileActivity::class.java)
                .putExtra(EXTRA_POS, extraPos)
    }

    private lateinit var binding: ActivityRenameFileBinding

    /**
     * Read lazily inside the posted call, and defaults to tab 0 when the intent has no position.
     */
    private val extraPos by lazy {
        intent.getIntExtra(EXTRA_POS, 0).orDefault()
    }

    private fun initView() {
        setupTabLayout()
    }

    private fun setupTabLayout() {
        val pagerAdapter = RenameFilePagerAdapter(this, supportFragmentManager)
        binding.viewPager.adapter = pagerAdapter
        // Setting the limit to the page count keeps every tab's page alive when the user switches
        // tabs.
        binding.viewPager.offscreenPageLimit = pagerAdapter.count
        binding.tabLayout.setupCMATabLayout()
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Posted so the page change runs after the adapter and tabs are attached, not during
        // onCreate.
        binding.viewPager.post {
            binding.viewPager.setCurrentItem(extraPos)
        }
    }

    private fun setupToolbar() {
        compositeDisposable.addAll(
            binding.toolBar.btnBack.click { finish() },
            binding.toolBar.btnCompressNow.click {
                val intent = Intent()
                intent.putExtra(EXTRA_TYPE, ActionEvent.COMPRESS)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        )
        binding.toolBar.title.text = getString(R.string.rename)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRenameFileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        initView()
    }
}
