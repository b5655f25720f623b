package vn.syvelix.app.features.ui.action

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import vn.syvelix.app.common.config.rx.RxBus
import vn.syvelix.app.common.config.rx.UpdateHomeEvent
import vn.syvelix.app.common.config.rx.receive
import vn.syvelix.app.common.domain.ActionEvent
import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.common.extension.filterElementSame
import vn.syvelix.app.common.extension.setHideKeyboardOnTouchOutside
import vn.syvelix.app.common.extension.startActivityForResult
import vn.syvelix.app.databinding.SmartSameFileCompressDialogBinding
import vn.syvelix.app.features.ui.action.adapter.activeButtonContinue
import vn.syvelix.app.features.ui.action.adapter.activeOnlyItemSameFile
import vn.syvelix.app.features.ui.action.adapter.getListZipFileUnSelected
import vn.syvelix.app.features.ui.action.adapter.showHideGroupSameFile
import vn.syvelix.app.features.ui.main.FileAdapter
import vn.syvelix.app.features.ui.main.FileViewType
import vn.syvelix.app.features.ui.main.SameFileCompressConverter
import vn.syvelix.app.features.ui.rename.RenameFileActivity
import vn.syvelix.app.features.utils.action.Fun2Callback
import vn.syvelix.app.features.utils.action.Fun3Callback
import vn.syvelix.app.features.utils.dialog.BaseBottomSheetDialogFragment

/**
 * Bottom sheet that lists groups of same-named zip files, lets the user keep one and delete the
 * rest, or rename, before reporting back through onContinueEvent or onExtractEvent.
 */
class SmartSameFileCompressDialog : BaseBottomSheetDialogFragment() {

    /**
     * Shared by the converter callbacks, load, the delete step and the rename result handler, so
     * all of them see the same rows.
     */
    private val fileAdapter by lazy {
        FileAdapter()
    }

    private var _binding: SmartSameFileCompressDialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroy clears _binding.
     */
    private val binding: SmartSameFileCompressDialogBinding get() = _binding!!

    /**
     * A result without EXTRA_TYPE is treated as COMPRESS.
     */
    private val openRenameSuccess: ActivityResultLauncher<Intent> = startActivityForResult({ data ->
        val actionEvent = data?.getSerializableExtra("EXTRA_TYPE") as? ActionEvent
            ?: ActionEvent.COMPRESS
        if (actionEvent == ActionEvent.COMPRESS) {
            // Continues only when exactly one row is left; otherwise the dialog stays open so the
            // user can keep resolving duplicates.
            if (fileAdapter.itemCount == 1) {
                onContinueEvent?.invoke()
                dialog?.dismiss()
            }
        } else {
            // A missing password becomes an empty string.
            val pass = data?.getStringExtra("EXTRA_PASS").orEmpty()
            data?.getParcelableExtra<ZipFile?>("EXTRA_ZIP_FILE")?.let { zipFile ->
                onExtractEvent?.invoke(pass, zipFile)
            }
            // Dismisses even when no ZipFile came back, in which case onExtractEvent is not
            // called.
            dialog?.dismiss()
        }
    }, {})
    /**
     * Set by the host; if left null, continuing or extracting only closes the dialog.
     */
    var onContinueEvent: (() -> Unit)? = null
    var onExtractEvent: ((String, ZipFile) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SmartSameFileCompressDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()

        // Adds a bus subscription to compositeDisposable each time the dialog starts.
        eventBus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    /**
     * Of the four callbacks, the second handles item selection and the third expands or collapses
     * a group by its title; the first and fourth do nothing.
     */
    private fun convert(listFile: List<ZipFile>): List<FileViewType> {
        return SameFileCompressConverter(
            Fun2Callback { _: ZipFile, _: ImageView -> },
            Fun3Callback { position: Int, zipFile: ZipFile, viewType: Int ->
                fileAdapter.activeOnlyItemSameFile(position, zipFile)
                // Recomputed after every selection, so the continue button follows the adapter's
                // current selection state.
                binding.btnContinue.isEnabled = fileAdapter.activeButtonContinue()
            },
            Fun3Callback { index: Int, title: String, showing: Boolean ->
                fileAdapter.showHideGroupSameFile(showing, title)
            },
            Fun2Callback { _: Int, _: String -> },
        ).convert(listFile)
    }

    private fun eventBus() {
        compositeDisposable.addAll(
            RxBus.receive(UpdateHomeEvent::class.java) {
                // Only events aimed at the current screen trigger a reload; the delete/rename flag
                // is passed on so load can decide whether to close.
                if (it.updateCurrentScreen) {
                    load(it.updateFromDeleteRename)
                }
            }
        )
    }

    private fun initView() {
        binding.root.setHideKeyboardOnTouchOutside()
        compositeDisposable.addAll(
            binding.btnContinue.click {
                removeZipFileBeforeCompress()
            },
            binding.btnRename.click {
                val ctx = context ?: return@click
                // Nothing happens here until the activity returns; openRenameSuccess then decides
                // whether to continue, extract or stay open.
                openRenameSuccess.launch(
                    RenameFileActivity.createIntent(ctx, 1)
                )
            },
            binding.btnClose.click {
                dialog?.dismiss()
            }
        )

        setupRecycler()
    }

    /**
     * Runs filterElementSame and convert on the io thread, then replaces every adapter row on the
     * main thread.
     */
    private fun load(updateFromDeleteRename: Boolean = false) {
        compositeDisposable.add(
            fileRepository.getAllFiles()
                .map {
                    it.filterElementSame()
                }
                .map {
                    convert(it)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    fileAdapter.clearItems()
                    fileAdapter.addItems(result)

                    // For example, three rows before a rename that leave one row afterwards close
                    // the dialog; the initial load passes false, so it never closes on its own.
                    if (updateFromDeleteRename && result.size == 1) {
                        dialog?.dismiss()
                    }
                }, {
                    // On error the adapter keeps its previous rows.
                    Timber.e(it)
                })
        )
    }

    /**
     * Deletes every zip file that is not selected, then hands over to the host.
     */
    private fun removeZipFileBeforeCompress() {
        compositeDisposable.add(
            fileRepository.deleteFiles(fileAdapter.getListZipFileUnSelected())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // updateCurrentScreen is false, and the eventBus listener reloads only when it
                    // is true.
                    updateActionHome(updateCurrentScreen = false)
                    onContinueEvent?.invoke()
                    dialog?.dismiss()
                }, {
                    // On failure onContinueEvent is not called and the dialog stays open.
                    Timber.e(it)
                })
        )
    }

    private fun setupRecycler() {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = fileAdapter
            // Called after the adapter is attached, so the first results go straight into the
            // visible list.
            load()
        }
    }

    companion object {
        const val TAG: String = "SmartSameFileCompressDialog"
        fun newInstance() = SmartSameFileCompressDialog().apply {
            // Starts with an empty arguments Bundle; nothing is put into it.
            arguments = Bundle()
        }
    }

}
