/*
 * Shows a list of file rows and lets the user open, rename, collapse or delete entries by group.
 * load() reads every file from fileRepository on an IO thread, keeps what filterElementSame
 * returns and turns it into adapter rows through RenameSameFileCompressConverter. It then replaces
 * the adapter contents on the main thread. Successful renames, group deletes and UpdateHomeEvent
 * messages flagged updateCurrentScreen all call load() again. Choosing extract passes the password
 * and file back to the hosting activity as its result and finishes it.
 */
package vn.syvelix.app.features.ui.rename

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import vn.syvelix.app.common.config.rx.RxBus
import vn.syvelix.app.common.config.rx.receive
import vn.syvelix.app.common.config.rx.UpdateHomeEvent
import vn.syvelix.app.common.domain.ActionEvent
import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.common.extension.filterElementSame
import vn.syvelix.app.common.extension.showOnce
import vn.syvelix.app.databinding.FragmentRenameFileDetailBinding
import vn.syvelix.app.features.ui.action.SmartRenameDialog
import vn.syvelix.app.features.ui.action.adapter.showHideGroupRenameSameFile
import vn.syvelix.app.features.ui.base.BaseFragment
import vn.syvelix.app.features.ui.main.FileAdapter
import vn.syvelix.app.features.ui.main.FileViewType
import vn.syvelix.app.features.ui.main.RenameSameFileCompressConverter
import vn.syvelix.app.features.utils.action.Fun2Callback
import vn.syvelix.app.features.utils.action.Fun3Callback

class RenameSameFileFragment : BaseFragment() {

    private var _binding: FragmentRenameFileDetailBinding? = null

    /**
     * Throws if read while _binding is null, that is, before onCreateView or after onDestroy.
     */
    private val binding get() = _binding!!

    private val fileAdapter: FileAdapter by lazy {
        FileAdapter()
    }

    /**
     * The four callbacks are positional: open file, rename, show/hide group, delete group.
     */
    private fun convert(list: List<ZipFile>): List<FileViewType> {
        return RenameSameFileCompressConverter(
            Fun2Callback { file, view ->
                openFileWith(file, view) { password, zipFile ->
                    onExtractEvent(password, zipFile)
                }
            },
            Fun3Callback { _, zipFile, _ ->
                childFragmentManager.showOnce("SmartRenameDialog") {
                    // showOnce is keyed by the "SmartRenameDialog" tag.
                    SmartRenameDialog.newInstance(zipFile).apply {
                        onRenameSuccess = {
                            load()
                            updateActionHome()
                        }

                        // Inside apply, this is the dialog, so its cancelable state follows the
                        // flag the dialog reports while renaming.
                        onRenameProcessing = {
                            this.isCancelable = it
                        }
                    }
                }
            },
            Fun3Callback { _, title, showing ->
                fileAdapter.showHideGroupRenameSameFile(showing, title)
            },
            Fun2Callback { _, title ->
                val list = fileAdapter.getZipFileSameNameInGroup(title)
                // Collects every file the adapter holds under the group title before deleting.
                // After deletion it reloads and notifies home with updateFromDeleteRename set.
                deleteFiles(list) {
                    load()
                    updateActionHome(updateFromDeleteRename = true)
                }
            }
        ).convert(list)
    }

    private fun eventBus() {
        // Events without updateCurrentScreen are ignored here.
        compositeDisposable.addAll(RxBus.receive(UpdateHomeEvent::class.java) {
            if (it.updateCurrentScreen) {
                load()
            }
        })
    }

    private fun initView() {
        setupRecycler()
        load()
    }

    private fun load() {
        // Filtering and conversion run on the IO scheduler. Only the adapter update runs on the
        // main thread.
        compositeDisposable.add(fileRepository.getAllFiles()
            .map {
                it.filterElementSame()
            }
            .map {
                convert(it)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Clearing before adding replaces the whole list rather than appending. On error
                // the old rows stay and the error is only logged.
                fileAdapter.clearItems()
                fileAdapter.addItems(it)
            }, {
                Timber.e(it)
            })
        )
    }

    private fun onExtractEvent(password: String, zipFile: ZipFile?) {
        // The host activity reads the action type, password and file under these extra keys.
        val data = Intent().apply {
            putExtra("EXTRA_TYPE", ActionEvent.EXTRACT)
            putExtra("EXTRA_PASS", password)
            putExtra("EXTRA_ZIP_FILE", zipFile)
        }
        activity?.setResult(Activity.RESULT_OK, data)
        activity?.finish()
    }

    private fun setupRecycler() {
        val linearLayoutManager = LinearLayoutManager(context)
        with(binding.recyclerView) {
            layoutManager = linearLayoutManager
            adapter = fileAdapter
            // With no animator, the clear-and-refill in load() shows no change animations.
            itemAnimator = null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRenameFileDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Cleared so the view binding is not held after destruction; binding must not be read past
        // this point.
        _binding = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        eventBus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    companion object {
        val TAG: String = RenameSameFileFragment::class.java.simpleName

        fun newInstance() =
            RenameSameFileFragment().apply {
                // Starts with an empty arguments Bundle; no values are passed in.
                arguments = Bundle()
            }
    }
}
