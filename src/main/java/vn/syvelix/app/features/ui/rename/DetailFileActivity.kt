/*
 * Lists the files from fileRepository.getAllFiles() and sends the user's choice back to the
 * launching screen as an activity result. onCreate inflates the binding, wires the toolbar, sets
 * up the RecyclerView and then subscribes to the repository. Each emission is converted into view
 * items and swapped into fileAdapter, keeping any existing ad item. The extract and compress
 * choices both finish with RESULT_OK and an EXTRA_TYPE extra, using RenameFileActivity's key
 * constants.
 */
package vn.syvelix.app.features.ui.rename

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import vn.syvelix.app.R
import vn.syvelix.app.common.domain.ActionEvent
import vn.syvelix.app.common.domain.ScreenAds
import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.common.extension.showOnce
import vn.syvelix.app.databinding.ActivityDetailFileBinding
import vn.syvelix.app.features.ui.action.SmartDetailFileDialog
import vn.syvelix.app.features.ui.base.BaseActivity
import vn.syvelix.app.features.ui.main.DetailFileDetailConverter
import vn.syvelix.app.features.ui.main.FileAdapter
import vn.syvelix.app.features.ui.main.FileViewType
import vn.syvelix.app.features.ui.main.fragment.addItemWithAdsAndCheck
import vn.syvelix.app.features.ui.main.fragment.clearItemsWithoutAds
import vn.syvelix.app.features.utils.action.Fun2Callback
import vn.syvelix.app.features.utils.action.Fun3Callback

class DetailFileActivity : BaseActivity() {
    companion object {

        /**
         * Puts no extras on the intent; this screen's outcome comes back only through setResult,
         * from onExtractEvent or the compress button.
         */
        fun createIntent(context: Context): Intent =
            Intent(context, DetailFileActivity::class.java)
    }

    private lateinit var binding: ActivityDetailFileBinding

    private val fileAdapter: FileAdapter by lazy { FileAdapter() }

    /**
     * Opening a file goes through openFileWith, whose password callback leads to onExtractEvent.
     * The second callback ignores position and type and shows SmartDetailFileDialog for the zip
     * file under a fixed tag.
     */
    private fun convert(files: List<ZipFile>): List<FileViewType> {
        return DetailFileDetailConverter(
            Fun2Callback { file, view ->
                openFileWith(file, view) { password, zipFile ->
                    onExtractEvent(password, zipFile)
                }
            },
            Fun3Callback { position, zipFile, type ->
                supportFragmentManager.showOnce("SmartDetailFileDialog") {
                    SmartDetailFileDialog.newInstance(zipFile)
                }
            },
        ).convert(files)
    }

    private fun initView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@DetailFileActivity)
            adapter = fileAdapter
            // With no animator, the full list rebuilds done in load are not animated row by row.
            itemAnimator = null
        }
    }

    private fun load() {
        compositeDisposable.add(
            fileRepository.getAllFiles().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // The ad item's presence is read before clearing and passed to
                        // clearItemsWithoutAds, then the new rows are added for
                        // ScreenAds.DETAIL_FILE, so each emission rebuilds the list instead of
                        // appending.
                        val existAdsItem = fileAdapter.existAdsItem()
                        fileAdapter.clearItemsWithoutAds(existAdsItem)
                        fileAdapter.addItemWithAdsAndCheck(ScreenAds.DETAIL_FILE, convert(it))
                    },
                    { Timber.e(it) }
                )
        )
    }

    private fun onExtractEvent(password: String, zipFile: ZipFile) {
        // Returns EXTRACT, the password from openFileWith and the chosen ZipFile, which this
        // putExtra overload requires to be Parcelable or Serializable.
        val intent = Intent()
        intent.putExtra(RenameFileActivity.EXTRA_TYPE, ActionEvent.EXTRACT)
        intent.putExtra(RenameFileActivity.EXTRA_PASS, password)
        intent.putExtra(RenameFileActivity.EXTRA_ZIP_FILE, zipFile)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun setupToolbar() {
        compositeDisposable.addAll(
            binding.toolBar.btnBack.click { finish() },
            binding.toolBar.btnCompressNow.click {
                val intent = Intent()
                intent.putExtra(RenameFileActivity.EXTRA_TYPE, ActionEvent.COMPRESS)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        )
        binding.toolBar.title.text = getString(R.string.details)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the setup calls, because each one reads the lateinit binding and would
        // throw while it is unset.
        binding = ActivityDetailFileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        initView()
        load()
    }
}
