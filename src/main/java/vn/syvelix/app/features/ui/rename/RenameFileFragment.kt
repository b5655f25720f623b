/*
 * Shows every file from the repository as a list and refreshes it after a rename or when an
 * UpdateHomeEvent asks for it. load fetches files on the io scheduler and converts them into
 * adapter rows on the main thread. The rows carry callbacks back into this fragment: a file tap
 * goes through openFileWith to onExtractEvent, which returns an extract request to the host
 * activity, and a rename tap opens SmartRenameDialog. The view binding is only valid between
 * onCreateView and onDestroy.
 */
package vn.syvelix.app.features.ui.rename

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import vn.syvelix.app.common.config.rx.RxBus
import vn.syvelix.app.common.config.rx.UpdateHomeEvent
import vn.syvelix.app.common.config.rx.receive
import vn.syvelix.app.common.domain.ActionEvent
import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.common.extension.showOnce
import vn.syvelix.app.databinding.FragmentRenameFileDetailBinding
import vn.syvelix.app.features.ui.action.SmartRenameDialog
import vn.syvelix.app.features.ui.base.BaseFragment
import vn.syvelix.app.features.ui.main.FileAdapter
import vn.syvelix.app.features.ui.main.FileViewType
import vn.syvelix.app.features.ui.main.RenameFileDetailConverter
import vn.syvelix.app.features.utils.action.Fun2Callback
import vn.syvelix.app.features.utils.action.Fun3Callback

class RenameFileFragment : BaseFragment() {

    private val fileAdapter by lazy {
        FileAdapter()
    }

    private var _binding: FragmentRenameFileDetailBinding? = null

    private val binding get() = _binding!!

    companion object {
        val TAG: String = RenameFileFragment::class.java.simpleName

        fun newInstance() = RenameFileFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Each callback captures this fragment, so rows built here call back into load and
     * onExtractEvent even after a later reload replaces them.
     */
    private fun convert(list: List<ZipFile>): List<FileViewType> {
        return RenameFileDetailConverter(
            onFileClick = Fun2Callback<ZipFile, ImageView> { file, view ->
                openFileWith(file, view) { pass, zipFile ->
                    onExtractEvent(pass, zipFile)
                }
            },
            onRenameClick = Fun3Callback<Int, ZipFile, Int> { _, zipFile, _ ->
                childFragmentManager.showOnce("SmartRenameDialog") {
                    SmartRenameDialog.newInstance(zipFile).apply {
                        // Inside apply, this@apply is the dialog, so updateActionHome runs on the
                        // dialog after the list is reloaded.
                        onRenameSuccess = {
                            load()
                            this@apply.updateActionHome()
                        }
                    }
                }
            },
        ).convert(list)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentRenameFileDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun eventBus() {
        compositeDisposable.addAll(
            RxBus.receive(UpdateHomeEvent::class.java) {
                // Events with updateCurrentScreen false are ignored by this screen.
                if (it.updateCurrentScreen) {
                    load()
                }
            }
        )
    }

    private fun initView() {
        setupRecycler()
        load()
    }

    fun load() {
        // The query runs on the io scheduler and results arrive on the main thread, where the
        // adapter may be changed.
        compositeDisposable.add(
            fileRepository.getAllFiles().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    // Clearing first makes a reload replace the rows instead of appending a second
                    // copy of every file.
                    fileAdapter.clearItems()
                    fileAdapter.addItems(convert(it))
                },
                {
                    // On error the failure is only logged, and the list keeps whatever rows it
                    // already had.
                    Timber.e(it)
                }
            )
        )
    }

    fun onExtractEvent(password: String, zipFile: ZipFile) {
        // The host activity reads the action type, password and file from these extras, so the key
        // strings must match on both sides.
        val intent = Intent().apply {
            putExtra("EXTRA_TYPE", ActionEvent.EXTRACT)
            putExtra("EXTRA_PASS", password)
            putExtra("EXTRA_ZIP_FILE", zipFile)
        }
        // With no attached activity both calls are skipped and the extract request is dropped.
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    private fun setupRecycler() {
        val llm = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = llm
        binding.recyclerView.adapter = fileAdapter
        // With no item animator, rebuilding the list replaces rows without change animations.
        binding.recyclerView.itemAnimator = null
    }

    override fun onDestroy() {
        // After this, any use of binding throws, because its getter asserts non-null.
        _binding = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // The event subscription is registered each time the fragment starts.
        eventBus()
    }
}
