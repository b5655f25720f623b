/*
 * Shows the stored files of one TypeFile in a four-column grid grouped by parent, and lets the
 * user open files, select single items or whole groups, and expand or collapse groups. Once the
 * view exists it sets up the recycler and loads files from fileRepository. Each result goes
 * through MediaFileDetailConverter, whose callbacks send clicks back into the adapter and into the
 * insert and delete helpers. Every selection change ends in updateActionHome with
 * MediaFileType.GROUP. From onStart it also listens for UpdateHomeEvent and reloads. All
 * subscriptions go into compositeDisposable.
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
import vn.syvelix.app.databinding.FragmentMediaGroupBinding
import vn.syvelix.app.features.ui.base.BaseFragment
import vn.syvelix.app.features.ui.main.FileAdapter
import vn.syvelix.app.features.ui.main.FileViewType
import vn.syvelix.app.features.ui.main.MediaFileDetailConverter
import vn.syvelix.app.features.ui.main.spanSizeLookupMediaFile
import vn.syvelix.app.features.utils.action.Fun2Callback
import vn.syvelix.app.features.utils.action.Fun3Callback
import vn.syvelix.app.features.utils.action.Fun4Callback

class MediaFileGroupFragment : BaseFragment() {

    private var _binding: FragmentMediaGroupBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private val fileAdapter: FileAdapter by lazy { FileAdapter() }

    /**
     * Falls back to IMAGE when there are no arguments or the value is not a TypeFile; lazy, so it
     * is read once per instance.
     */
    private val typeFile: TypeFile by lazy { arguments?.getSerializable(ARGS_TYPE_FILE) as? TypeFile ?: TypeFile.IMAGE }

    private fun convert(zipFiles: List<ZipFile>, typeFile: TypeFile): List<FileViewType> {
        val fileDateConverter = MediaFileDetailConverter(
            typeFile, true, false,
            onFileClick = Fun2Callback { zipFile: ZipFile, imageView: ImageView ->
                if (typeFile == TypeFile.IMAGE) {
                    // open image dialog
                    val path = zipFile.path
                    // Built from the whole list given to convert, so the viewer can page through
                    // every loaded file, not only the tapped file's group.
                    val paths = zipFiles.map { it.path }
                    openListImage(path, paths, imageView)
                } else {
                    // open file with other apps
                    openFileWith(zipFile, imageView)
                }
            },
            onSelectClick = Fun3Callback { adapterPosition: Int, zipFile: ZipFile, viewType: Int ->
                fileAdapter.activeItem(adapterPosition, viewType)
                // The item is marked first, then its group title is refreshed from the new item
                // states, and only then is the selection written through insertOrDelete.
                fileAdapter.updateTitleGroupState(zipFile.parentName, viewType)
                insertOrDelete(zipFile) {
                    updateActionHome(false, false, false, false, mediaFileType = MediaFileType.GROUP)
                }
            },
            onSelectAllClick = Fun4Callback { groupIndex: Int, parentName: String, isSelectable: Boolean, isGroupDateHeader: Boolean ->
                fileAdapter.updateTitleGroupState(parentName, isSelectable, typeFile) { files ->
                    if (isSelectable) {
                        // A true isSelectable sends the adapter's files to deleteFiles; otherwise
                        // they go to insertFiles.
                        deleteFiles(files) {
                            updateActionHome(false, false, false, false, mediaFileType = MediaFileType.GROUP)
                        }
                    } else {
                        insertFiles(files = files) {
                            updateActionHome(false, false, false, false, mediaFileType = MediaFileType.GROUP)
                        }
                    }
                }
                // A second pass over the date groups; its files are written only when
                // isGroupDateHeader is true.
                fileAdapter.activeAllItemInGroupDate(groupIndex, parentName, isSelectable, typeFile) { files ->
                    if (isGroupDateHeader) {
                        if (isSelectable) {
                            deleteFiles(files) {
                                updateActionHome(false, false, false, false, mediaFileType = MediaFileType.GROUP)
                            }
                        } else {
                            insertFiles(files = files) {
                                updateActionHome(false, false, false, false, mediaFileType = MediaFileType.GROUP)
                            }
                        }
                    }
                }
            },
            onActionExpand = Fun3Callback { groupIndex: Int, parentName: String, showHide: Boolean ->
                fileAdapter.updateTitleGroupState(showHide, parentName)
                // The title state changes before the group's items are shown or hidden.
                fileAdapter.showHideAllItemInGroup(showHide, parentName, typeFile)
            }
        )
        return fileDateConverter.convert(zipFiles)
    }

    private fun eventBus() {
        compositeDisposable.addAll(

            RxBus.receive(UpdateHomeEvent::class.java) { action: UpdateHomeEvent ->
                if (action.updateCurrentScreen || action.mediaFileType != MediaFileType.GROUP) {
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
        // Results are moved to the main thread because they update the adapter; errors are only
        // logged and leave the current list as it is.
        compositeDisposable.add(fileRepository.getAllStorageFile(typeFile)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ zipFiles: List<ZipFile> ->
                val items = convert(zipFiles, typeFile)
                // Clearing before adding replaces the list instead of appending duplicates on
                // every reload.
                fileAdapter.clearItems()
                fileAdapter.addItems(items)
            }, { throwable: Throwable -> Timber.e(throwable) }))
    }

    private fun openListImage(
        path: String, listPath: List<String>, imageView: ImageView
    ) {
        // indexOf returns -1 when the path is missing, and that value is passed on unchanged.
        val index = listPath.indexOf(path)
        context.showImages(index, listPath, imageView)
    }

    private fun setupRecycler() {
        // Four spans; spanSizeLookupMediaFile lets the adapter's items decide how many spans each
        // one takes.
        val layoutManager = GridLayoutManager(context, 4)
        layoutManager.spanSizeLookupMediaFile(fileAdapter)
        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            adapter = fileAdapter
            // With no animator, the many per-item and per-group state updates redraw without
            // animation.
            itemAnimator = null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMediaGroupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not keep the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Called on every onStart, so each restart adds a new subscription to compositeDisposable.
        eventBus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the view is created because setupRecycler needs the binding.
        initView()
    }

    companion object {
        val TAG = MediaFileGroupFragment::class.java.simpleName
        private const val ARGS_TYPE_FILE = "ARGS_TYPE_FILE"
        /**
         * The type is stored in the arguments Bundle, which the framework restores when it
         * recreates the fragment.
         */
        fun newInstance(typeFile: TypeFile): MediaFileGroupFragment {
            val fragment = MediaFileGroupFragment()
            val args = Bundle()
            args.putSerializable(ARGS_TYPE_FILE, typeFile)
            fragment.arguments = args
            return fragment
        }
    }

}
