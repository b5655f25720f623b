/*
 * Lists the stored document files of one DocumentType in a RecyclerView and lets the user select
 * single files or whole date groups. The type comes from the fragment arguments. load asks
 * fileRepository for the files, runs them through convert to build view items, and replaces the
 * adapter contents on the main thread. Selection callbacks update the adapter's item and header
 * state, pass the files to insertOrDelete, insertFiles or deleteFiles, and then refresh the home
 * actions. An UpdateHomeEvent subscription started in onStart reloads the list when the event
 * calls for it.
 */
package vn.syvelix.app.features.ui.document_file

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import timber.log.Timber
import vn.syvelix.app.common.config.rx.RxBus
import vn.syvelix.app.common.config.rx.UpdateHomeEvent
import vn.syvelix.app.common.config.rx.receive
import vn.syvelix.app.common.domain.DocumentType
import vn.syvelix.app.common.domain.TypeFile
import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.databinding.FragmentDocumentFileDetailBinding
import vn.syvelix.app.features.ui.base.BaseFragment
import vn.syvelix.app.features.ui.main.FileAdapter
import vn.syvelix.app.features.ui.main.FileViewType
import vn.syvelix.app.features.ui.main.MixFileDetailConverter
import vn.syvelix.app.features.utils.action.Fun2Callback
import vn.syvelix.app.features.utils.action.Fun3Callback

class DocumentFileDetailFragment : BaseFragment() {

    private val fileAdapter: FileAdapter by lazy { FileAdapter() }
    /**
     * Falls back to DocumentType.ALL when arguments are missing or hold anything else, so a
     * fragment built without newInstance shows every document type.
     */
    private val documentType: DocumentType by lazy {
        val data = arguments?.getSerializable(ARGS_DOCUMENT_FILE)
        if (data is DocumentType) {
            data
        } else {
            DocumentType.ALL
        }
    }

    private var _binding: FragmentDocumentFileDetailBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!

    /**
     * Each callback captures fileAdapter and documentType, so clicks on the converted items act on
     * this fragment's adapter and tab type.
     */
    private fun convert(list: List<ZipFile>): List<FileViewType> {
        return MixFileDetailConverter(
            typeFile = TypeFile.DOCUMENT,
            onFileClick = Fun2Callback { file, view ->
                openFileWith(file, view)
            },
            onSelectClick = Fun3Callback { position, zipFile, viewType ->
                fileAdapter.activeItem(position, viewType)
                // The adapter state is updated first; insertOrDelete then handles the single file
                // and refreshes the home actions with this tab's documentType.
                fileAdapter.updateTitleState(zipFile, viewType)
                insertOrDelete(zipFile) {
                    updateActionHome(false, false, false, false, documentType = documentType)
                }

            },
            onSelectAllClick = Fun3Callback { position, date, isAllFileSelected ->
                fileAdapter.updateTitleState(position, isAllFileSelected)
                // The adapter hands back the group's files. When isAllFileSelected is true they go
                // to deleteFiles, otherwise to insertFiles, and either path refreshes the home
                // actions afterwards.
                fileAdapter.activeAllItemInGroupDate(position, date, isAllFileSelected, TypeFile.DOCUMENT) {
                    if (isAllFileSelected) {
                        deleteFiles(it) {
                            updateActionHome(
                                false,
                                false,
                                false,
                                false,
                                documentType = documentType
                            )
                        }
                    } else {
                        insertFiles(it) {
                            updateActionHome(
                                false,
                                false,
                                false,
                                false,
                                documentType = documentType
                            )
                        }
                    }
                }
            }
        ).convert(list)
    }

    private fun eventBus() {
        compositeDisposable.addAll(
            RxBus.receive(UpdateHomeEvent::class.java) {
                // Reloads when the event asks for a current-screen update or names a different
                // document type. An event for this same type without that flag causes no reload.
                if (it.updateCurrentScreen || it.documentType != documentType)
                    load()
            }
        )
    }

    private fun initView() {
        setupRecycler()
        load()
    }

    private fun load() {
        compositeDisposable.add(
            fileRepository.getAllDocumentFile(documentType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The list is cleared and then refilled, so the adapter shows exactly the
                    // latest query result instead of appending to it.
                    val newList = convert(it)
                    fileAdapter.clearItems()
                    fileAdapter.addItems(newList)
                }, {
                    // A failed query is only logged, and the list keeps whatever it showed before.
                    Timber.e(it)
                })
        )
    }

    private fun setupRecycler() {
        // Returns early when there is no view, because reading binding without one would throw.
        if (_binding == null) return
        val linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.apply {
            layoutManager = linearLayoutManager
            adapter = fileAdapter
            // With no item animator, selection changes redraw at once without change animations.
            itemAnimator = null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDocumentFileDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super.onDestroyView so the destroyed view is not kept. binding throws
        // until the next onCreateView.
        _binding = null
        super.onDestroyView()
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
        val TAG: String = DocumentFileDetailFragment::class.java.simpleName
        private const val ARGS_DOCUMENT_FILE = "ARGS_DOCUMENT_FILE"
        /**
         * The type is stored as a Serializable argument, which the documentType lazy property
         * reads back on first use.
         */
        fun newInstance(documentType: DocumentType): DocumentFileDetailFragment {
            val bundle = Bundle()
            bundle.putSerializable(ARGS_DOCUMENT_FILE, documentType)
            val fragment = DocumentFileDetailFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
