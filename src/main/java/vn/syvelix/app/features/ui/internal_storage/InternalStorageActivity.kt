/*
 * Browses folders under internal storage, showing the current folder's files in a list and its
 * path as a horizontal breadcrumb. The mode passed in the intent decides what tapping an item
 * does. In COMPRESS or EXTRACT mode, tapping a folder marks it as the target, and the select
 * button returns its path as the activity result. In SEARCH mode, tapping activates the item and
 * inserts or deletes it through the repository. Item taps, breadcrumb taps, back presses and
 * folder creation all set currentPath and then reload it through fetchData, while every async job
 * is held in compositeDisposable and observed on the main thread.
 */
package vn.syvelix.app.features.ui.internal_storage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File

import timber.log.Timber

import vn.syvelix.app.R
import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.common.extension.showOnce
import vn.syvelix.app.common.extension.rescanPath
import vn.syvelix.app.databinding.ActivityInternalStorageBinding
import vn.syvelix.app.features.Constants
import vn.syvelix.app.features.ui.base.BaseActivity
import vn.syvelix.app.features.ui.main.FileAdapter
import vn.syvelix.app.features.ui.main.FileViewType
import vn.syvelix.app.features.ui.main.StorageFileActivityConverter
import vn.syvelix.app.features.utils.ToastUtil
import vn.syvelix.app.features.utils.action.Fun2Callback
import vn.syvelix.app.features.utils.action.Fun3Callback
import vn.syvelix.app.features.utils.dialog.CreateFolderDialog

class InternalStorageActivity : BaseActivity() {

    /**
     * The mode travels in the intent as a Serializable extra, which enums support, and is read
     * back by internalStorageType.
     */
    enum class InternalStorageType {
        COMPRESS, EXTRACT, SEARCH
    }

    companion object {
        private const val EXTRA_INTERNAL_STORAGE_TYPE = "EXTRA_INTERNAL_STORAGE_TYPE"

        /**
         * Public so the caller can read the chosen folder from the result intent that callBackPath
         * sets.
         */
        const val EXTRA_FOLDER_PATH = "EXTRA_FOLDER_PATH"

        fun createIntent(context: Context, internalStorageType: InternalStorageType): Intent {
            val intent = Intent(context, InternalStorageActivity::class.java)
            intent.putExtra(EXTRA_INTERNAL_STORAGE_TYPE, internalStorageType)
            return intent
        }
    }

    private lateinit var binding: ActivityInternalStorageBinding
    private val storagePathAdapter by lazy { StoragePathAdapter() }
    private val fileAdapter by lazy { FileAdapter() }

    /**
     * The folder currently listed; every navigation path updates it before calling fetchData or
     * load.
     */
    private var currentPath = Constants.INTERNAL_STORAGE_PATH
    /**
     * Returned by callBackPath; it starts at the storage root and changes only when a folder is
     * tapped in COMPRESS or EXTRACT mode.
     */
    private var folderPathSelected = Constants.INTERNAL_STORAGE_PATH

    /**
     * A missing extra, or one of another type, falls back to SEARCH.
     */
    private val internalStorageType by lazy {
        intent.getSerializableExtra(EXTRA_INTERNAL_STORAGE_TYPE) as? InternalStorageType
            ?: InternalStorageType.SEARCH
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityInternalStorageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        loadAd()
    }

    /**
     * The adapter hands the parent path to the lambda and returns whether it handled the press;
     * the root gets the fixed "Internal storage" title, any other folder its own name.
     */
    fun onBackPressedPath(): Boolean = storagePathAdapter.onBackPressed {
        currentPath = it
        updateTitle(if (it == Constants.INTERNAL_STORAGE_PATH) "Internal storage" else File(it).name)
        load()
    }

    override fun onBackPressed() {
        // back goes up one folder while there is one to go up to, as MainActivity does with the fragment's
        if (!onBackPressedPath()) super.onBackPressed()
    }

    private fun initView() {
        setupToolbar()
        setupRecyclerPath()
        setupRecyclerView()
        setupListener()
        fetchData()
    }

    /**
     * scrollToPath names an entry to scroll to after loading; the default empty value is used when
     * there is none.
     */
    private fun fetchData(scrollToPath: String = "") {
        loadPath()
        load(scrollToPath)
    }

    private fun loadPath() {
        storagePathAdapter.addPath(currentPath)
    }

    private fun load(scrollToPath: String = "") {
        // The conversion in map runs before observeOn, so it stays off the main thread whenever
        // the repository emits off it; only the adapter update runs on the main thread.
        compositeDisposable.add(fileRepository.getAllStorageFile(currentPath)
                                        .map { convert(scrollToPath, it) }
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe({
                                            // Clearing first makes the new folder's contents
                                            // replace the old list instead of appending to it.
                                            fileAdapter.clearItems()
                                            fileAdapter.addItems(it)

                                            val index = getIndexNewFolder(fileAdapter, scrollToPath)
                                            if (index != -1) {
                                                // slide recycler view
                                                binding.recyclerView.postDelayed({
                                                    binding.recyclerView.scrollToPosition(index)
                                                }, 100)
                                            }
                                        }, {
                                            Timber.e(it)
                                        }))
    }

    /**
     * Linear search for the first storage entry whose path matches; for example, a new folder
     * converted into position 3 gives 3, and no match gives -1.
     */
    private fun getIndexNewFolder(adapter: FileAdapter, folderPath: String): Int {
        adapter.items.forEachIndexed { index, fileViewType ->
            if (fileViewType is FileViewType.StorageFileActivityType &&
                fileViewType.zipFile.path == folderPath
            ) {
                return index
            }
        }
        return -1
    }

    /**
     * A fresh converter is built for each load, so its callbacks see the current mode, path and
     * scroll target.
     */
    private fun convert(scrollToPath: String, list: List<ZipFile>): List<FileViewType> =
        StorageFileActivityConverter(
            scrollToPath,
            internalStorageType,
            currentPath,
            Fun2Callback<ZipFile, ImageView> { zipFile, view ->
                openFile(zipFile, view)
            },
            Fun3Callback<ZipFile, Int, Int> { zipFile, position, viewType ->
                activeItem(fileAdapter, zipFile, position, viewType)
            }
        ).convert(list)

    private fun activeItem(adapter: FileAdapter, zipFile: ZipFile, position: Int, viewType: Int) {
        if (internalStorageType == InternalStorageType.EXTRACT ||
            internalStorageType == InternalStorageType.COMPRESS
        ) {
            if (zipFile.isFolder) {
                // Marking the tapped folder selected and every other entry unselected keeps at
                // most one selection; if no entry matches, index is -1, getOrNull yields null and
                // everything ends up unselected.
                val index = adapter.items.indexOfFirst {
                    it is FileViewType.StorageFileActivityType &&
                    it.zipFile.path == zipFile.path
                }
                (adapter.items.getOrNull(index) as? FileViewType.StorageFileActivityType)?.zipFile?.selected()
                adapter.items.forEachIndexed { i, _ ->
                    if (i != index) {
                        (adapter.items[i] as? FileViewType.StorageFileActivityType)?.zipFile?.unSelected()
                    }
                }

                folderPathSelected = zipFile.path
                binding.btnSelectFolder.visibility = View.VISIBLE
                // Redraws the list so the changed selection states show.
                adapter.notifyAllForStorage()
            } else
                ToastUtil.showToast(
                    this, getString(R.string.txt_message_select_folder)
                )
        } else {
            fileAdapter.activeItem(position, viewType)
            // updateActionHome runs only after the repository call succeeds; errors are just
            // logged.
            insertOrDelete(zipFile) {
                updateActionHome()
            }
        }
    }

    private fun insertOrDelete(zipFile: ZipFile, action: () -> Unit) {
        compositeDisposable.add(fileRepository.insertOrDelete(zipFile)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe({
                                            action()
                                        }, {
                                            Timber.e(it)
                                        }))
    }

    private fun loadAd() {
        binding.myAdView.loadAd(this, "ca-app-pub-0000000000000000/0000000000")
    }

    private fun setupToolbar() {
        // Folder creation is offered only in SEARCH mode; the picking modes hide it.
        binding.toolBar.btnCreateFolder.visibility =
            if (internalStorageType == InternalStorageType.COMPRESS ||
                internalStorageType == InternalStorageType.EXTRACT
            ) View.GONE
            else View.VISIBLE
        updateTitle("Internal storage")
        // Unlike the system back press, the toolbar back button closes the screen at once instead
        // of going up a folder.
        compositeDisposable.addAll(binding.toolBar.btnBack.click { finish() })
    }

    private fun updateTitle(title: String) {
        with(binding.toolBar) { this.title.text = title }
    }

    private fun setupRecyclerPath() {
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        with(binding.recyclerPath) {
            this.layoutManager = layoutManager
            this.adapter = storagePathAdapter
            itemAnimator = null
        }

        // Tapping the crumb of the folder already shown only scrolls to the top; any other crumb
        // navigates there and reloads.
        storagePathAdapter.onItemClick = { storagePath, _ ->
            if (currentPath == storagePath.path) {
                // scroll to top recycler view
                binding.recyclerView.scrollToPosition(0)
            } else {
                currentPath = storagePath.path
                updateTitle(storagePath.name)
                fetchData()
            }
        }
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(this)
        with(binding.recyclerView) {
            this.layoutManager = layoutManager
            adapter = fileAdapter
            itemAnimator = null
        }
    }

    private fun openFile(zipFile: ZipFile, view: ImageView) {
        // Directories are opened in place; anything else is rescanned and then opened with an
        // external app.
        if (zipFile.isDirectory) {
            currentPath = zipFile.path
            updateTitle(zipFile.name)
            fetchData()
        }else {
            // The rescan result is only logged, and openFileWith runs right after subscribing
            // without waiting for the rescan to finish.
            compositeDisposable.add(
                Single.create<Boolean> { emitter ->
                    this@InternalStorageActivity.rescanPath(zipFile.path) {
                        emitter.onSuccess(true)
                    }
                }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        Timber.v("Success")
                    }, {
                        Timber.e("Fail")
                    })
            )
            openFileWith(zipFile, view)
        }
    }

    private fun setupListener() {
        compositeDisposable.addAll(
            binding.btnSelectFolder.click { callBackPath() },
            binding.toolBar.btnCreateFolder.click { createFolder() },
        )
    }

    private fun callBackPath() {
        // Returns folderPathSelected with RESULT_OK and closes the activity.
        val intent = Intent()
        intent.putExtra(EXTRA_FOLDER_PATH, folderPathSelected)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun createFolder() {
        // showOnce is keyed by the tag, and the builder lambda returns the dialog to show.
        supportFragmentManager.showOnce("CreateFolderDialog") {
            val dialog = CreateFolderDialog.getInstance(currentPath)
            dialog.onCreateFolder = { folderName, parentPath ->
                handleCreateFolder(folderName, parentPath)
            }

            return@showOnce dialog
        }
    }

    private fun handleCreateFolder(folderName: String, parentPath: String) {
        compositeDisposable.add(
            Single.fromCallable {
                // mkdirs also creates any missing parent folders; for example, parent "/a" and
                // name "b" give "/a/b".
                File(parentPath, folderName).apply {
                    mkdirs()
                }.absolutePath
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Reloads the current folder and passes the new folder's path, so the list
                    // scrolls to it once getIndexNewFolder finds it.
                    fetchData(it)
                }, {
                    Timber.e(it)
                })
        )
    }
}
