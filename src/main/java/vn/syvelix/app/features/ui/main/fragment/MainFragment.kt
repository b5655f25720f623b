/*
 * Runs the home screen: a vertical list of recent files with a time filter and selection, a
 * horizontal row of tools, and a toolbar whose upgrade button and title follow the pro state.
 * Every action that touches storage goes through checkPermissionBeforeOpenAction, which runs the
 * action, shows the permission dialog or asks for runtime permission. Returning from a system
 * settings screen always reloads the recent list. An UpdateHomeEvent on RxBus reloads the list
 * using the last filter that loaded. setupRecycler must run before loadRecent so the adapters are
 * attached, and onResume refreshes the pro UI each time the screen returns.
 */
package vn.syvelix.app.features.ui.main.fragment

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.android.ext.android.inject
import timber.log.Timber
import vn.syvelix.app.R
import vn.syvelix.app.common.config.rx.RxBus
import vn.syvelix.app.common.config.rx.UpdateHomeEvent
import vn.syvelix.app.common.config.rx.receive
import vn.syvelix.app.common.data.helper.AppPreference
import vn.syvelix.app.common.domain.CategoryEvent
import vn.syvelix.app.common.domain.HomeTool
import vn.syvelix.app.common.domain.RecentTimeType
import vn.syvelix.app.common.domain.ToolTypeNew
import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.common.domain.getListHomeTool
import vn.syvelix.app.common.domain.openFragment
import vn.syvelix.app.common.extension.isAcceptStoragePermission
import vn.syvelix.app.common.extension.isAndroidR
import vn.syvelix.app.common.extension.openPdfScannerApp
import vn.syvelix.app.common.extension.postDelay
import vn.syvelix.app.common.extension.startActivityForResult
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.common.extension.gone
import vn.syvelix.app.common.extension.setDrawableEnd
import vn.syvelix.app.common.extension.showOnce
import vn.syvelix.app.common.extension.visible
import vn.syvelix.app.databinding.FragmentMainBinding
import vn.syvelix.app.features.Constants
import vn.syvelix.app.features.ui.base.BaseCachedViewFragment
import vn.syvelix.app.features.ui.history.HistoryFragment
import vn.syvelix.app.features.ui.internal_storage.InternalStorageFragment
import vn.syvelix.app.features.ui.main.FileAdapter
import vn.syvelix.app.features.ui.main.FileViewType
import vn.syvelix.app.features.ui.main.RecentFileConverter
import vn.syvelix.app.features.ui.pro.SuperZipProActivity
import vn.syvelix.app.features.ui.search.SearchFragment
import vn.syvelix.app.features.ui.setting.SettingActivity
import vn.syvelix.app.features.utils.action.Fun1Callback
import vn.syvelix.app.features.utils.action.Fun2Callback
import vn.syvelix.app.features.utils.action.Fun3Callback
import vn.syvelix.app.features.utils.action.VoidCallback
import vn.syvelix.app.features.utils.dialog.StoragePermissionDialog

class MainFragment : BaseCachedViewFragment() {
    private var _binding: FragmentMainBinding? = null
    /**
     * Throws if read while _binding is null, so callbacks that can run after the view is gone must
     * check _binding first.
     */
    private val binding get() = _binding!!
    /**
     * Set while a category screen is being opened, so taps that arrive before the delayed reset
     * push nothing.
     */
    private var openedFragment: Boolean = false

    private val appPreference: AppPreference by inject()
    private val fileAdapter by lazy { FileAdapter() }
    private val toolAdapter by lazy { FileAdapter() }
    /**
     * Updated only when a load succeeds, so reloadData repeats the filter that is actually on
     * screen.
     */
    private var currentRecentTimeType = RecentTimeType.LAST_7_DAY

    /**
     * Returns early when the view is gone. For free users, the remaining sale time is the stored
     * sale end minus now; a sale ending 60000 ms from now passes 60000.
     */
    private fun binViewPro() {
        if (_binding == null) return
        if (appPreference.isProVersion()) {
            binding.toolbar.btnUpgradePro.gone()
            binding.toolbar.title.setDrawableEnd(R.drawable.ic_pro)
        } else {
            binding.toolbar.btnUpgradePro.visible()
            binding.toolbar.title.setDrawableEnd(0)
            binding.toolbar.btnUpgradePro
                .startTimeDiscount(appPreference.timeSaleOff - System.currentTimeMillis())
        }
    }

    /**
     * Three outcomes: the action runs when permission is held; on Android R and later the
     * explanatory dialog is shown; on older versions the runtime request starts straight away. In
     * the last two cases the action is dropped and does not run after a grant.
     */
    private fun checkPermissionBeforeOpenAction(callback: () -> Unit) {
        if (context?.isAcceptStoragePermission() == true) {
            callback.invoke()
        } else if (isAndroidR()) {
            showDialogInfoPermission()
        } else {
            onRequestPermission()
        }
    }

    private fun convert(
        list: List<ZipFile>,
        recentTimeType: RecentTimeType
    ): List<FileViewType> {
        // Permission and pro state are read on each call, so every reload rebuilds the rows with
        // the current values.
        return RecentFileConverter(
            isPermissionOK = context?.isAcceptStoragePermission() == true,
            isPro = appPreference.isProVersion(),
            selectedAll = false,
            isRecentTimeClick = false,
            recentTimeType = recentTimeType,
            openStorageScreen = VoidCallback {
                checkPermissionBeforeOpenAction {
                    // Posting to the root view delays the push until the current click has been
                    // handled.
                    binding.root.post {
                        openScreenByCategory(
                            InternalStorageFragment.newInstance(
                                "Internal storage",
                                Constants.INTERNAL_STORAGE_PATH
                            )
                        )
                    }
                }
            },
            openHistoryScreen = VoidCallback {
                checkPermissionBeforeOpenAction {
                    // This pushes directly and skips the repeated-tap guard in
                    // openScreenByCategory.
                    push(HistoryFragment.newInstance(ToolTypeNew.EXTRACTED.rawValue))
                }
            },
            onActionCategoryClick = Fun1Callback { category: CategoryEvent ->
                checkPermissionBeforeOpenAction {
                    binding.root.post {
                        // EXTRACTED opens an external scanner app instead of a fragment.
                        if (category == CategoryEvent.EXTRACTED) {
                            context?.openPdfScannerApp()
                        } else {
                            openScreenByCategory(
                                category.openFragment()
                            )
                        }
                    }
                }
            },
            onActionRecentTypeClick = Fun2Callback { recentTimeTypeData: RecentTimeType, _: Boolean ->
                if (recentTimeTypeData == RecentTimeType.SELECT_ALL) {
                    // SELECT_ALL is an action, not a filter, so it does not change
                    // currentRecentTimeType. The Boolean argument is ignored.
                    selectAllRecentFile()
                } else {
                    loadRecent(
                        recentTimeTypeData
                    )
                }
            },
            onFileClick = Fun2Callback { file: ZipFile, view: ImageView ->
                openFileWith(file, view)
            },
            onSelectClick = Fun3Callback { position: Int, zipFile: ZipFile, viewType: Int ->
                fileAdapter.activeItem(position, viewType)
                // The header is updated after the item is toggled, so the check sees the new
                // selection.
                fileAdapter.updateSelectedAllHeader(fileAdapter.isSelectedAllRecentFile())
                // The stored state changes after the adapter, so the adapter updates before the
                // storage call finishes.
                insertOrDelete(zipFile) {
                    updateActionHome(false)
                }
            },
            onPermissionClick = VoidCallback {
                onRequestPermission()
            }
        ).convert(list)
    }

    private fun eventBus() {
        // Registered once in onCreate and kept in compositeDisposable, so events can arrive while
        // no view exists. reloadData only touches the adapter in that case.
        compositeDisposable.addAll(
            RxBus.receive(UpdateHomeEvent::class.java) { event ->
                reloadData(event.needUpdateRecent)
            }
        )
    }

    private fun handleSetting() {
        context?.let { context ->
            startActivity(SettingActivity.createIntent(context))
        }
    }

    private fun initView() {
        setupRecycler()
        loadRecent()
        setupListener()
    }

    private fun loadHomeTool() {
        // When no context is available the tool row is left unchanged.
        val context = context ?: return
        // Clearing first stops the tools from appearing twice if this runs again.
        toolAdapter.clearItems()
        toolAdapter.addItems(
            context.getListHomeTool(
                Fun1Callback { tool: HomeTool ->
                    checkPermissionBeforeOpenAction {
                        push(HistoryFragment.newInstance(tool.type))
                    }
                },
                true
            )
        )
    }

    private fun onRequestPermission() {
        // On Android R and later without permission, this opens settings and the callback does not
        // run. The reload then comes from openManagerAllFile when the user returns.
        requestManageAllFilePermission {
            loadRecent()
        }
    }

    /**
     * Both the result callback and the default callback reload the list, so it is refreshed
     * whether or not access was granted.
     */
    private val openManagerAllFile = startActivityForResult(
        callback = {
            loadRecent()
        },
        defaultCallback = {
            loadRecent()
        }
    )

    /**
     * Below Android R, permission that was denied can only be changed from the app details screen,
     * which this opens.
     */
    private fun openAppSystemSettingBelowAndroidR() {
        openManagerAllFile.launch(
            Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts(
                    "package",
                    "com.zip.unzip.zipextractor.raropener.zipfile",
                    null
                )
            }
        )
    }

    private fun openScreenByCategory(fragment: Fragment) {
        // Ignore repeated taps until the delayed reset below runs
        if (!openedFragment) {
            openedFragment = true
            callAdsBeforeAction("ca-app-pub-0000000000000000/0000000000") {
                push(fragment)
            }
        }
        // The reset is scheduled on every call, including ignored taps, so the flag clears after
        // the delay even if the push never happens.
        postDelay {
            openedFragment = false
        }
    }

    private fun openSettingManageAllFile() {
        // Opens the all-files access screen for this package. The result comes back through
        // openManagerAllFile.
        val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
        intent.addCategory("android.intent.category.DEFAULT")
        intent.data = Uri.parse("package:${context?.packageName}")
        openManagerAllFile.launch(intent)
    }

    private fun openSystem() {
        if (isAndroidR()) {
            openSettingManageAllFile()
        } else {
            openAppSystemSettingBelowAndroidR()
        }
    }

    private fun reloadData(needUpdateRecent: Boolean) {
        // A false flag means nothing on the home screen needs to change, so the event is ignored.
        if (needUpdateRecent) {
            loadRecent(currentRecentTimeType)
        }
    }

    private fun requestManageAllFilePermission(
        callback: () -> Unit
    ) {
        if (isAndroidR()) {
            if (!Environment.isExternalStorageManager()) {
                openSettingManageAllFile()
            } else {
                callback.invoke()
            }
        } else {
            // RxPermissions emits true only when both permissions are granted. A denial or an
            // error shows the explanatory dialog.
            val disposable =
                RxPermissions(this)
                    .request(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        if (it) {
                            callback.invoke()
                        } else {
                            showDialogInfoPermission()
                        }
                    }, {
                        showDialogInfoPermission()
                    })
            // Kept in compositeDisposable so the request stops when the fragment's subscriptions
            // are cleared.
            compositeDisposable.add(disposable)
        }
    }

    private fun selectAllRecentFile() {
        // Captured before the asynchronous chain, so the result handler acts on the state at the
        // time of the tap.
        val isSelectedAll = fileAdapter.isSelectedAllRecentFile()
        val files = fileAdapter.getAllRecentFile()
        // Files are always removed first and inserted again only when not everything was selected
        compositeDisposable.add(
            fileRepository.deleteFiles(files).flatMap {
                // When everything was selected, the chain ends after the delete, so all files are
                // cleared. Otherwise every listed file is stored again.
                if (isSelectedAll) {
                    Observable.just(Unit)
                } else {
                    fileRepository.insertFiles(files)
                }
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The adapter is updated only after the storage work succeeds. On error it
                    // keeps its current state and only a log entry is written.
                    fileAdapter.updateAllRecentFile(isSelectedAll)
                    updateActionHome(false)
                }, {
                    Timber.e(it)
                })
        )
    }

    private fun setupListener() {
        // Each click subscription returns a disposable, and all of them are released with
        // compositeDisposable.
        compositeDisposable.addAll(
            binding.toolbar.btnSetting.click {
                handleSetting()
            },
            binding.toolbar.btnSearch.click {
                push(SearchFragment.newInstance())
            },
            binding.toolbar.btnUpgradePro.click {
                context?.let {
                    startActivity(SuperZipProActivity.createIntent(it))
                }
            },
            binding.toolbar.title.click {
                // Only pro users open the pro screen from the title. Free users use the upgrade
                // button instead.
                if (appPreference.isProVersion()) {
                    context?.let {
                        startActivity(SuperZipProActivity.createIntent(it))
                    }
                }
            }
        )
    }

    private fun setupRecycler() {
        // Without a context nothing is set up, and the tool row is not loaded either.
        val context = context ?: return
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = fileAdapter
            // Animations are off because both lists are cleared and refilled as a whole on each
            // load.
            itemAnimator = null
        }
        binding.recyclerRecentTools.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = toolAdapter
            itemAnimator = null
        }
        loadHomeTool()
    }

    private fun showDialogInfoPermission() {
        // Shown through a tag, so each call uses the same dialog tag.
        childFragmentManager.showOnce("StoragePermissionDialog") {
            StoragePermissionDialog.getInstance().apply {
                onOkClick = {
                    openSystem()
                }
            }
        }
    }

    /**
     * Callers that pass no argument, such as the return from settings, reset the filter to the
     * last seven days.
     */
    fun loadRecent(recentTimeType: RecentTimeType = RecentTimeType.LAST_7_DAY) {
        // When the context is null this comparison is false, so the repository query runs. Without
        // permission, only the rows that convert builds from an empty list are shown.
        if (context?.isAcceptStoragePermission() == false) {
            fileAdapter.clearItems()
            fileAdapter.addItems(
                convert(
                    emptyList(),
                    recentTimeType
                )
            )
            return
        }
        // Cancels the previous load so an older, slower query cannot overwrite the newer filter's
        // result.
        disposeLoadRecent()
        val disposable = fileRepository.getAllRecentFile(recentTimeType)
            .map {
                convert(
                    it,
                    recentTimeType = recentTimeType
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.e("AAAAAA reLoad recent file")
                // The filter is saved only here, on success, so a failed load keeps the earlier
                // filter.
                currentRecentTimeType = recentTimeType
                fileAdapter.clearItems()
                fileAdapter.addItems(it)
                val isSelectedAll = fileAdapter.isSelectedAllRecentFile()
                // The header is recalculated after the refill, because the new rows may be all
                // selected or not.
                fileAdapter.updateSelectedAllHeader(isSelectedAll)
            }, {
                Timber.e(it)
            })
        // Stored so that the next call to disposeLoadRecent can cancel this load.
        this.disposable = disposable
    }

    override fun onDestroy() {
        // Uses safe calls because the view may already be gone. This stops the discount timer
        // before the fragment is destroyed.
        _binding?.toolbar?.btnUpgradePro?.onCleanDiscount()
        super.onDestroy()
    }

    override fun onInitializeView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentMainBinding.inflate(inflater, container, false).also {
        // Only this assignment sets _binding, so the binding getter works only after this point.
        _binding = it
    }.root

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a purchase made on the pro screen shows up when the user comes
        // back.
        binViewPro()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One bus subscription for the fragment's life (onStart would add one on each return).
        eventBus()
    }

    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        // A view restored from cache keeps the adapters, data and listeners from its first setup,
        // so setup runs only when the view is first created.
        if (!isViewCreated) {
            initView()
        }
    }

    companion object {
        val TAG: String = MainFragment::class.java.simpleName

        /**
         * Starts with an empty arguments bundle, so code reading arguments finds a bundle rather
         * than null.
         */
        fun newInstance() = MainFragment().apply {
            arguments = Bundle()
        }
    }
}
