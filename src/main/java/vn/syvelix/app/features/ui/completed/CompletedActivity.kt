/*
 * Shows the result screen after a compress, extract, delete or rename action, with the action and
 * output path read from intent extras that createIntent writes. onCreate inflates the binding,
 * sets the title and buttons for the action, starts a native ad, clears the repository's file list
 * and then refreshes home, schedules the rate prompt, and records the path in history. All Rx
 * subscriptions go into the shared compositeDisposable. The open buttons return the output path as
 * the activity result, while back finishes without one.
 */
package vn.syvelix.app.features.ui.completed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import vn.syvelix.app.R
import vn.syvelix.app.common.domain.ActionEvent
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.common.extension.postDelay
import vn.syvelix.app.common.extension.shareMultipleFile
import vn.syvelix.app.common.extension.showOnce
import vn.syvelix.app.databinding.ActivityCompletedBinding
import vn.syvelix.app.features.ui.base.BaseActivity
import vn.syvelix.app.features.utils.dialog.DoneActionRateDialog

class CompletedActivity : BaseActivity() {

    private lateinit var binding: ActivityCompletedBinding

    /**
     * A missing or non-ActionEvent extra falls back to COMPRESS, so the screen then shows the
     * compress layout.
     */
    private val actionEvent: ActionEvent by lazy {
        (intent.getSerializableExtra(EXTRA_ACTION_EVENT) as? ActionEvent) ?: ActionEvent.COMPRESS
    }

    private val outputPath by lazy {
        // A missing extra becomes an empty string, which is then passed to sharing, history and
        // the result.
        intent.getStringExtra(EXTRA_OUTPUT_PATH).orEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCompletedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        // Every call from here on uses binding, so these calls must stay after the inflation
        // above.
        loadNativeAds()
        clearDataAndUpdateHome()
        showRateDialog()
        insertToHistory()
    }

    override fun onDestroy() {
        // binding is lateinit and throws if read before assignment, so the ad is destroyed only
        // when inflation happened.
        if (this::binding.isInitialized) {
            binding.cmaNativeAd.destroyNativeAd()
        }
        super.onDestroy()
    }

    private fun bindView() {
        // Any other ActionEvent leaves the toolbar title empty.
        val textTool = when (actionEvent) {
            ActionEvent.COMPRESS -> getString(R.string.compress_successfully)
            ActionEvent.EXTRACT -> getString(R.string.extract_successfully)
            ActionEvent.DELETE -> getString(R.string.delete_successfully)
            ActionEvent.RENAME -> getString(R.string.rename_successfully)
            else -> ""
        }
        binding.toolBar.title.text = textTool
        // COMPRESS shows the share and open-file group and hides openFolder; every other action
        // does the opposite.
        binding.llCompress.isVisible = actionEvent == ActionEvent.COMPRESS
        binding.openFolder.isVisible = actionEvent != ActionEvent.COMPRESS
        if (actionEvent == ActionEvent.DELETE) {
            binding.openFolder.text = getString(R.string.open_main)
        }
    }

    private fun clearDataAndUpdateHome() {
        // deleteAll runs on the io scheduler and reports on the main thread, where
        // updateActionHome runs; on error it is only logged and home is not refreshed.
        compositeDisposable.add(
            fileRepository.deleteAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        updateActionHome()
                    },
                    {
                        Timber.e(it)
                    }
                )
        )
    }

    private fun initView() {
        bindView()
        setupListener()
    }

    private fun insertToHistory() {
        // There is no subscribeOn, so this runs on whatever scheduler insertHistory itself uses;
        // success and failure are both ignored.
        compositeDisposable.add(
            fileRepository.insertHistory(outputPath, actionEvent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Do nothing
                    },
                    {
                        // Do nothing
                    }
                )
        )
    }

    private fun loadNativeAds() {
        binding.cmaNativeAd.showAd("ca-app-pub-0000000000000000/0000000000") {
            if (it) {
                // Posting defers the scroll until after the pending layout pass, so it reaches the
                // ad's final position; it runs only when the callback reports true.
                binding.scrollView.post {
                    binding.scrollView.fullScroll(View.FOCUS_DOWN)
                }
            }
        }
    }

    private fun openMain() {
        val intent = Intent()
        // The caller must read this literal key, which is a different constant from
        // EXTRA_OUTPUT_PATH.
        intent.putExtra("DATA_OUTPUT_PATH", outputPath)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun openRateApp() {
        supportFragmentManager.showOnce("RateBottomSheetDialog") {
            DoneActionRateDialog.newInstance().apply {
                setShowRateInAppReview {
                    showInAppReview()
                }
            }
        }
    }

    private fun setupListener() {
        compositeDisposable.addAll(
            binding.toolBar.btnBack.click {
                // No setResult here, so the caller receives Android's default RESULT_CANCELED.
                finish()
            },
            binding.shareFile.click {
                shareMultipleFile(outputPath)
            },
            binding.openFile.click {
                openMain()
            },
            binding.openFolder.click {
                openMain()
            }
        )
    }

    private fun showRateDialog() {
        // The preference is checked after the 100 ms delay, not when onCreate runs.
        postDelay(100L) {
            if (appPreference.canShowDialogRate()) {
                openRateApp()
            }
        }
    }

    companion object {
        private const val EXTRA_ACTION_EVENT = "EXTRA_ACTION_EVENT"
        private const val EXTRA_OUTPUT_PATH = "EXTRA_OUTPUT_PATH"

        fun createIntent(context: Context, actionEvent: ActionEvent, outputPath: String): Intent {
            return Intent(context, CompletedActivity::class.java).apply {
                putExtra(EXTRA_ACTION_EVENT, actionEvent)
                putExtra(EXTRA_OUTPUT_PATH, outputPath)
            }
        }
    }
}
