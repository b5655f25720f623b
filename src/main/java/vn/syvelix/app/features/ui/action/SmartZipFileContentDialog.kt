/*
 * Shows a bottom sheet that lists the entries inside an archive and lets the user retry with a
 * password, or hand that password back to the caller for extraction. The archive and an
 * extract-visibility flag reach the fragment through the arguments set by newInstance. initView
 * wires the listeners, fills the file name label, sets up the list and starts a first load with an
 * empty password. load reads the archive listing on an IO thread and then either fills the adapter
 * or swaps the content panel for the password panel. The extraction itself happens outside:
 * extract passes the trimmed password and the archive to onExtractEvent and closes the sheet.
 */
package vn.syvelix.app.features.ui.action

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import vn.dalberen.extract.action.SmartExtract
import vn.dalberen.extract.data.ArchiveItemsList
import vn.syvelix.app.R
import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.common.extension.hideAndShowPassword
import vn.syvelix.app.common.extension.setHideKeyboardOnTouchOutside
import vn.syvelix.app.common.extension.shake
import vn.syvelix.app.common.extension.validateAll
import vn.syvelix.app.databinding.SmartFileContentDialogBinding
import vn.syvelix.app.features.ui.main.FileAdapter
import vn.syvelix.app.features.ui.main.FileViewType
import vn.syvelix.app.features.ui.main.ZipFileContentConverter
import vn.syvelix.app.features.utils.dialog.BaseBottomSheetDialogFragment

class SmartZipFileContentDialog : BaseBottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroy; binding throws if it is read outside that
     * span.
     */
    private var _binding: SmartFileContentDialogBinding? = null
    private val binding: SmartFileContentDialogBinding get() = _binding!!

    /**
     * Falls back to ZipFile.EMPTY when the arguments lack the parcel, so later code never sees
     * null.
     */
    private val zipFile by lazy {
        arguments?.getParcelable<ZipFile>(ARGS_ZIP_FILE) ?: ZipFile.EMPTY
    }

    /**
     * Defaults to true when the arguments or the key are missing, so the extract button shows
     * unless newInstance was given false.
     */
    private val canExtract by lazy {
        arguments?.getBoolean(CAN_EXTRACT, true) ?: true
    }

    private val fileAdapter by lazy {
        FileAdapter()
    }

    /**
     * Receives the trimmed password text and the archive; if it is unset, pressing extract only
     * dismisses the sheet.
     */
    var onExtractEvent: ((String, ZipFile) -> Unit)? = null

    companion object {

        private const val ARGS_ZIP_FILE = "ARGS_ZIP_FILE"
        private const val ERROR_PASS = "ERROR_PASS"
        private const val CAN_EXTRACT = "CAN_EXTRACT"
        const val TAG = "SmartZipFileContentDialog"

        /**
         * isCancelable is false, so back presses and outside touches do not close the sheet; only
         * btnClose or extract dismiss it.
         */
        fun newInstance(zipFile: ZipFile, isShowExtract: Boolean = true): SmartZipFileContentDialog {
            return SmartZipFileContentDialog().apply {
                isCancelable = false
                arguments = Bundle().apply {
                    putParcelable(ARGS_ZIP_FILE, zipFile)
                    putBoolean(CAN_EXTRACT, isShowExtract)
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
            .apply {
                // Forces the sheet container to full height, expands it and turns off dragging so
                // it cannot be swiped partly closed. If the bottom-sheet view is not found,
                // nothing is changed.
                setOnShowListener {
                    val dialog = it as BottomSheetDialog
                    val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
                        ?: return@setOnShowListener
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    setupFullHeight(bottomSheet)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.isDraggable = false
                }
            }
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SmartFileContentDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Reads binding, so it relies on onCreateView having run; the ad view is released before the
     * binding is dropped.
     */
    override fun onDestroy() {
        binding.myAdView.onDestroy()
        _binding = null
        super.onDestroy()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun bindViewFileInfo() {
        // If the context is gone, the label prefix becomes empty and the name follows a leading
        // space.
        binding.lblFileName.text = "${context?.getString(R.string.txt_file_name_text) ?: ""} ${zipFile.name}"
    }

    private fun convert(list: List<ArchiveItemsList.ArchiveItem>): List<FileViewType> {
        return ZipFileContentConverter().convert(list)
    }

    private fun extract() {
        val pass = binding.edtPassword.text.toString().trim()
        onExtractEvent?.invoke(pass, zipFile)
        dialog?.dismiss()
    }

    private fun initView() {
        binding.root.setHideKeyboardOnTouchOutside()
        binding.btnExtract.isVisible = canExtract
        binding.txtLineView.isGone = !canExtract
        setupListener()
        bindViewFileInfo()
        setupRecycler()
        loadAds()
    }

    private fun loadAds() {
        binding.myAdView.showAd("ca-app-pub-0000000000000000/0000000000")
        binding.txtLineView.isVisible = canExtract
    }

    @SuppressLint("CheckResult")
    private fun setupListener() {
        // Every subscription goes into the base class's compositeDisposable and shares its
        // lifetime.
        compositeDisposable.addAll(
            binding.iconEye.click {
                binding.iconEye.isSelected = !binding.iconEye.isSelected
                binding.edtPassword.hideAndShowPassword()
            },
            binding.btnViewContent.click {
                val pass = binding.edtPassword.text.toString().trim()
                load(pass)
            },
            binding.btnClose.click { dialog?.dismiss() },
            binding.btnExtract.click { extract() },
            arrayOf(
                binding.edtPassword.textChanges().map { it.isNotBlank() }
            ).validateAll { isOk -> binding.btnViewContent.isEnabled = isOk },
        )
    }

    private fun setupRecycler() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = fileAdapter
        }
        // The first load uses an empty password, so an unprotected archive lists at once and a
        // protected one switches to the password panel.
        load()
    }

    @SuppressLint("CheckResult")
    fun load(pass: String = "") {
        compositeDisposable.add(
            Single
                .fromCallable {
                    // Blocking archive read, moved off the main thread by the IO scheduler below.
                    SmartExtract.getListFileInArchive(zipFile.path, pass)
                }
                .map {
                    // A wrong password is turned into an error so the password view is shown
                    if (it.errorPass) {
                        throw RuntimeException(ERROR_PASS)
                    }
                    it.list
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // On success the content panel is restored and the adapter's items are
                        // replaced, not appended.
                        showHideErrorPass(false)
                        val files = convert(it)
                        fileAdapter.clearItems()
                        fileAdapter.addItems(files)
                    },
                    {
                        // Only the ERROR_PASS message shows the password panel; any other failure
                        // shows the content panel. The error text appears only when a password was
                        // typed. Example: load("") on a protected archive shows the password panel
                        // without a message, while a wrong "abc" shows the message and shakes it.
                        showHideErrorPass(it.message.equals(ERROR_PASS))
                        binding.errorMessage.isVisible = pass.isNotEmpty()
                        binding.errorMessage.shake()
                    }
                )
        )
    }

    /**
     * llContent and llErrorPass are always toggled opposite to each other.
     */
    private fun showHideErrorPass(isError: Boolean) {
        binding.llContent.isGone = isError
        binding.llErrorPass.isVisible = isError
    }
}
