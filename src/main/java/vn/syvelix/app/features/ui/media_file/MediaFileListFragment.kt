/*
 * Shows every stored file of one TypeFile in a four-column grid and keeps it in sync with
 * selection and home events. newInstance puts the type into the arguments, and the lazy typeFile
 * reads it back. onCreateView inflates the binding, then onViewCreated sets up the recycler and
 * calls load, which fetches from fileRepository, runs the result through MediaFileDetailConverter
 * with the click callbacks, and replaces the adapter's items. onStart subscribes to
 * UpdateHomeEvent so that later events can trigger load again. setupRecycler reads binding, so it
 * must run after onCreateView and before onDestroyView.
 */
package vn.syvelix.app.features.ui.media_file

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import timber.log.Timber
import vn.syvelix.app.common.config.rx.RxBus
import vn.syvelix.app.common.config.rx.UpdateHomeEvent
import vn.syvelix.app.common.config.rx.receive
import vn.syvelix.app.common.domain.MediaFileType
import vn.syvelix.app.common.domain.TypeFile
import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.common.extension.showImages
import vn.syvelix.app.databinding.FragmentMediaListBinding
import vn.syvelix.app.features.ui.base.BaseFragment
import vn.syvelix.app.features.ui.main.FileAdapter
import vn.syvelix.app.features.ui.main.FileViewType
import vn.syvelix.app.features.ui.main.MediaFileDetailConverter
import vn.syvelix.app.features.ui.main.spanSizeLookupMediaFile
import vn.syvelix.app.features.utils.action.Fun2Callback
import vn.syvelix.app.features.utils.action.Fun3Callback
import vn.syvelix.app.features.utils.action.Fun4Callback

class MediaFileListFragment : BaseFragment() {

    companion object {

        val TAG: String = MediaFileListFragment::class.java.simpleName

        /**
         * The type travels as a Serializable argument, so it is still there when the fragment is
         * re-created from saved state.
         */
        fun newInstance(typeFile: TypeFile): MediaFileListFragment {
            val fragment = MediaFileListFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(ARGS_TYPE_FILE, typeFile)
            }
            return fragment
        }

        private const val ARGS_TYPE_FILE = "ARGS_TYPE_FILE"
    }

    /**
     * Set in onCreateView and nulled in onDestroyView.
     */
    private var _binding: FragmentMediaListBinding? = null
    /**
     * Valid only from onCreateView until onDestroyView; reading it outside that window throws.
     */
    private val binding: FragmentMediaListBinding get() = _binding!!

    private val fileAdapter: FileAdapter by lazy { FileAdapter() }

    private val typeFile: TypeFile by lazy {
        // Falls back to IMAGE when the argument is missing or is not a TypeFile.
        arguments?.getSerializable(ARGS_TYPE_FILE) as? TypeFile ?: TypeFile.IMAGE
    }

    /**
     * Builds the adapter rows from the raw list and binds every row action to this fragment, with
     * list captured by the callbacks for gallery navigation.
     */
    private fun convert(list: List<ZipFile>, typeFile: TypeFile): List<FileViewType> {
        return MediaFileDetailConverter(
            typeFile = typeFile,
            showing = true,
            isFromListTab = true,
            onFileClick = Fun2Callback { zipFile: ZipFile, imageView: ImageView? ->
                if (typeFile == TypeFile.IMAGE) {
                    // Only images open in the multi-image viewer, positioned within all paths of
                    // the loaded list; any other type goes to openFileWith.
                    openListImage(
                        path = zipFile.path,
                        listPath = list.map { it.path },
                        imageView = imageView
                    )
                } else {
                    openFileWith(zipFile = zipFile, imageView = imageView)
                }
            },
            onSelectClick = Fun3Callback { position: Int, zipFile: ZipFile, viewType: Int ->
                fileAdapter.activeItem(position = position, viewType)
                fileAdapter.updateTitleState(zipFile, viewType)
                insertOrDelete(
                    zipFile = zipFile,
                    action = {
                        updateActionHome(updateCurrentScreen = false, mediaFileType = MediaFileType.LIST)
                    }
                )
            },
            onSelectAllClick = Fun4Callback { position: Int,
                                                          date: String,
                                                          isAllFileSelected: Boolean,
                                                          isSkip: Boolean ->
                fileAdapter.updateTitleState(position, isAllFileSelected)
                // The adapter hands back the group's files through action; when isAllFileSelected
                // is true they go to deleteFiles, otherwise to insertFiles, and both then request
                // the same home update.
                fileAdapter.activeAllItemInGroupDate(
                    position = position,
                    date = date,
                    isAllFileSelected = isAllFileSelected,
                    typeFile = typeFile,
                    action = {
                        if (isAllFileSelected) {
                            deleteFiles(
                                files = it,
                                action = {
                                    updateActionHome(updateCurrentScreen = false, mediaFileType = MediaFileType.LIST)
                                }
                            )
                        } else {
                            insertFiles(
                                files = it,
                                action = {
                                    updateActionHome(updateCurrentScreen = false, mediaFileType = MediaFileType.LIST)
                                }
                            )
                        }
                    }
                )
            },
            onActionExpand = Fun3Callback { _: Int, _: String, _: Boolean ->
                // Nothing
            }
        ).convert(data = list)
    }

    private fun eventBus() {
        compositeDisposable.addAll(
            RxBus.receive<UpdateHomeEvent> { action ->
                if (action.updateCurrentScreen || action.mediaFileType != MediaFileType.LIST) {
                    load()
                }
            }
        )
    }

    private fun initView() {
        setupRecycler()
        load()
    }

    private fun load() {
        // The disposable goes into compositeDisposable, so the request is bound to that
        // container's lifetime.
        compositeDisposable.add(
            fileRepository.getAllStorageFile(typeFile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        val list = convert(it, typeFile)
                        // Clearing first means each load replaces the list rather than appending
                        // to it; on error only a log entry is written and the current items stay.
                        fileAdapter.clearItems()
                        fileAdapter.addItems(list)
                    },
                    {
                        Timber.e(it)
                    }
                )
        )
    }

    private fun openListImage(path: String, listPath: List<String>, imageView: ImageView?) {
        // indexOf returns the first match, or -1 when path is absent, and that value is passed on
        // unchanged.
        val indexOf = listPath.indexOf(path)
        context.showImages(indexOf, listPath, imageView)
    }

    private fun setupRecycler() {
        val gridLayoutManager = GridLayoutManager(context, 4)
        // Span widths within the 4 columns come from spanSizeLookupMediaFile applied with
        // fileAdapter.
        gridLayoutManager.spanSizeLookupMediaFile(fileAdapter)

        binding.recyclerView.apply {
            layoutManager = gridLayoutManager
            adapter = fileAdapter
            // With no animator, item changes are redrawn without animation.
            itemAnimator = null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMediaListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The view is being destroyed, so the binding is dropped to stop the fragment from holding
        // onto it.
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
}
