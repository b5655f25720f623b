/*
 * Shows the stored files of one TypeFile as grouped rows and lets the user select them for actions
 * on the home screen. newInstance puts the type and an optional output path into the arguments,
 * which are read lazily. On the first view creation the list and toolbar are set up and load
 * fetches the files from fileRepository. MixFileDetailConverter turns them into FileViewType rows
 * wired to this fragment's click callbacks. Each onStart also subscribes to UpdateHomeEvent on
 * RxBus and reloads when the event targets the current screen.
 */
package vn.syvelix.app.features.ui.mix_file

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import timber.log.Timber
import vn.syvelix.app.common.config.rx.RxBus
import vn.syvelix.app.common.config.rx.UpdateHomeEvent
import vn.syvelix.app.common.config.rx.receive
import vn.syvelix.app.common.domain.TypeFile
import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.common.domain.toTitle
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.databinding.FragmentMixFileBinding
import vn.syvelix.app.features.ui.base.BaseCachedViewFragment
import vn.syvelix.app.features.ui.main.FileAdapter
import vn.syvelix.app.features.ui.main.FileViewType
import vn.syvelix.app.features.ui.main.MixFileDetailConverter
import vn.syvelix.app.features.utils.action.Fun2Callback
import vn.syvelix.app.features.utils.action.Fun3Callback

class MixFileFragment : BaseCachedViewFragment() {

    companion object {
        private const val ARGS_OUTPUT_PATH = "ARGS_OUTPUT_PATH"
        private const val ARGS_TYPE_FILE = "ARGS_TYPE_FILE"
        val TAG: String = MixFileFragment::class.java.simpleName
        fun newInstance(typeFile: TypeFile, outputPath: String = "") =
            MixFileFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARGS_TYPE_FILE, typeFile)
                    putString(ARGS_OUTPUT_PATH, outputPath)
                }
            }
    }

    private var _binding: FragmentMixFileBinding? = null
    /**
     * Throws if read before onInitializeView or after onDestroy clears _binding.
     */
    private val binding: FragmentMixFileBinding
        get() = _binding!!

    private val typeFile: TypeFile by lazy {
        // Falls back to TypeFile.ARCHIVED when there are no arguments or the stored value is not a
        // TypeFile.
        arguments?.getSerializable(ARGS_TYPE_FILE) as? TypeFile ?: TypeFile.ARCHIVED
    }

    private val outputPath: String by lazy {
        // Absent arguments give an empty path, the same as the newInstance default.
        arguments?.getString(ARGS_OUTPUT_PATH) ?: ""
    }

    /**
     * Builds a new converter with new callbacks on every load; all the callbacks act on the one
     * shared fileAdapter.
     */
    private fun convert(list: List<ZipFile>, file: TypeFile): List<FileViewType> {
        return MixFileDetailConverter(file,
            onFileClick = Fun2Callback { zip, image ->
                openFileWith(
                    zip, image
                )
            },
            onSelectClick = Fun3Callback { position, item, viewType ->
                fileAdapter.activeItem(
                    position, viewType
                )
                // The adapter's selection state is updated before insertOrDelete, and
                // updateActionHome runs only in its completion block.
                fileAdapter.updateTitleState(item, viewType)
                insertOrDelete(item) {
                    updateActionHome()
                }
            },
            onSelectAllClick = Fun3Callback { position, key, isSelectedAll ->
                fileAdapter.updateTitleState(position, isSelectedAll)

                // A true isSelectedAll sends the group's items to deleteFiles and a false one
                // sends them to insertFiles; either way updateActionHome runs afterwards.
                fileAdapter.activeAllItemInGroupDate(position,
                    key,
                    isSelectedAll,
                    file,
                    action = {
                        if (isSelectedAll) {
                            deleteFiles(it) {
                                updateActionHome()
                            }
                        } else {
                            insertFiles(it) {
                                updateActionHome()
                            }
                        }
                    })
            },
            newOutputPath = outputPath
        ).convert(list)
    }

    /**
     * Lazy, so setupRecycler and the converter callbacks use the same adapter instance.
     */
    private val fileAdapter: FileAdapter
            by lazy { FileAdapter() }

    override fun onInitializeView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMixFileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The subscription goes into compositeDisposable, so a reload from the event also goes
        // through load.
        eventBus()
    }

    override fun onViewInitialized(
        view: View, savedInstanceState: Bundle?, isViewCreated: Boolean
    ) {
        // When a cached view is reused, setup and loading are skipped, so toolbar click
        // subscriptions are not added a second time.
        if (isViewCreated) return
        initView()
    }

    private fun eventBus() {
        compositeDisposable.addAll(RxBus.receive<UpdateHomeEvent> {
            if (it.updateCurrentScreen) {
                load()
            }
        })
    }

    private fun initView() {
        setupRecycler()
        setupToolBar()
        load()
    }

    private fun load() {
        compositeDisposable.add(fileRepository.getAllStorageFile(
            typeFile
        ).observeOn(AndroidSchedulers.mainThread()).subscribe({ list ->
            val childItems = convert(list, typeFile)

            // Clearing first makes a reload replace the list rather than append to it.
            fileAdapter.clearItems()
            fileAdapter.addItems(childItems)
        }, { error ->
            Timber.e(error)
        })
        )
    }

    private fun setupRecycler() {
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@MixFileFragment.context)
            adapter = fileAdapter
            // With no item animator, selection changes redraw rows at once without change
            // animations.
            itemAnimator = null
        }
    }

    private fun setupToolBar() {
        binding.toolBar.title.text = typeFile.toTitle()
        compositeDisposable.add(binding.toolBar.btnBack.click {
            pop()
        })
    }

    override fun onDestroy() {
        // After this, any access to binding throws.
        _binding = null
        super.onDestroy()
    }
}
