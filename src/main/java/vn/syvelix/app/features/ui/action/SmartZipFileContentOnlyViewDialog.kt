/*
 * Shows a bottom sheet listing the entries inside an archive without extracting them. newInstance
 * stores the ZipFile in the fragment arguments, and zipFile reads it back lazily. onViewCreated
 * runs initView, which wires the close button, shows the file name and sets up the list;
 * setupRecycler then triggers load. load reads the entry list off the main thread through
 * SmartExtract, turns each entry into a content-only row and replaces the adapter's items on the
 * main thread, while onCreateDialog makes the sheet open expanded at full height.
 */
package vn.syvelix.app.features.ui.action

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import vn.dalberen.extract.action.SmartExtract
import vn.dalberen.extract.data.ArchiveItemsList
import vn.syvelix.app.R
import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.common.extension.setHideKeyboardOnTouchOutside
import vn.syvelix.app.databinding.SmartFileContentOnlyViewDialogBinding
import vn.syvelix.app.features.ui.main.FileAdapter
import vn.syvelix.app.features.ui.main.FileConverter
import vn.syvelix.app.features.ui.main.FileViewType
import vn.syvelix.app.features.utils.dialog.BaseBottomSheetDialogFragment

class SmartZipFileContentOnlyViewDialog : BaseBottomSheetDialogFragment() {

    companion object {

        private const val ARGS_ZIP_FILE = "ARGS_ZIP_FILE"

        /**
         * The archive travels in the arguments bundle rather than a constructor parameter, so the
         * fragment can be recreated with an empty constructor and still find it.
         */
        fun newInstance(file: ZipFile): SmartZipFileContentOnlyViewDialog {
            val bottomSheetDialogFragment = SmartZipFileContentOnlyViewDialog()
            val bundle = Bundle()
            bundle.putParcelable(ARGS_ZIP_FILE, file)
            bottomSheetDialogFragment.arguments = bundle
            return bottomSheetDialogFragment
        }

        const val TAG = "SmartZipFileContentOnlyViewDialog"
    }

    /**
     * Maps each archive entry one-to-one to a content-only row, keeping input order; an empty list
     * yields an empty list.
     */
    class ZipFileContentOnlyViewConverter :
        FileConverter<List<ArchiveItemsList.ArchiveItem>> {
        override fun convert(data: List<ArchiveItemsList.ArchiveItem>): List<FileViewType> {
            return mapToZipFileContentOnlyView(data)
        }

        private fun mapToZipFileContentOnlyView(
            archiveItems: List<ArchiveItemsList.ArchiveItem>,
        ): List<FileViewType> {
            val result = mutableListOf<FileViewType>()

            result.addAll(
                archiveItems.map { item ->
                    FileViewType.ZipFileContentOnlyViewType(archiveItem = item)
                },
            )

            return result
        }
    }

    /**
     * Resolved on first access, after arguments are set. It uses the typed getParcelable on API 33
     * and above and the deprecated form with a safe cast below that. Missing arguments or a value
     * that is not a ZipFile fall back to ZipFile.EMPTY instead of throwing.
     */
    private val zipFile: ZipFile by lazy {
        arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(ARGS_ZIP_FILE, ZipFile::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>(ARGS_ZIP_FILE) as? ZipFile
            }
        } ?: ZipFile.EMPTY
    }

    private var _binding: SmartFileContentOnlyViewDialogBinding? = null
    /**
     * Only valid between onCreateView and onDestroy, where _binding is cleared; reading it outside
     * that window throws NullPointerException.
     */
    private val binding get() = _binding!!

    var onExtractEvent: ((String, ZipFile) -> Unit)? = null

    private val fileAdapter by lazy {
        FileAdapter()
    }

    // init view
    private fun initView() {
        binding.root.setHideKeyboardOnTouchOutside()
        setupListener()
        bindViewFileInfo()
        // Runs last so the list is built after the listener and header are bound; it also starts
        // load once the adapter is attached.
        setupRecycler()
    }

    private fun bindViewFileInfo() {
        // Joins the localized label and the name with one space, so a label "File name:" and name
        // "a.zip" give "File name: a.zip". With no context the label is empty and the text starts
        // with a space.
        binding.lblFileName.text = StringBuilder(context?.getString(R.string.txt_file_name_text) ?: "")
            .append(' ')
            .append(zipFile.name)
            .toString()
    }

    private fun setupRecycler() {
        binding.recyclerView.also { recyclerView ->
            val layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = fileAdapter
            // With no animator, the clear-then-add in load swaps the list in one step instead of
            // animating each removed and inserted row.
            recyclerView.itemAnimator = null
            load()
        }
    }

    fun load() {
        // The archive is read on the io scheduler and results are delivered on the main thread, so
        // the adapter is only touched from the UI thread; the subscription is held in
        // compositeDisposable.
        compositeDisposable.add(
            Single.fromCallable { SmartExtract.getListFileInArchive(zipFile.path, "") }
                .map {
                    it.list
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { data ->

                        val payloads = convert(data)

                        fileAdapter.also { adapter ->
                            adapter.clearItems()
                            adapter.addItems(payloads)
                        }
                    },
                    { error ->
                        // Do nothing
                    },
                ),
        )
    }

    private fun convert(data: List<ArchiveItemsList.ArchiveItem>): List<FileViewType> {
        return ZipFileContentOnlyViewConverter().convert(data)
    }

    /**
     * Reads entries back from the adapter's current rows, skipping any rows that are not
     * content-only rows.
     */
    private fun getAllFileInZip(fileAdapter: FileAdapter): List<ArchiveItemsList.ArchiveItem> {
        return fileAdapter.items.asSequence()
            .filterIsInstance<FileViewType.ZipFileContentOnlyViewType>()
            .map { zipFileContentOnlyViewType ->
                zipFileContentOnlyViewType.archiveItem
            }
            .toList()
    }

    // setup listener
    private fun setupListener() {
        compositeDisposable.addAll(
            binding.btnClose.click {
                dialog?.dismiss()
            },
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The sheet's container view only exists once the dialog is shown, so it is looked up in
        // the show listener by the Material library's design_bottom_sheet id.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetLayout: View? =
                (dialogInterface as BottomSheetDialog).findViewById(
                    com.google.android.material.R.id.design_bottom_sheet,
                )
            bottomSheetLayout?.let {
                val bottomSheetBehavior = BottomSheetBehavior.from(it)

                // Height is set to match parent before expanding, so the expanded state fills the
                // window rather than stopping at the content height.
                setupFullHeight(it)

                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheetBehavior.isDraggable = true
            }
        }
        return dialog
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment adds the returned view to the container
        // itself.
        _binding = SmartFileContentOnlyViewDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
