/*
 * Shows a browsable listing of one storage folder: a horizontal row of visited path crumbs above a
 * vertical list of files. Arguments from newInstance set the starting path, the title and an
 * output path that is handed to the list converter. fetchData adds currentPath to the crumb
 * adapter and then reloads the list from fileRepository. The loaded ZipFile items become view
 * types whose callbacks open folders, open files or toggle selection. Selection is written through
 * fileRepository and followed by updateActionHome. currentPath is shared state read by load and
 * convert, so it must be set before each fetch.
 */
package vn.syvelix.app.features.ui.internal_storage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import timber.log.Timber
import vn.syvelix.app.R
import vn.syvelix.app.common.config.rx.RxBus
import vn.syvelix.app.common.config.rx.UpdateHomeEvent
import vn.syvelix.app.common.config.rx.receive
import vn.syvelix.app.common.domain.StoragePath
import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.common.extension.rescanPath
import vn.syvelix.app.databinding.FragmentInternalStorageBinding
import vn.syvelix.app.features.Constants
import vn.syvelix.app.features.ui.base.BaseCachedViewFragment
import vn.syvelix.app.features.ui.main.FileAdapter
import vn.syvelix.app.features.ui.main.FileViewType
import vn.syvelix.app.features.ui.main.StorageFileConverter
import vn.syvelix.app.features.utils.action.Fun2Callback
import vn.syvelix.app.features.utils.action.Fun3Callback

class InternalStorageFragment : BaseCachedViewFragment() {

    private var _binding: FragmentInternalStorageBinding? = null
    /**
     * Throws when read while _binding is null, which is before onInitializeView and after
     * onDestroy; load checks _binding itself because its result arrives asynchronously.
     */
    private val binding
        get() = _binding!!

    private val storagePathAdapter by lazy { StoragePathAdapter() }
    private val fileAdapter by lazy { FileAdapter() }
    /**
     * Changed by crumb clicks, folder opens and back navigation; load and convert read whatever
     * value it holds when they run.
     */
    private var currentPath: String = Constants.INTERNAL_STORAGE_PATH
    private val newOutputPath by lazy {
        // Read lazily on first use; falls back to an empty string when the argument is absent.
        arguments?.getString(ARGS_NEW_OUTPUT_PATH) ?: ""
    }

    override fun onInitializeView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInternalStorageBinding.inflate(
            inflater,
            container,
            false,
        )
        return binding.root
    }

    override fun onViewInitialized(
        view: View,
        savedInstanceState: Bundle?,
        isViewCreated: Boolean
    ) {
        // When isViewCreated is true, toolbar, list setup and the first load are skipped, so
        // adapters, listeners and currentPath keep their earlier state.
        if (isViewCreated) return
        setupToolbar()
        initView()
        fetchData()
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        eventBus()
    }

    private fun eventBus() {
        compositeDisposable.addAll(
            RxBus.receive(UpdateHomeEvent::class.java) {
                // Only events with updateCurrentScreen set cause a reload of both the crumbs and
                // the list.
                if (it.updateCurrentScreen) {
                    fetchData()
                }
            },
        )
    }

    private fun initView() {
        setupRecyclerPath()
        setupRecyclerView()
        setupListener()
    }

    private fun setupToolbar() {
        // Must run before fetchData in onViewInitialized, since the first load reads currentPath.
        currentPath = arguments?.getString(ARGS_PATH) ?: Constants.INTERNAL_STORAGE_PATH
        val title = arguments?.getString(ARGS_TITLE) ?: getString(R.string.internal_storage)
        updateTitle(title)

        compositeDisposable.addAll(
            binding.iconCheckList.click {
                handleCheckListAll()
            },
            binding.toolBar.btnBack.click {
                pop()
            },
        )
    }

    private fun setupListener() {
    }

    private fun updateTitle(title: String) {
        binding.toolBar.title.text = title
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            adapter = fileAdapter
            itemAnimator = null
        }
    }

    private fun setupRecyclerPath() {
        val layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.recyclerPath.apply {
            this.layoutManager = layoutManager
            adapter = storagePathAdapter
            itemAnimator = null
        }
        // Clicking the crumb already shown only scrolls the list to the top; any other crumb
        // becomes currentPath and triggers a full fetchData.
        storagePathAdapter.onItemClick = { item: StoragePath, position: Int ->
            if (currentPath == item.path) {
                binding.recyclerView.scrollToPosition(0)
            } else {
                currentPath = item.path
                updateTitle(item.name)
                fetchData()
            }
        }
    }

    /**
     * If every file is selected, the icon is cleared and selectAllStorageFile(true) only deletes
     * them; otherwise the icon is set and the files are deleted and then inserted as a whole list.
     */
    private fun handleCheckListAll() {
        val isSelectedAll = fileAdapter.isSelectedAllStorageFile()
        binding.iconCheckList.isSelected = !isSelectedAll
        selectAllStorageFile(isSelectedAll)
    }

    private fun selectAllStorageFile(isSelectedAll: Boolean) {
        val listFile = fileAdapter.getAllStorageFile()
        compositeDisposable.add(
            fileRepository.deleteFiles(listFile)
                .flatMap {
                    // Runs after deleteFiles emits, so the insert always follows the delete.
                    if (isSelectedAll) Observable.just(Unit)
                    else fileRepository.insertFiles(listFile)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Runs on the main thread after the repository work on the io scheduler.
                        fileAdapter.updateAllItemStorage()
                        updateActionHome()
                    },
                    {
                        Timber.e(it)
                    }
                )
        )
    }

    private fun fetchData() {
        loadPath()
        load()
    }

    private fun loadPath() {
        storagePathAdapter.addPath(currentPath)
    }

    /**
     * Refreshes only the file list, not the crumbs; onBackPressedPath calls it directly because
     * the crumb adapter updates its own path there. With no subscribeOn, convert runs on the
     * thread where getAllStorageFile emits.
     */
    private fun load() {
        compositeDisposable.add(
            fileRepository.getAllStorageFile(currentPath)
                .map(::convert)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        fileAdapter.clearItems()
                        fileAdapter.addItems(it)
                        // The check icon mirrors whether every loaded item is already selected.
                        val selectedAllStorageFile = fileAdapter.isSelectedAllStorageFile()
                        if (_binding != null) {
                            binding.iconCheckList.isSelected = selectedAllStorageFile
                        }
                    },
                    {
                        Timber.e(it)
                    }
                )
        )
    }

    /**
     * A new converter is built for each load, so it captures currentPath as it was at that load.
     */
    private fun convert(items: List<ZipFile>): List<FileViewType> {
        return StorageFileConverter(
            currentPath = currentPath,
            onFileClick = Fun2Callback { file: ZipFile, view: ImageView? ->
                openFile(file, view)
            },
            onSelectClick = Fun3Callback { position: Int, zipFile: ZipFile, viewType: Int ->
                fileAdapter.activeItem(position, viewType)
                // The item is marked active and its title state updated before the change is
                // persisted; updateActionHome runs when insertOrDelete finishes.
                fileAdapter.updateTitleState(zipFile, viewType)
                insertOrDelete(zipFile) {
                    updateActionHome()
                }
            },
            newOutputPath = newOutputPath,
        ).convert(items)
    }

    private fun openFile(file: ZipFile, thumbnail: ImageView?) {
        // Folders are browsed inside this fragment by switching currentPath instead of being
        // opened.
        if (file.isDirectory) {
            currentPath = file.path
            updateTitle(file.name)
            fetchData()
            return
        }
        // rescan the file path before opening it
        compositeDisposable.add(
            Single.create<Boolean> { emitter ->
                context?.rescanPath(file.path) {
                    // Emits true once the rescan callback fires; with no context attached it emits
                    // false at once. The value is only logged.
                    emitter.onSuccess(true)
                } ?: emitter.onSuccess(false)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        Timber.v("Success")
                    },
                    {
                        Timber.e("Fail")
                    },
                )
        )
        // Called right away, without waiting for the rescan above to finish.
        openFileWith(file, thumbnail)
    }

    fun onBackPressedPath(): Boolean {
        // Returns whatever the crumb adapter reports. Its callback gets the path to show: the root
        // path takes the localized title, any other path its last segment, so "/a/Download" shows
        // "Download".
        return storagePathAdapter.onBackPressed {
            currentPath = it
            updateTitle(
                if (it == Constants.INTERNAL_STORAGE_PATH) getString(R.string.internal_storage) else File(it).name
            )
            load()
        }
    }

    companion object {
        val TAG: String = InternalStorageFragment::class.java.simpleName
        private const val ARGS_NEW_OUTPUT_PATH = "ARGS_NEW_OUTPUT_PATH"
        private const val ARGS_TITLE = "ARGS_TITLE"
        private const val ARGS_PATH = "ARGS_PATH"

        /**
         * newOutputPath defaults to an empty string, so the lazy read yields an empty string
         * whether or not it was passed.
         */
        fun newInstance(
            title: String,
            path: String,
            newOutputPath: String = "",
        ): InternalStorageFragment {
            return InternalStorageFragment().apply {
                arguments = Bundle().apply {
                    putString(ARGS_TITLE, title)
                    putString(ARGS_PATH, path)
                    putString(ARGS_NEW_OUTPUT_PATH, newOutputPath)
                }
            }
        }
    }
}
