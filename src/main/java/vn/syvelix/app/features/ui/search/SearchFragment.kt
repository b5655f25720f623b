/*
 * Shows file search results in a linear list backed by a lazily built adapter, fed by two search
 * paths. Typing in the toolbar search field is debounced, each new query goes to
 * fileRepository.searchFile, and the results are converted into view items that replace the whole
 * list on the main thread. Pressing search, or an UpdateHomeEvent with updateCurrentScreen set,
 * runs a one-off search for the trimmed current text and refills the list through the ads-aware
 * adapter helpers. Every subscription is added to compositeDisposable, and view setup runs only
 * when the base class first creates the view.
 */
package vn.syvelix.app.features.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber
import vn.syvelix.app.common.config.rx.RxBus
import vn.syvelix.app.common.config.rx.UpdateHomeEvent
import vn.syvelix.app.common.config.rx.receive
import vn.syvelix.app.common.domain.ScreenAds
import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.common.extension.RxSearchObservable
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.common.extension.hideKeyBoard
import vn.syvelix.app.databinding.FragmentSearchBinding
import vn.syvelix.app.features.ui.base.BaseCachedViewFragment
import vn.syvelix.app.features.ui.main.FileAdapter
import vn.syvelix.app.features.ui.main.FileViewType
import vn.syvelix.app.features.ui.main.SearchFileConverter
import vn.syvelix.app.features.ui.main.fragment.addItemWithAdsAndCheck
import vn.syvelix.app.features.ui.main.fragment.clearItemsWithoutAds
import vn.syvelix.app.features.utils.action.Fun2Callback
import vn.syvelix.app.features.utils.action.Fun3Callback

class SearchFragment : BaseCachedViewFragment() {

    // Variables
    // --------------------------------------------------------------------------------------------

    private var _binding: FragmentSearchBinding? = null

    /**
     * Throws if read before onInitializeView or after onDestroy clears _binding, which is why
     * onStop checks _binding first.
     */
    private val binding get() = _binding!!

    private val fileAdapter by lazy { FileAdapter() }

    // Initialization
    // --------------------------------------------------------------------------------------------

    override fun onInitializeView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        // When isViewCreated is true, the cached view is being reused, so this skips setup and
        // avoids adding listeners and the typing subscription a second time.
        if (!isViewCreated) {
            setupToolbar()
            initView()

            fetchData()
        }
    }

    // Assigning Values to UI Components / Variables
    // --------------------------------------------------------------------------------------------

    private fun convert(list: List<ZipFile>): List<FileViewType> {
        // Each item gets two callbacks. One opens the file with its image view. The other marks
        // the item active at its position and view type, then calls insertOrDelete for the zip
        // file and, once that finishes, updateActionHome with all three flags false.
        return SearchFileConverter(
                Fun2Callback { zipFile, imageFile ->
                    openFile(zipFile, imageFile)
                },
                Fun3Callback { position, zipFile, viewType ->
                    fileAdapter.activeItem(position, viewType)
                    insertOrDelete(zipFile) {
                        updateActionHome(false, false, false)
                    }
                }
        ).convert(list)
    }

    private fun fetchData() {
        load()
    }

    private fun load() {
        // Debounce waits for 300 ms without new text, so quickly typing "abc" sends only "abc".
        // distinctUntilChanged then drops a query equal to the one sent just before. Conversion
        // runs off the main thread, and only the subscriber runs on it.
        compositeDisposable.add(
                RxSearchObservable.fromView(binding.toolBar.edtSearch)
                        .debounce(300L, TimeUnit.MILLISECONDS)
                        .distinctUntilChanged()
                        .flatMapSingle { fileRepository.searchFile(it) }
                        .map { convert(it) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // This path clears every item, including any ads item, unlike
                            // searchWithText.
                            fileAdapter.clearItems()
                            fileAdapter.addItems(it)
                        }, {
                            Timber.e(it)
                        })
        )
    }

    private fun openFile(zipFile: ZipFile, imageFile: ImageView?) {
        openFileWith(zipFile, imageFile)
    }

    private fun searchWithText() {
        // Blank or whitespace-only text returns at once and leaves the current list untouched.
        val input = binding.toolBar.edtSearch.query.toString().trim()
        if (input.isBlank()) {
            return
        }

        compositeDisposable.add(
                fileRepository.searchFile(input)
                        .map { convert(it) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // The clear is told whether an ads item already exists. New results
                            // are then added with ScreenAds.SEARCH, so this refill stays
                            // ads-aware.
                            fileAdapter.clearItemsWithoutAds(fileAdapter.existAdsItem())
                            fileAdapter.addItemWithAdsAndCheck(ScreenAds.SEARCH, it)
                        }, {
                            Timber.e(it)
                        })
        )
    }

    // Initializing Event Handlers
    // --------------------------------------------------------------------------------------------

    private fun eventBus() {
        compositeDisposable.addAll(
                RxBus.receive(UpdateHomeEvent::class.java) {
                    // The results are searched again for the current text (load() waits for the next keystroke).
                    if (it.updateCurrentScreen) {
                        searchWithText()
                    }
                }
        )
    }

    // Initializing Views
    // --------------------------------------------------------------------------------------------

    private fun initView() {
        setupRecyclerView()
        setupListener()
    }

    // Setup Views
    // --------------------------------------------------------------------------------------------

    private fun setupToolbar() {
        binding.toolBar.btnSearchBack.click {
            // The back button pops this fragment.
            pop()
        }
    }

    private fun setupListener() {
        // Runs the same one-off search as a bus update. It does not wait for the debounce.
        binding.toolBar.edtSearch.setOnSearchClickListener {
            searchWithText()
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@SearchFragment.context)
            adapter = fileAdapter
            // With no animator, replacing the whole list shows no per-item animations.
            itemAnimator = null
        }
    }

    // Static Constants / Extensions
    // --------------------------------------------------------------------------------------------

    companion object {
        val TAG: String = SearchFragment::class.java.simpleName

        /**
         * Arguments are set to an empty Bundle, so callers pass nothing.
         */
        fun newInstance(): SearchFragment {
            val fragment = SearchFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One bus subscription for the fragment's life (onStart would add one on each return).
        eventBus()
    }

    override fun onStop() {
        super.onStop()

        // Hides the keyboard only while a binding exists, so a stop without an inflated view does
        // not throw.
        if (_binding != null) {
            binding.toolBar.edtSearch.hideKeyBoard()
        }
    }

    override fun onDestroy() {
        // Cleared in onDestroy rather than per view, so the binding stays valid for as long as the
        // cached view is reused.
        _binding = null

        super.onDestroy()
    }
}
