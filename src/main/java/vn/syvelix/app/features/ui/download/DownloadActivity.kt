/*
 * Takes a Uri from the launching intent, resolves it to a real file path on a background thread,
 * and then shows a finished screen. onCreate inflates the layout and calls initView, which wires
 * the buttons and then starts the resolution. The resolved path is written to
 * appPreference.filePathGetFromOtherApp, and bindView reads it back from there to choose texts and
 * to rescan the file. The open button leads to the main screen or to the permission screen, and
 * back goes to the main screen.
 */
package vn.syvelix.app.features.ui.download

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File

import vn.syvelix.app.R
import vn.syvelix.app.common.extension.FileHelper
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.common.extension.gone
import vn.syvelix.app.common.extension.isAcceptStoragePermission
import vn.syvelix.app.common.extension.postDelay
import vn.syvelix.app.common.extension.rescanPath
import vn.syvelix.app.common.extension.visible
import vn.syvelix.app.databinding.ActivityDownloadBinding
import vn.syvelix.app.features.ui.base.BaseActionActivity
import vn.syvelix.app.features.ui.main.MainActivity
import vn.syvelix.app.features.ui.permission.PermissionActivity

class DownloadActivity : BaseActionActivity() {

    private lateinit var binding: ActivityDownloadBinding

    /**
     * Read once, on first use. Android 13 and later use the typed getParcelableExtra, and older
     * versions cast the untyped result. A missing intent, a missing extra or a non-Uri value all
     * give Uri.EMPTY.
     */
    private val uriPath: Uri by lazy {
        intent?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelableExtra(EXTRA_URI_PATH, Uri::class.java)
            else it.getParcelableExtra<Parcelable>(EXTRA_URI_PATH) as? Uri
        } ?: Uri.EMPTY
    }

    /**
     * Takes no argument and reads the stored path, so it must run only after the preference has
     * been written.
     */
    private fun bindView() {
        binding.apply {

            containerState.showContent()
            llProcessing.gone()
            btnRunBackground.gone()
            btnOpen.visible()
            llCompleted.visible()

            val filePath = appPreference.filePathGetFromOtherApp

            // A non-empty path is rescanned and its modification time is set to now.
            if (filePath.isNotEmpty()) {
                rescanPath(filePath)
                File(filePath).setLastModified(System.currentTimeMillis())
            }

            // A blank path selects the failure message and the "open main" button label.
            txtContentCompleted.text =
                if (filePath.isBlank()) getString(R.string.txt_content_download_fail)
                else getString(R.string.txt_open_file_content)

            btnOpen.text = if (filePath.isBlank()) getString(R.string.open_main)
            else getString(R.string.txt_open)

            txtLineView.setTextLineView(getString(R.string.txt_open_file_content))
        }
    }

    private fun downloadFileWithCheck() {
        binding.apply {
            containerState.showLoading()
            llProcessing.visible()
            btnRunBackground.visible()
            btnOpen.gone()
            llCompleted.gone()


            // Captured before subscribing, so the success handler can measure how long the
            // resolution took.
            val startTimeMillis = System.currentTimeMillis()
            // The subscription is held in compositeDisposable, which is inherited from the base
            // activity.
            compositeDisposable.add(
                Single.fromCallable { FileHelper.getRealPathFromURI(this@DownloadActivity, uriPath) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            appPreference.filePathGetFromOtherApp = it

                            // Keep the processing state on screen for at least 1.5 seconds
                            val time = System.currentTimeMillis() - startTimeMillis
                            // The wait is a fixed 1500 ms, not the remainder. A resolution that
                            // took 400 ms shows the result at about 1900 ms, while one that took
                            // 2000 ms shows it at once.
                            if (time < 1500) {
                                postDelay(1500) {
                                    bindView()
                                }
                            } else {
                                bindView()
                            }
                        },
                        {
                            containerState.showContent()
                            // Clears any path from an earlier run, so bindView shows the failure
                            // state.
                            appPreference.filePathGetFromOtherApp = ""
                            bindView()
                        }
                    )
            )

        }

    }


    private fun initView() {
        // Listeners are attached before the work starts, so the background button already responds
        // while loading.
        setupListener()
        downloadFileWithCheck()
    }

    private fun openMain() {
        // With storage permission, openMainScreen is passed to callAdsBeforeAction. Without it,
        // the permission screen opens instead, and this activity finishes in both cases.
        if (isAcceptStoragePermission()) {
            callAdsBeforeAction("ca-app-pub-0000000000000000/0000000000") { openMainScreen() }
        } else {
            startActivity(PermissionActivity.createIntent(this))
            finish()
        }
    }

    private fun openMainScreen() {
        startActivity(MainActivity.createIntent(this))
        finish()
    }

    private fun setupListener() {
        binding.apply {
            compositeDisposable.addAll(
                btnOpen.click { openMain() },
                btnRunBackground.click {
                    handleClickRunInBackground {
                        runInBackground()
                    }
                }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDownloadBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.myAdView.showAdDownload()

        initView()
    }


    /**
     * Replaces the default back behaviour: it opens the main screen and finishes this activity.
     */
    override fun onBackPressed() {
        openMainScreen()
    }

    companion object {

        private const val EXTRA_URI_PATH = "EXTRA_URI_PATH"
        const val EXTRA_OUTPUT_PATH = "EXTRA_OUTPUT_PATH"

        /**
         * The Uri goes in as a Parcelable extra under EXTRA_URI_PATH, which uriPath reads back.
         */
        fun createIntent(context: Context, uri: Uri) =
            Intent(context, DownloadActivity::class.java).putExtra(EXTRA_URI_PATH, uri)
    }
}
