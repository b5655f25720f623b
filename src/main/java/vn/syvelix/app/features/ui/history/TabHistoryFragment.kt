/*
 * Shows one tab of history entries in a list, and the position passed in the arguments picks which
 * kind of history. load asks fileRepository for that history and converts each ZipFile into list
 * rows that carry callbacks. It then replaces the adapter contents on the main thread. Tapping a
 * folder row pushes an internal storage screen for it, tapping any other row opens the file, and
 * selecting a row toggles it and refreshes the home actions. An UpdateHomeEvent with
 * updateCurrentScreen set reloads the list; view setup and the first load run only when the cached
 * view is first built.
 */
package vn.syvelix.app.features.ui.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import timber.log.Timber

import vn.syvelix.app.common.config.rx.RxBus
import vn.syvelix.app.common.config.rx.receive
import vn.syvelix.app.common.config.rx.UpdateHomeEvent
import vn.syvelix.app.common.domain.ActionEvent
import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.databinding.FragmentTabHistoryBinding
import vn.syvelix.app.features.ui.base.BaseCachedViewFragment
import vn.syvelix.app.features.ui.internal_storage.InternalStorageFragment
import vn.syvelix.app.features.ui.main.FileAdapter
import vn.syvelix.app.features.ui.main.FileViewType
import vn.syvelix.app.features.ui.main.HistoryFileConverter
import vn.syvelix.app.features.utils.action.Fun2Callback
import vn.syvelix.app.features.utils.action.Fun3Callback

class TabHistoryFragment : BaseCachedViewFragment() {

    companion object {
        val TAG: String = TabHistoryFragment::class.java.simpleName
        private const val EXTRA_POS = "EXTRA_POS"

        fun newInstance(pos: Int): TabHistoryFragment {
            val fragment = TabHistoryFragment()
            val bundle = Bundle()
            bundle.putInt(EXTRA_POS, pos)
            fragment.arguments = bundle

            return fragment
        }
    }

    private var _binding: FragmentTabHistoryBinding? = null
    /**
     * Reading binding throws if it happens before onInitializeView or after onDestroy has cleared
     * _binding.
     */
    private val binding get() = _binding!!

    /**
     * The arguments are read once; if the arguments or the key are missing the value is 0, which
     * actionEvent maps to EXTRACT.
     */
    private val position by lazy {
        arguments?.getInt(EXTRA_POS, 0) ?: 0
    }

    private val fileAdapter by lazy {
        FileAdapter()
    }

    private fun initView() {
        setupRecyclerView()
    }

    private fun convert(list: List<ZipFile>): List<FileViewType> {
        // The first callback handles a tap, opening either a folder screen or the file. The second
        // handles selection: it marks the row active for its view type, then runs insertOrDelete
        // with a block that refreshes the home actions.
        return HistoryFileConverter(Fun2Callback { historyFile: ZipFile, imageView: ImageView? ->
            if (historyFile.isFolder) {
                push(InternalStorageFragment.newInstance(historyFile.name, historyFile.path))
            } else {
                openFileWith(historyFile, imageView)
            }
        }, Fun3Callback { position: Int, historyFile: ZipFile, viewType: Int ->
            fileAdapter.activeItem(position, viewType)
            insertOrDelete(historyFile) {
                updateActionHome()
            }
        }).convert(list)
    }

    private fun eventBus() {
        compositeDisposable.addAll(
            RxBus.receive(UpdateHomeEvent::class.java) {
                if (it.updateCurrentScreen) load()
            }
        )
    }

    private val actionEvent: ActionEvent
        get() = when (position) {
            1 -> ActionEvent.COMPRESS
            0 -> ActionEvent.EXTRACT
            else -> ActionEvent.DOWNLOAD
        }

    private fun load() {
        // convert runs in map before observeOn, so it runs on whatever thread the repository emits
        // on; only the adapter update is moved to the main thread.
        compositeDisposable.add(fileRepository.getAllHistory(actionEvent)
            .map(::convert)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                fileAdapter.clearItems()
                // Clearing before adding replaces the rows, so a reload triggered by a bus event
                // does not append duplicates.
                fileAdapter.addItems(data)
            }, {
                // Errors are only logged, and the list keeps the rows it already had.
                Timber.e(it)
            })
        )
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            this.adapter = fileAdapter
            // With no item animator, row changes are redrawn without animation.
            this.itemAnimator = null
        }
    }

    override fun onDestroy() {
        // _binding is kept until the fragment itself is destroyed, which matches the view being
        // set up only once in onViewInitialized.
        _binding = null
        super.onDestroy()
    }

    override fun onInitializeView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTabHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One bus subscription for the fragment's life (onStart would add one on each return).
        eventBus()
    }

    override fun onViewInitialized(
        view: View,
        savedInstanceState: Bundle?,
        isViewCreated: Boolean
    ) {
        // When isViewCreated is true the view was already set up, so the RecyclerView setup and
        // the initial load are skipped.
        if (!isViewCreated) {
            initView()
            load()
        }
    }

}
